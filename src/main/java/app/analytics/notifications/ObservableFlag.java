package app.analytics.notifications;

import io.reactivex.Single;

/**
 * Implementations supply a Boolean-typed Single and decide when it emits.
 */
public interface ObservableFlag {
  Single<Boolean> observe();
}
