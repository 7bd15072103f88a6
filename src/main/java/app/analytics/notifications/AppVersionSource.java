/*
 * Declares a single-shot Rx source for an app version the user can update to.
 */
package app.analytics.notifications;

import com.google.common.base.Optional;
import com.elvirel.monotarobasket.domain.model.AppVersion;
import io.reactivex.Single;

public interface AppVersionSource {
    Single<Optional<AppVersion>> observeUpdatableAppVersion();
}
