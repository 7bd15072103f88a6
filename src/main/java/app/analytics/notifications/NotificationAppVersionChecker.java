/*
 * Answers the version check by saving the version through the notification category repository.
 */
package app.analytics.notifications;

import app.data.source.NotificationCategoryRepository;
import com.elvirel.monotarobasket.domain.model.AppVersion;
import io.reactivex.Single;

public final class NotificationAppVersionChecker implements AppVersionChecker {
  private final NotificationCategoryRepository userNotificationSettingRepository;

  public NotificationAppVersionChecker(NotificationCategoryRepository userNotificationSettingRepository) {
    this.userNotificationSettingRepository = userNotificationSettingRepository;
  }

  @Override
  public Single<Boolean> isUpdateRequired(AppVersion appVersion) {
    // Whatever Boolean the save emits is passed on unchanged as the update-required answer.
    return userNotificationSettingRepository.saveAppVersion(appVersion);
  }
}
