/*
 * Abstract base binding for the notification settings screen. A concrete subclass passes in the
 * views found in the inflated layout, and this class keeps the three switches and the current
 * ShipSettingViewModel for it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.common.switchbutton.SilentSwitch;
import com.elvirel.monotarobasket.presentation.notificationsetting.ShipSettingViewModel;

public abstract class NotificationSettingsBinding extends ViewDataBinding {

    public final SilentSwitch mArrivalSwitch;
    public final SilentSwitch mShipDelaySwitch;
    public final SilentSwitch mShipNoticeSwitch;
    /**
     * Protected so the subclass's setViewModel can store into it; getViewModel reads it back and
     * returns null until a model is set.
     */
    protected ShipSettingViewModel mViewModel;

    protected NotificationSettingsBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final SilentSwitch arrivalSwitch
            , final TextView arrivalTitle
            , final SilentSwitch shipDelaySwitch
            , final TextView delayTitle
            , final RelativeLayout layoutArrival
            , final RelativeLayout layoutDelayInShipment
            , final RelativeLayout layoutShipNotice
            , final SilentSwitch shipNoticeSwitch
            , final TextView shipmentTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mArrivalSwitch = arrivalSwitch;
        this.mShipDelaySwitch = shipDelaySwitch;
        this.mShipNoticeSwitch = shipNoticeSwitch;
    }

    public ShipSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The shown implementation registers the model for change tracking, marks it dirty and
     * requests a rebind.
     */
    public abstract void setViewModel(final ShipSettingViewModel viewModel);
}
