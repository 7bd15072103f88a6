/*
 * Combines the repository's version list with the subscribed notification categories and emits the
 * version the user may update to, or absent when there is none. Both Singles are zipped, so the
 * result waits for both and fails if either fails. The zip function asks the list for the version
 * within the allowed version codes, then checks it against the ignored version codes and the
 * second source's list before wrapping it in an Optional.
 */
package app.analytics.notifications;

import app.data.source.AppVersionCheckRepository;
import app.data.source.NotificationCategoryRepository;
import com.google.common.base.Optional;
import com.elvirel.monotarobasket.domain.model.AppVersion;
import com.elvirel.monotarobasket.domain.model.AppVersionList;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.List;

public final class AppVersionSourceImpl implements AppVersionSource {
    private final AppVersionCheckRepository appVersionCheckRepository;
    private final NotificationCategoryRepository userNotificationSettingsRepository;

    public AppVersionSourceImpl(AppVersionCheckRepository appVersionCheckRepository, NotificationCategoryRepository userNotificationSettingsRepository) {
        this.appVersionCheckRepository = appVersionCheckRepository;
        this.userNotificationSettingsRepository = userNotificationSettingsRepository;
    }

    @Override
    public Single<Optional<AppVersion>> observeUpdatableAppVersion() {
        // Raw types: the function receives and returns Object, and the casts inside assume the
        // first source emits an AppVersionList and the second a List.
        Single single = Single.zip(this.appVersionCheckRepository.getAppVersions(), this.userNotificationSettingsRepository.getSubscribedCategories(), new BiFunction() {
            @Override
            public final Object apply(Object versionList, Object canceled) {
                List canceledVersion = (List) canceled;
                // Allowed codes are read from the repository each time the zip function runs, that
                // is per subscription, not when this Single is built.
                AppVersion inRangeOSVersion = ((AppVersionList) versionList).isInRangeOSVersion(appVersionCheckRepository.getAllowedVersionCodes());
                Optional result;
                if (inRangeOSVersion != null) {
                    List<Integer> currentVersion = appVersionCheckRepository.getIgnoredVersionCodes();
                    // canUpdate weighs the candidate against both the ignored codes and the
                    // category list; a false answer yields absent.
                    if (inRangeOSVersion.canUpdate(currentVersion, canceledVersion)) {
                        result = Optional.of(inRangeOSVersion);
                    } else {
                        result = Optional.absent();
                    }
                    if (result != null) {
                        return result;
                    }
                }
                // Reached when no version was in range; absent is returned instead of null because
                // RxJava 2 rejects null results from a zip function.
                result = Optional.absent();
                return result;
            }
        });
        return single;
    }
}
