/*
 * Shows a shipment ProductItem as one row, with its product name in mDetailTitle and its quantity
 * in mDetailValue. setViewModel registers the item in slot 0, sets dirty bit 0x1 and requests a
 * rebind; a later field-0 change on the item sets the same bit. executeBindings reads both strings
 * once and writes them through TextViewBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OrderTitleBinding extends OrderDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        // With no includes and no id table, all three views are found by their binding tags.
        sIncludes = null;
        sViewIds = null;
    }
    // dirty flag: 0x1 view model, 0x2 invalidate all
    private  long mDirtyFlags = -1L;
    
    public OrderTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private OrderTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the ProductItem.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot.setTag(null);
        // The mapping tags of both text views are cleared once captured.
        this.mDetailValue.setTag(null);
        this.mDetailTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces pending bits and is inside the 0x3 mask, so both texts are
                // rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 (whole object changed) on the slot 0 item sets 0x1; other field ids
                // return false.
                return onTitleChanged((com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ProductItem) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ProductItem Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ProductItem ViewModel) {
        // Moves slot 0's listener from the previous item to this one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes made during this pass are kept
        // for the next.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ProductItem Title = mViewModel;
        java.lang.String viewModelQuantity = null;
        java.lang.String viewModelProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both strings null, so both text views are set to null text.
                if (Title != null) {
                    // read viewModel.quantity
                    viewModelQuantity = Title.getQuantity();
                    // read viewModel.productName
                    viewModelProductName = Title.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Quantity goes to mDetailValue and product name to mDetailTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetailValue, viewModelQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetailTitle, viewModelProductName);
        }
    }
}
