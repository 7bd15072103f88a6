/*
 * Declares an asynchronous check that yields a Boolean for an app version.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.AppVersion;
import io.reactivex.Single;

public interface AppVersionChecker {
  Single<Boolean> isUpdateRequired(AppVersion appVersion);
}
