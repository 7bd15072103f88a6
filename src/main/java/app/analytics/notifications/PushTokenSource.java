package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.DeviceToken;
import io.reactivex.Observable;

/**
 * Exposes device tokens as an Observable typed by DeviceToken.
 */
public interface PushTokenSource {
  Observable<DeviceToken> observeDeviceToken();
}
