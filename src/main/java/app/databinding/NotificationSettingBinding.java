/*
 * Declares the binding for a notification category row. It exposes the category name text, a
 * SilentSwitch and an arrow icon as public fields, and keeps the CategorySettingItem in mSettings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.common.switchbutton.SilentSwitch;
import com.elvirel.monotarobasket.presentation.notificationsetting.CategorySettingItem;

public abstract class NotificationSettingBinding extends ViewDataBinding {
  /**
   * Holds the bound settings item. It is reachable only from subclasses, since no public accessor
   * is declared.
   */
  protected CategorySettingItem mSettings;

  public final TextView categoryName;

  public final SilentSwitch enabledSwitch;

  public final ImageView arrowIcon;

  protected NotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCategory, SilentSwitch txtSwitch, ImageView txtSwitchDisp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = txtCategory;
    this.enabledSwitch = txtSwitch;
    this.arrowIcon = txtSwitchDisp;
  }

  /**
   * A subclass stores the item and refreshes the row; the annotation allows null.
   */
  public abstract void setSettings(@Nullable CategorySettingItem settings);
}
