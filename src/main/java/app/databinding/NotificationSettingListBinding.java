/*
 * Abstract binding for the notification settings list screen; it exposes the RecyclerView and
 * inflates the fragment_notification_setting_list layout. The three-argument inflate supplies the
 * default binding component and delegates to the four-argument form. That form lets
 * ViewDataBinding inflate the layout and create the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvirel.monotarobasket.R;

public abstract class NotificationSettingListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected NotificationSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static NotificationSettingListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal, so the layout must map to a
   * NotificationSettingListBinding subclass or the cast fails.
   */
  @Deprecated
  public static NotificationSettingListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (NotificationSettingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_setting_list, root, attachToRoot, component);
  }
}
