/*
 * Sends a notification message by delegating to the push notification repository and returning its
 * Observable unchanged, so the Boolean values it emits and any errors come straight from that
 * repository.
 */
package app.analytics.notifications;

import io.reactivex.Observable;
import app.data.source.PushNotificationRepository;
import com.elvirel.monotarobasket.domain.model.NotificationMessage;

public final class NotificationSenderImpl implements NotificationSender {
    private final PushNotificationRepository pushNotificationRepository;

    public NotificationSenderImpl(PushNotificationRepository pushNotificationRepository) {
        this.pushNotificationRepository = pushNotificationRepository;
    }

    @Override
    public Observable<Boolean> sendNotification(NotificationMessage notificationMessage) {
        return this.pushNotificationRepository.sendNotification(notificationMessage);
    }
}
