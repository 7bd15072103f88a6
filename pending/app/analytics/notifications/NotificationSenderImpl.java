package app.analytics.notifications;

import app.data.source.PushNotificationRepository;
import com.elvirel.monotarobasket.domain.model.NotificationMessage;

/**
 * Delegates to PushNotificationRepository.send and returns its result without mapping, retry or
 * error handling.
 */
public final class NotificationSenderImpl implements NotificationSender {
    private final PushNotificationRepository pushNotificationRepository;

    public NotificationSenderImpl(PushNotificationRepository pushNotificationRepository) {
        this.pushNotificationRepository = pushNotificationRepository;
    }

    @Override
    public d.a.i_2<Boolean> sendNotification(NotificationMessage notificationMessage) {
        return this.pushNotificationRepository.send(notificationMessage);
    }
}
