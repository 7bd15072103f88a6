/*
 * Declares a stream of Boolean updates on whether push notifications are enabled.
 */
package app.analytics.notifications;

import io.reactivex.Observable;

public interface PushNotificationCheckSource {
    Observable<Boolean> observeEnabled();
}
