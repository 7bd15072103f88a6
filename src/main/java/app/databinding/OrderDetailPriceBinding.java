/*
 * Holds the amount, quantity and tax text views of an order-detail price row together with the
 * DeliveryChargeItem they show. The subclass implements setViewModel, which stores the item and
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeItem;

public abstract class OrderDetailPriceBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  protected DeliveryChargeItem viewModel;

  public final TextView amountText;

  public final TextView quantityText;

  public final TextView taxText;

  protected OrderDetailPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView quantityText, TextView taxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.quantityText = quantityText;
    this.taxText = taxText;
  }

  public DeliveryChargeItem getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(@Nullable DeliveryChargeItem viewModel);
}
