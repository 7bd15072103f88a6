/*
 * Abstract binding for one shipment row in the order history detail. It holds a ShipDetailItem and
 * the views the concrete subclass updates: the status, deliverer and product texts, the quantity
 * and ship number texts, and two clickable row layouts. The constructor receives every view of the
 * layout but stores only those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailItem;

public abstract class OrderHistoryDetailItemBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel and returned by getViewModel; null before the first call.
     */
    protected ShipDetailItem viewModel;
    public final TextView deliveryStatusText;
    public final RelativeLayout delivererLayout;
    public final RelativeLayout productLayout;
    /**
     * Receives the view passed as productCodeText.
     */
    public final TextView delivererText;
    /**
     * Receives the view passed as textProduct.
     */
    public final TextView productText;
    public final TextView quantityText;
    public final TextView shipNoText;

    protected OrderHistoryDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView deliveryStatusText
        , RelativeLayout delivererRowLayout
        , RelativeLayout productRowLayout
        , RelativeLayout delivererLayout
        , RelativeLayout productLayout
        , TextView productCodeText
        , TextView deliveryStatusTitleText
        , TextView shipNoTitleText
        , TextView delivererTitleText
        , TextView textProduct
        , TextView productTitleText
        , TextView quantityTitleText
        , TextView quantityText
        , TextView shipNoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryStatusText = deliveryStatusText;
        this.delivererLayout = delivererLayout;
        this.productLayout = productLayout;
        this.delivererText = productCodeText;
        this.productText = textProduct;
        this.quantityText = quantityText;
        this.shipNoText = shipNoText;
    }
    public ShipDetailItem getViewModel() {
        return viewModel;
    }

    /**
     * Implementations register the item for change observation before rebinding.
     */
    public abstract void setViewModel(ShipDetailItem viewModel);
}
