package app.analytics.notifications;

import d.a.o;
import java.util.Map;

/**
 * Emits deep link parameters as string key-value pairs.
 */
public interface DeepLinkParamsProvider {
  o<Map<String, String>> observeDeepLinkParams();
}
