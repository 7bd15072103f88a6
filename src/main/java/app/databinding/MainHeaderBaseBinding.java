/*
 * Declares the organization and name TextViews and the bindable UserStatusViewModel for a
 * navigation header layout. A concrete subclass implements setViewModel and reads mViewModel when
 * it binds; getViewModel simply returns the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.main.UserStatusViewModel;

public abstract class MainHeaderBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView organizationText;

  @NonNull
  public final TextView nameText;

  /**
   * Stays null until setViewModel stores a model; the subclass's executeBindings treats null as
   * "no user".
   */
  @Bindable
  protected UserStatusViewModel mViewModel;

  protected MainHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView organizationText, TextView textView17,
                                  TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organizationText = organizationText;
    this.nameText = nameText;
  }

  public UserStatusViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable UserStatusViewModel viewModel);
}
