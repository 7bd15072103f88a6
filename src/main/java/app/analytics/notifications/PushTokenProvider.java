/*
 * Supplies device tokens from the push notification repository, fetching the Observable once at
 * construction.
 */
package app.analytics.notifications;

import app.data.source.PushNotificationRepository;
import com.elvirel.monotarobasket.domain.model.DeviceToken;
import io.reactivex.Observable;

public final class PushTokenProvider implements PushTokenSource {
  private final PushNotificationRepository pushNotificationRepository;
  private Observable<DeviceToken> deviceTokens;

  public PushTokenProvider(PushNotificationRepository pushNotificationRepository) {
    this.pushNotificationRepository = pushNotificationRepository;
    // Every observeDeviceToken call returns this same instance; whether subscribers share
    // emissions depends on the repository's Observable.
    this.deviceTokens = pushNotificationRepository.getDeviceToken();
  }

  @Override
  public Observable<DeviceToken> observeDeviceToken() {
    return deviceTokens;
  }
}
