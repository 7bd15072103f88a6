package app.analytics.notifications;

import d.a.o;

/**
 * Implementations supply a Boolean-typed o and decide when it emits.
 */
public interface ObservableFlag {
  o<Boolean> observe();
}
