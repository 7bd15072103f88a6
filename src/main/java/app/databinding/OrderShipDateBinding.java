/*
 * Concrete binding that shows a HeaderItem's ship confirm date in one TextView. Setting a model,
 * or a change to its field 0, sets bit 0x1 and requests a rebind. executeBindings clears the flags
 * under the lock and writes the date through TextBindingKt.setSedateText. The model can also
 * arrive through setVariable with variable id 20.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.TextBindingKt;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.HeaderItem;

import java.util.Date;

public class OrderShipDateBinding extends OrderShipDateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label is mapped by id, to slot 2; the private constructor uses slots 0 and 1
        // for the root layout and the date text.
        sViewsWithIds.put(R.id.label_ship_date, 2);
    }

    // 0x1: view model or its property 0, 0x2: full rebind
    private long mDirtyFlags;

    public OrderShipDateBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderShipDateBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Set to every bit, then narrowed to 0x2 by invalidateAll so the first pass is a full
        // rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.shipDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelFlags(final HeaderItem viewModelFlags, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelFlags((HeaderItem) object, fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 20 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller learns the variable is not used here.
        if (variableId == 20) {
            setViewModel((HeaderItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final HeaderItem viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Date viewModelShipConfirmDate = null;
        final HeaderItem viewModel = this.viewModel;
        // 0x3 covers both bits, so a new model, a change to its field 0 or a full rebind all
        // re-read the date. With no model the date stays null, and setSedateText receives null.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (viewModel != null) {
                viewModelShipConfirmDate = viewModel.getShipConfirmDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingKt.setSedateText(this.shipDateText, viewModelShipConfirmDate);
        }
    }
}
