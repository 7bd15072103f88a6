package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.AppVersion;
import d.a.o;

/**
 * Answers whether the given version needs an update, as Boolean.
 */
public interface AppVersionChecker {
  o<Boolean> isUpdateRequired(AppVersion appVersion);
}
