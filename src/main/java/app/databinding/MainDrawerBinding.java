/*
 * Declares the binding for the main screen's drawer layout. It exposes the toolbar, the menu and
 * back icons, the drawer, the navigation view and the progress view as public final fields, and
 * holds two bound models. mPresenter supplies the user and coupon count for the navigation menu,
 * and mModel handles the menu button. The abstract setters are left to a subclass that stores each
 * model and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressView;
import com.elvirel.monotarobasket.presentation.main.MainActivityViewModel;
import com.elvirel.monotarobasket.presentation.main.UserCouponViewModel;

public abstract class MainDrawerBinding extends ViewDataBinding {
  /**
   * Both models start null and are written only by the subclass setters. The getters return
   * whatever was last set.
   */
  protected UserCouponViewModel mPresenter;

  protected MainActivityViewModel mModel;

  public final ImageView backKey;

  public final DrawerLayout drawerLayout;

  public final ImageView menuButton;

  public final NavigationView navigationView;

  public final ProgressView progressView;

  public final Toolbar toolbar;

  /**
   * Keeps six of the located views as fields. The binding component, root and observable slot
   * count pass straight to ViewDataBinding.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backKey, FrameLayout content, DrawerLayout drawerLayout, ImageView menuButton,
      NavigationView navigationView, ProgressView progressView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backKey = backKey;
    this.drawerLayout = drawerLayout;
    this.menuButton = menuButton;
    this.navigationView = navigationView;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  public UserCouponViewModel getPresenter() {
      return mPresenter;
  }

  /**
   * In MainDrawerBindingImpl the presenter itself is not observed, only its user and coupon-count
   * fields.
   */
  public abstract void setPresenter(@Nullable UserCouponViewModel presenter);

  public MainActivityViewModel getModel() {
      return mModel;
  }

  public abstract void setModel(@Nullable MainActivityViewModel model);
}
