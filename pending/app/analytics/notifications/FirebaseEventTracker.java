package app.analytics.notifications;

import app.data.source.AnalyticsRepository;
import app.data.source.DeepLinkParamsRepository;
import d.a.o;

/**
 * Conversion events need both repositories: analytics writes go to the first, and the second
 * supplies the deep link parameters.
 */
public final class FirebaseEventTracker implements EventTracker {
  private final AnalyticsRepository firebaseRepository;
  private final DeepLinkParamsRepository deepLinkParamsRepository;

  public FirebaseEventTracker(AnalyticsRepository firebaseRepository, DeepLinkParamsRepository deepLinkParamsRepository) {
    this.firebaseRepository = firebaseRepository;
    this.deepLinkParamsRepository = deepLinkParamsRepository;
  }

  @Override
  public o<Boolean> logUrlScheme(String eventName, String urlSchemeType, boolean openFromNotification, String queryString) {
    // The lambda ignores the repository value and always returns true.
    o observable = firebaseRepository.logUrlScheme(eventName, urlSchemeType, openFromNotification, queryString).s(unit -> true);
    return observable;
  }

  @Override
  public o<Boolean> setUserId(String userId) {
    o observable = firebaseRepository.setUserId(userId).s(unit -> true);
    return observable;
  }

  @Override
  public o<Boolean> logEvent(String eventName, String eventValue) {
    o observable;
    // Conversion events are logged together with the stored deep link parameters.
    if (kotlin.b0.k_2.F(kotlin.b0.k_2.h(new String[]{"add_to_cart", "purchase", "sign_up"}), eventName)) {
      observable = deepLinkParamsRepository.getDeepLinkParams().p(deepLinkParams ->
          firebaseRepository.logEvent(eventName, eventValue, deepLinkParams).s(unit -> true));
    } else {
      observable = firebaseRepository.logEvent(eventName, eventValue, kotlin.b0.e0.f()).s(unit -> true);
    }

    return observable;
  }
}
