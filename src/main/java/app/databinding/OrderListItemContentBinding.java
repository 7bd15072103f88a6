/*
 * Fills one order history row from an OrderHistoryItem. setItem, also reached through setVariable
 * with id 20, registers the item in slot 0, marks it dirty and requests a rebind. executeBindings
 * reads the form number, delivery status and receive date once. It applies them through binding
 * adapters and sets a root click listener that forwards to the item's onItemClick. A single
 * OrderClickHandler is created lazily and reused across binds; only its target item changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;

public class OrderListItemContentBinding extends OrderListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // Only the arrow and txt_form_no are found by id, at indexes 5 and 6; indexes 1 to 4 are
        // the bound text views whose tags the constructor clears.
        sViewIds.put(R.id.arrow, 5);
        sViewIds.put(R.id.txt_form_no, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OrderClickHandler mItemOnItemClickAndroidViewViewOnClickListener;
    // dirty flag: 0x1 item, 0x2 invalidate all
    private  long mDirtyFlags = -1L;
    
    public OrderListItemContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six child views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    private OrderListItemContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes map as 5 arrow, 3 statusText, 6 txtFormNo, 1 dateText, 4 deliveryDateText and 2
        // formNoText, matching the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views' mapping tags are cleared once they are captured.
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.deliveryDateText.setTag(null);
        this.formNoText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false to report that this layout
        // has no such variable.
        if (20 == variableId) {
            setItem((com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits; it falls inside the 0x3 mask, so the next
                // bind rewrites every view.
                mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the item; only field 0 (whole object changed) marks it dirty, and
                // other field ids return false.
                return onItemChanged((com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem Item, int fieldId) {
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
    public void setItem(com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem Item) {
        // Moves slot 0's listener to the new item, so its later changes reach onItemChanged.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem Item = mItem;
        java.lang.String ItemRoFormNo = null;
        OrderClickHandler itemOnItemClickAndroidViewViewOnClickListener = null;
        com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus ItemDeliveryStatus = null;
        java.util.Date ItemReceiveOrderDate = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, every value stays null, so the click listener is removed and
                // each adapter receives null.
                if (Item != null) {
                    // read item.roFormNo
                    ItemRoFormNo = Item.getRoFormNo();
                    // click listener bound to item::onItemClick
                    itemOnItemClickAndroidViewViewOnClickListener = (((mItemOnItemClickAndroidViewViewOnClickListener == null) ? (mItemOnItemClickAndroidViewViewOnClickListener = new OrderClickHandler()) : mItemOnItemClickAndroidViewViewOnClickListener).withItem(Item));
                    // read item.deliveryStatus
                    ItemDeliveryStatus = Item.getDeliveryStatus();
                    // read item.receiveOrderDate
                    ItemReceiveOrderDate = Item.getReceiveOrderDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null clears any listener left from the row's previous item.
            this.mboundView0.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
            app.ui.binding.TextBindingKt.setbackgroundResource(this.statusText, ItemDeliveryStatus);
            // Both date views get the same receiveOrderDate; they differ only in the adapter that
            // formats it.
            app.ui.binding.TextBindingKt.setSedateText(this.dateText, ItemReceiveOrderDate);
            app.ui.binding.TextBindingKt.setTimeText(this.deliveryDateText, ItemReceiveOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formNoText, ItemRoFormNo);
        }
    }
    // Listener Stub Implementations
    public static class OrderClickHandler implements android.view.View.OnClickListener{
        /**
         * Points at the item from the latest bind; onClick uses whatever was set last.
         */
        private com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem value;
        public OrderClickHandler withItem(com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem value) {
            this.value = value;
            // Returning null for a null item lets the caller clear the listener instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the item.
            this.value.onItemClick(view);
        }
    }
}
