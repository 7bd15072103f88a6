/*
 * Declares a source that emits deep link parameters as a string map.
 */
package app.analytics.notifications;

import io.reactivex.Single;
import java.util.Map;

public interface DeepLinkParamsProvider {
  Single<Map<String, String>> observeDeepLinkParams();
}
