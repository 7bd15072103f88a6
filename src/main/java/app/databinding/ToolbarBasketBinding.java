/*
 * Holds the basket toolbar's title with the BasketViewModel it is bound to, and inflates the
 * toolbar_basket layout as a detached binding. The subclass supplies setViewModel, which stores
 * the model and schedules a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.main.BasketViewModel;

public abstract class ToolbarBasketBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  protected BasketViewModel viewModel;

  public final TextView title;

  protected ToolbarBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icBasket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public BasketViewModel getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(@Nullable BasketViewModel viewModel);

  @NonNull
  public static ToolbarBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the returned binding's root is not added to any
    // view group.
    return (ToolbarBasketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_basket, null, false, component);
  }
}
