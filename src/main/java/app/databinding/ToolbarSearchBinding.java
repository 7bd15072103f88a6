/*
 * Carries the BasketViewModel for the search toolbar, whose only bound view is the root, and
 * inflates the toolbar_search layout as a detached binding. The subclass supplies setViewModel,
 * which stores the model and schedules a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.main.BasketViewModel;

public abstract class ToolbarSearchBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel; getViewModel returns it unchanged.
   */
  protected BasketViewModel viewModel;

  protected ToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBasket) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public BasketViewModel getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(@Nullable BasketViewModel viewModel);

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root unattached to any view group.
    return (ToolbarSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_search, null, false, component);
  }
}
