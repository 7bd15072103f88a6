package app.analytics.notifications;

import d.a.i_2;

public interface PushNotificationCheckSource {
    /**
     * Emits whether push notifications are enabled.
     */
    i_2<Boolean> observeEnabled();
}
