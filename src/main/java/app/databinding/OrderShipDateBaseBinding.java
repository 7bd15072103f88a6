/*
 * Abstract base binding for the shipment date header of an order detail, keeping the root layout,
 * the date TextView and the HeaderItem model. OrderShipDateBinding is the subclass that writes the
 * date.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.HeaderItem;

public abstract class OrderShipDateBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView shipDateText;

    protected HeaderItem viewModel;

    protected OrderShipDateBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView labelShipDate, final RelativeLayout rootLayout, final TextView shipDateText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.shipDateText = shipDateText;
    }

    public HeaderItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(final HeaderItem viewModel);
}
