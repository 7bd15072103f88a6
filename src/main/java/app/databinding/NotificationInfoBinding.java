/*
 * Base for a layout with three text views; its constructor passes only the component, root and
 * local field count on to ViewDataBinding and keeps no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NotificationInfoBinding extends ViewDataBinding {

    protected NotificationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleNotificationInfo
        , android.widget.TextView titleShipInfo
        , android.widget.TextView txtShipInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
