/*
 * Declares the view handles and the time-range view-model variable for a notification setting
 * layout, which has start and end time texts, a range spinner and the spinner's container. A
 * subclass implements setSetting and stores the model in the protected Setting field. No getter is
 * declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationTimeRangeViewModel;

public abstract class NotificationSettingBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView startTimeText;
    @NonNull
    public final android.widget.TextView endTimeText;
    @NonNull
    public final android.widget.Spinner rangeSpinner;
    @NonNull
    public final android.widget.RelativeLayout rangeLayout;
    // variables
    protected NotificationTimeRangeViewModel Setting;

    /**
     * Keeps four of the seven views as fields. The label, caption and switch are accepted but not
     * stored.
     */
    protected NotificationSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView startTimeText
        , android.widget.TextView endTimeText
        , android.widget.Spinner rangeSpinner
        , android.widget.RelativeLayout rangeLayout
        , android.widget.TextView labelText
        , android.widget.TextView textCaption
        , android.widget.Switch settingSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.rangeSpinner = rangeSpinner;
        this.rangeLayout = rangeLayout;
    }
    public abstract void setSetting(@Nullable NotificationTimeRangeViewModel Setting);
}
