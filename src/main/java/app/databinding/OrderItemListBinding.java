/*
 * Binds the order item list screen: a RelativeLayout root with an included view_order_item_header
 * (an OrderTotalBinding) and a RecyclerView. setOrderInfo registers the OrderTotals in slot 1,
 * sets dirty bit 0x2 and requests a rebind. executeBindings then passes the totals to the header's
 * setItem and immediately runs the header's bindings. Invalidation and pending checks cascade to
 * the header, and setItemHeader only stores its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;

public class OrderItemListBinding extends FragmentOrderItemListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        // Sized to the three-slot bindings array; the root at index 0 includes
        // view_order_item_header at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_order_item_header"}, new int[]{1}, new int[]{R.layout.view_order_item_header});
        sViewIds = new SparseIntArray();
        // The RecyclerView is found by id only and placed at index 2.
        sViewIds.put(R.id.recyclerView, 2);
    }
    // views
    private final RelativeLayout mboundView0;
    // dirty flag: 0x1 header, 0x2 order info, 0x4 item header, 0x8 invalidate all
    private  long mDirtyFlags = -1L;
    
    public OrderItemListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private OrderItemListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (app.databinding.OrderTotalBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // A pending included header also makes this binding report pending work.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces pending bits and falls inside the 0xa mask used in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Cascades so the header binding also rebinds all its views.
        headerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the header binding, slot 1 the OrderTotals and slot 2 the RowList item
                // header; each handler reacts only to field 0.
                return onItemHeaderChanged((app.databinding.OrderTotalBinding) object, fieldId);
            case 1 :
                return onOrderInfoChanged((com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals) object, fieldId);
            case 2 :
                return onItemsChanged((com.elvirel.monotarobasket.presentation.orderhistory.detail.items.RowList) object, fieldId);
        }
        return false;
    }
    private boolean onItemHeaderChanged(app.databinding.OrderTotalBinding ViewOrderTotalBinding, int fieldId) {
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
    private boolean onOrderInfoChanged(com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals OrderInfo, int fieldId) {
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
    private boolean onItemsChanged(com.elvirel.monotarobasket.presentation.orderhistory.detail.items.RowList ItemHeader, int fieldId) {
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
    public void setOrderInfo(com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals OrderInfo) {
        // Moves slot 1's listener to the new totals, so their later changes call
        // onOrderInfoChanged and set 0x2.
        updateRegistration(1, OrderInfo);
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItemHeader(com.elvirel.monotarobasket.presentation.orderhistory.detail.items.RowList ItemHeader) {
        // Only stores the value: no registration, dirty bit or rebind request.
        this.mItemHeader = ItemHeader;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals OrderInfo = mOrderInfo;

        // Mask 0xa is 0x2 (order info) or 0x8 (invalidate all). Example: flags 0x4 from an item
        // header change give 0x4 & 0xa = 0, so the header is not touched; flags 0x8 from
        // invalidateAll give 0x8, so it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.headerBinding.setItem(OrderInfo);
        }
        // Runs the header's pending bindings now, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
