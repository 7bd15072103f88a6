/*
 * Holds the order-detail row's container and amount text with the DeliveryChargeHeaderItem they
 * display. The subclass supplies setViewModel, which stores the item and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeHeaderItem;

public abstract class OrderDetailItemBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel; getViewModel returns it unchanged.
   */
  protected DeliveryChargeHeaderItem viewModel;

  public final RelativeLayout container;

  public final TextView amountText;

  protected OrderDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.amountText = amountText;
  }

  public DeliveryChargeHeaderItem getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(@Nullable DeliveryChargeHeaderItem viewModel);
}
