package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.NotificationMessage;

/**
 * Sends one message; NotificationSenderImpl hands it to PushNotificationRepository.
 */
public interface NotificationSender {
    d.a.i_2<Boolean> sendNotification(NotificationMessage notificationMessage);
}
