package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.DeviceToken;
import d.a.i_2;

/**
 * Exposes device tokens as an i_2 typed by DeviceToken.
 */
public interface PushTokenSource {
  i_2<DeviceToken> observeDeviceToken();
}
