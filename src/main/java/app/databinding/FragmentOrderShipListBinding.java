/*
 * Abstract binding for the order shipment list layout, with an included ItemHeaderBinding header,
 * a RecyclerView and one bound ShipDetailViewModel. Subclasses implement the setter, and the
 * inflate overloads build it from R.layout.fragment_order_ship_list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvirel.monotarobasket.R;

public abstract class FragmentOrderShipListBinding extends ViewDataBinding {
    public final ItemHeaderBinding headerBinding;
    public final RecyclerView recyclerView;

    /**
     * Exposed through getShipItem and setShipItem, so the accessor names differ from this field's
     * name.
     */
    protected com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailViewModel mDetail;

    protected FragmentOrderShipListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ItemHeaderBinding headerBinding, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Links the included header to this binding so it shares this binding's lifecycle
        // handling.
        setContainedBinding(this.headerBinding);
        this.recyclerView = recyclerView;
    }
    public com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailViewModel getShipItem() {
        return mDetail;
    }

    public abstract void setShipItem(
            com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailViewModel ShipItem);

    @Deprecated
    public static FragmentOrderShipListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast succeeds only when the inflated layout resolves to a binding of this type.
        return (FragmentOrderShipListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_ship_list, parent, attachToParent, component);
    }

    public static FragmentOrderShipListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
