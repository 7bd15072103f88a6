package app.data.source;

import com.elvirel.monotarobasket.domain.model.DeviceToken;
import com.elvirel.monotarobasket.domain.model.NotificationMessage;

import io.reactivex.Observable;

/**
 * PushNotificationEnabledUseCaseImpl forwards its flag to setPushEnabled unchanged.
 */
public interface PushNotificationRepository {

    /**
     * Retrieves device token.
     */
    Observable<DeviceToken> getDeviceToken();

    /**
     * Enables or disables PUSH
     *
     * @param enabled 有効・無効
     */
    Observable<Boolean> setPushEnabled(boolean enabled);

    /**
     * Sends notification.
     */
    Observable<Boolean> sendNotification(NotificationMessage message);

}
