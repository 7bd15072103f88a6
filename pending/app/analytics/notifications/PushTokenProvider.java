package app.analytics.notifications;

import app.data.source.PushNotificationRepository;
import com.elvirel.monotarobasket.domain.model.DeviceToken;
import d.a.i_2;

public final class PushTokenProvider implements PushTokenSource {
  private final PushNotificationRepository pushNotificationRepository;
  private i_2<DeviceToken> deviceTokens;

  public PushTokenProvider(PushNotificationRepository pushNotificationRepository) {
    this.pushNotificationRepository = pushNotificationRepository;
    // Fetched once here, so every observeDeviceToken call returns this same object without asking
    // the repository again.
    this.deviceTokens = pushNotificationRepository.observeDeviceToken();
  }

  @Override
  public i_2<DeviceToken> observeDeviceToken() {
    return deviceTokens;
  }
}
