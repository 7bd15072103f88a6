/*
 * Declares the binding for one product price line of an order detail. It exposes five text views
 * as public fields and keeps a ProductPriceItem in mDetail. setDetail is left to a subclass that
 * stores the item and rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductPriceItem;

public abstract class OrderDetailBinding extends ViewDataBinding {
  protected ProductPriceItem mDetail;

  public final TextView typeText;

  public final TextView amountText;

  public final TextView taxText;

  public final TextView unitPriceText;

  public final TextView totalText;

  /**
   * Of the seven views passed in, five are kept, each under a field name that differs from its
   * parameter; for example, the divider parameter becomes typeText.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView divider, TextView txtAmount, TextView txtAmountDisplay, TextView txtDetailDisplay,
      TextView txtItemNo, TextView txtProduct, RelativeLayout txtProductDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeText = divider;
    this.amountText = txtAmount;
    this.taxText = txtAmountDisplay;
    this.unitPriceText = txtDetailDisplay;
    this.totalText = txtProduct;
  }

  public ProductPriceItem getDetail() {
      return mDetail;
  }

  public abstract void setDetail(@Nullable ProductPriceItem detail);
}
