/*
 * Holds the login screen's toolbar, login button and progress view together with the presenter
 * they are bound to. The concrete subclass supplies setViewModel, which stores the presenter and
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.common.progress.ProgressView;
import com.elvirel.monotarobasket.presentation.login.LoginPresenter;

public abstract class LoginBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; null until a
   * presenter is set.
   */
  protected LoginPresenter viewModel;

  public final ImageView loginButton;

  public final ProgressView progressView;

  public final Toolbar toolbar;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, ImageView loginButton, ProgressView progressView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  public LoginPresenter getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(@Nullable LoginPresenter viewModel);
}
