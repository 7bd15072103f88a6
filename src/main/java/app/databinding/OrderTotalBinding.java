/*
 * Declares the binding for an order's totals row. It exposes the total and tax text views as
 * public fields and keeps an OrderTotals item in mItem, which a subclass's setItem fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals;

public abstract class OrderTotalBinding extends ViewDataBinding {
  protected OrderTotals mItem;

  public final TextView totalAmount;

  public final TextView taxAmount;

  protected OrderTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTotal, TextView txtTotalDisplay, TextView txtTotalTaxDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalAmount = txtTotalDisplay;
    this.taxAmount = txtTotalTaxDisplay;
  }

  public abstract void setItem(@Nullable OrderTotals item);
}
