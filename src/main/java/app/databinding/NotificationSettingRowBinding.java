/*
 * Abstract binding for a sale notification setting row. It exposes an icon, a SilentSwitch and a
 * RelativeLayout, and leaves setViewModel to a subclass that binds a SaleSettingItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.common.switchbutton.SilentSwitch;
import com.elvirel.monotarobasket.presentation.notificationsetting.SaleSettingItem;

public abstract class NotificationSettingRowBinding extends ViewDataBinding {
  protected SaleSettingItem viewModel;
  public final ImageView iconImage;
  public final SilentSwitch notifySwitch;
  public final RelativeLayout rootLayout;


  protected NotificationSettingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, RelativeLayout layoutText, ImageView iconImage,
      TextView titleText, TextView valueText, RelativeLayout layoutMain,
      SilentSwitch notifySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout receives the view passed as layoutText, not layoutMain.
    this.rootLayout = layoutText;
    this.iconImage = iconImage;
    this.notifySwitch = notifySwitch;
  }

  /**
   * Declared abstract, so each concrete binding decides how a SaleSettingItem is observed and
   * applied to the row.
   */
  public abstract void setViewModel(
      SaleSettingItem viewModel);

}
