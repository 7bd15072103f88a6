/*
 * Implements the preference setters by passing each value to its matching save method on the
 * notification category repository and returning that Single unchanged.
 */
package app.analytics.notifications;

import app.data.source.NotificationCategoryRepository;
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import io.reactivex.Single;

public final class UserNotificationSettingsUpdater implements NotificationSettingsUpdater {
  private final NotificationCategoryRepository userNotificationSettingRepository;

  public UserNotificationSettingsUpdater(NotificationCategoryRepository userNotificationSettingRepository) {
    this.userNotificationSettingRepository = userNotificationSettingRepository;
  }

  @Override
  public Single<Boolean> setTimeRange(NotificationTimeRange range) {
    // Stores the push time range as given, with no checks here.
    return userNotificationSettingRepository.savePushTimeRange(range);
  }

  @Override
  public Single<Boolean> setSubscriptionChannel(NotificationSubscriptionChannel notificationSubscriptionChannel) {
    // The general channel choice is kept apart from the shipping channel below.
    return userNotificationSettingRepository.saveNotificationSubscriptionChannel(notificationSubscriptionChannel);
  }

  @Override
  public Single<Boolean> setShipSubscriptionChannel(NotificationSubscriptionShipChannel notificationSubscriptionShipChannel) {
    // The shipping channel has its own type and save call; mixing the two would store one
    // preference under the other.
    return userNotificationSettingRepository.saveNotificationSubscriptionShipChannel(notificationSubscriptionShipChannel);
  }

  @Override
  public Single<Boolean> setCategorySaleSubscription(NotificationCategorySale notificationCategorySale) {
    // The category sale opt-in is saved as given.
    return userNotificationSettingRepository.saveNotificationCategorySale(notificationCategorySale);
  }
}
