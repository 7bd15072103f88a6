/*
 * Binds an order info screen: a RelativeLayout root with an included view_order_info_header layout
 * and a RecyclerView. setItemViewModel registers an OrderFormNumber in slot 1, sets dirty bit 0x2
 * and requests a rebind. executeBindings then hands that model to the included header binding
 * through mInfoItemLayout and runs the header's bindings in the same pass. Invalidation and
 * pending-binding checks cascade to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;

public class OrderInfoBinding2 extends OrderInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        // Sized to the three-slot bindings array; the root at index 0 includes
        // view_order_info_header, whose binding is placed at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_order_info_header"}, new int[]{1}, new int[]{R.layout.view_order_info_header});
        sViewIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and placed at index 2.
        sViewIds.put(R.id.recyclerView, 2);
    }
    // views
    private final RelativeLayout rootLayout;
    // dirty flag: 0x1 header, 0x2 item view model, 0x4 info view model, 0x8 invalidate all
    private  long mDirtyFlags = -1L;
    
    public OrderInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private OrderInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the header binding, 1 for the OrderFormNumber and 2 for
        // the ContentList, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (app.databinding.OrderDetailFormBaseBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // The included header also counts as pending, so a caller waiting for bindings to settle
        // also waits for it.
        if (mInfoItemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces pending bits; it is inside the 0xa mask, so the next bind
                // pushes the item model to the header.
                mDirtyFlags = 0x8L;
        }
        // Cascades so the included header also rebinds fully.
        mInfoItemLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Every handler reacts only to field 0 (whole object changed); other field ids
                // return false and cause no rebind.
                return onHeaderChanged((app.databinding.OrderDetailFormBaseBinding) object, fieldId);
            case 1 :
                return onOrderInfoChanged((com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderFormNumber) object, fieldId);
            case 2 :
                return onItemsChanged((com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentList) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(app.databinding.OrderDetailFormBaseBinding OrderDetailFormBaseBinding, int fieldId) {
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
    private boolean onOrderInfoChanged(com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderFormNumber ItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemsChanged(com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentList InfoViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItemViewModel(com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderFormNumber ItemViewModel) {
        // Slot 1 listener moves to the new model so that its later changes call onOrderInfoChanged
        // and set 0x2.
        updateRegistration(1, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setInfoViewModel(com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentList InfoViewModel) {
        // Only stores the value; unlike setItemViewModel it registers no listener, sets no dirty
        // bit and requests no rebind.
        this.mInfoViewModel = InfoViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderFormNumber itemViewModel = mItemViewModel;

        // Mask 0xa is 0x2 (item view model) or 0x8 (invalidate all). Example: after
        // setItemViewModel the flags are 0x2, 0x2 & 0xa = 0x2, so the header gets the model; a
        // header-only change 0x1 gives 0x1 & 0xa = 0 and skips this.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mInfoItemLayout.setViewModel(itemViewModel);
        }
        // Runs the included binding's pending work now rather than on its own scheduled pass, so
        // header and root update together.
        ViewDataBinding.executeBindingsOn(mInfoItemLayout);
    }
}
