package app.data.source;

import com.elvirel.monotarobasket.domain.model.DeviceToken;
import com.elvirel.monotarobasket.domain.model.NotificationMessage;

import d.a.i_2;

/**
 * PushNotificationEnabledUseCaseImpl forwards its flag to setPushEnabled unchanged.
 */
public interface PushNotificationRepository {

    /**
     * Retrieves device token.
     */
    i_2<DeviceToken> getDeviceToken();

    /**
     * Enables or disables PUSH
     *
     * @param enabled 有効・無効
     */
    i_2<Boolean> setPushEnabled(boolean enabled);

    /**
     * Sends notification.
     */
    i_2<Boolean> sendNotification(NotificationMessage message);

}
