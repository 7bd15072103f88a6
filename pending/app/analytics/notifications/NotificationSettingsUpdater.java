package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import d.a.o;

/**
 * Each setter takes one notification preference value and reports a Boolean through o. What that
 * Boolean means is left to implementations.
 */
public interface NotificationSettingsUpdater {
  o<Boolean> setTimeRange(NotificationTimeRange timeRange);

  o<Boolean> setSubscriptionChannel(NotificationSubscriptionChannel notificationSubscriptionChannel);

  o<Boolean> setShipSubscriptionChannel(NotificationSubscriptionShipChannel notificationSubscriptionShipChannel);

  o<Boolean> setCategorySaleSubscription(NotificationCategorySale notificationCategorySale);
}
