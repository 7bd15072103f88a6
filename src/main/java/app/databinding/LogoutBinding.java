/*
 * Holds the logout layout's container and progress view with the view model they are bound to. The
 * concrete subclass supplies setViewModel, which stores the model and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.common.progress.ProgressView;
import com.elvirel.monotarobasket.presentation.logout.LogoutViewModel;

public abstract class LogoutBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel and returned unchanged by getViewModel.
   */
  protected LogoutViewModel viewModel;

  public final FrameLayout container;

  public final ProgressView progressView;

  protected LogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressView = progressView;
  }

  public LogoutViewModel getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);
}
