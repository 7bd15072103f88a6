package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import io.reactivex.Single;

/**
 * Each setter takes one notification preference value and reports a Boolean through a Single. What that
 * Boolean means is left to implementations.
 */
public interface NotificationSettingsUpdater {
  Single<Boolean> setTimeRange(NotificationTimeRange timeRange);

  Single<Boolean> setSubscriptionChannel(NotificationSubscriptionChannel notificationSubscriptionChannel);

  Single<Boolean> setShipSubscriptionChannel(NotificationSubscriptionShipChannel notificationSubscriptionShipChannel);

  Single<Boolean> setCategorySaleSubscription(NotificationCategorySale notificationCategorySale);
}
