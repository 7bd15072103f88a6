/*
 * Logs analytics events and screens through the analytics repository, mapping each result to true.
 * setUserProperty logs its name and value as an event; for add_to_cart, purchase or sign_up it
 * attaches stored deep link parameters, otherwise an empty map.
 */
package app.analytics.notifications;

import app.data.source.AnalyticsRepository;
import app.data.source.DeepLinkParamsRepository;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class FirebaseEventTracker implements LogFirebaseUseCase {
  private final AnalyticsRepository firebaseRepository;
  private final DeepLinkParamsRepository deepLinkParamsRepository;

  public FirebaseEventTracker(AnalyticsRepository firebaseRepository, DeepLinkParamsRepository deepLinkParamsRepository) {
    this.firebaseRepository = firebaseRepository;
    this.deepLinkParamsRepository = deepLinkParamsRepository;
  }

  @Override
  public Single<Boolean> logEvent(String eventName, String urlSchemeType, boolean openFromNotification, String queryString) {
    // The emitted value is always true; a repository failure surfaces as an error of the Single
    // rather than as false.
    Single<Boolean> observable = firebaseRepository.logEventWithFlag(eventName, urlSchemeType, openFromNotification, queryString).map(unit -> true);
    return observable;
  }

  @Override
  public Single<Boolean> logScreen(String userId) {
    Single<Boolean> observable = firebaseRepository.logScreen(userId).map(unit -> true);
    return observable;
  }

  @Override
  public Single<Boolean> setUserProperty(String eventName, String eventValue) {
    Single<Boolean> observable;
    // Conversion events are logged together with the stored deep link parameters.
    if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"add_to_cart", "purchase", "sign_up"}), eventName)) {
      // The log call runs only after the parameters arrive, so if fetching them fails the event is
      // never logged.
      observable = deepLinkParamsRepository.getDeepLinkParams().flatMap(deepLinkParams ->
          firebaseRepository.logEvent(eventName, eventValue, deepLinkParams).map(unit -> true));
    } else {
      // Any other name, null included, takes this path with no parameter lookup.
      observable = firebaseRepository.logEvent(eventName, eventValue, MapsKt.emptyMap()).map(unit -> true);
    }

    return observable;
  }
}
