/*
 * Declares sending a notification message, answered by a stream of Booleans.
 */
package app.analytics.notifications;

import io.reactivex.Observable;
import com.elvirel.monotarobasket.domain.model.NotificationMessage;

public interface NotificationSender {
    Observable<Boolean> sendNotification(NotificationMessage notificationMessage);
}
