/*
 * Abstract binding for one order history row that exposes four TextViews and the bound
 * OrderHistoryItem, with an abstract setter for subclasses. The constructor also takes an arrow
 * ImageView and a txtFormNo TextView but keeps no field for them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderListItemBinding extends ViewDataBinding {
    public final TextView statusText;
    public final TextView dateText;
    public final TextView deliveryDateText;
    public final TextView formNoText;

    /**
     * Holds the row's current item; getItem returns it unchanged, null until a subclass setter
     * assigns it.
     */
    protected com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem mItem;

    protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrow, TextView statusText, TextView txtFormNo, TextView dateText,
        TextView deliveryDateText, TextView formNoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.dateText = dateText;
        this.deliveryDateText = deliveryDateText;
        this.formNoText = formNoText;
    }
    public com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem getItem() {
        return mItem;
    }

    /**
     * Implementations are expected to store the item in mItem, which getItem returns.
     */
    public abstract void setItem(
            com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryItem Item);

}
