/*
 * Declares a single-shot Rx source of the notification settings.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.NotificationSettings;
import io.reactivex.Single;

public interface NotificationSettingsSource {
    Single<NotificationSettings> getNotificationSettings();
}
