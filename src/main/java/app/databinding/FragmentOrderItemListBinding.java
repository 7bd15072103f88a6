/*
 * Abstract binding for the order item list layout. It holds the included header binding, the
 * RecyclerView and two bound variables, an item header and order totals, whose setters subclasses
 * implement. The inflate overloads build it from R.layout.fragment_order_item_list, and the
 * constructor links the header so that it belongs to this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvirel.monotarobasket.R;

public abstract class FragmentOrderItemListBinding extends ViewDataBinding {
    public final OrderTotalBinding headerBinding;
    public final RecyclerView recyclerView;

    /**
     * Backing fields for the two bound variables; the getters return them as set, and they are
     * null until a subclass setter assigns them.
     */
    protected com.elvirel.monotarobasket.presentation.orderhistory.detail.items.RowList mItemHeader;
    protected com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals mOrderInfo;

    protected FragmentOrderItemListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, OrderTotalBinding headerBinding, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Registers the included header as a contained binding so it shares this binding's
        // lifecycle handling; without it the header would bind on its own.
        setContainedBinding(this.headerBinding);
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static FragmentOrderItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast succeeds only when the layout resolves to a binding of this type.
        return (FragmentOrderItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_item_list, parent, attachToParent, component);
    }

    public static FragmentOrderItemListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Same as the four-argument overload, but uses the default binding component that
        // DataBindingUtil holds.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public com.elvirel.monotarobasket.presentation.orderhistory.detail.items.RowList getItemHeader() {
        return mItemHeader;
    }

    public abstract void setItemHeader(
            com.elvirel.monotarobasket.presentation.orderhistory.detail.items.RowList ItemHeader);
    public com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals getOrderInfo() {
        return mOrderInfo;
    }

    public abstract void setOrderInfo(
            com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals OrderInfo);
}
