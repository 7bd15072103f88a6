/*
 * Implements PushNotificationCheckSource by returning the repository's notification-check
 * Observable; the repository is called again on every observeEnabled call, and its emissions reach
 * subscribers unchanged.
 */
package app.analytics.notifications;

import app.data.source.PushNotificationCheckRepository;
import io.reactivex.Observable;

public final class PushNotificationCheckSourceImpl implements PushNotificationCheckSource {
    private final PushNotificationCheckRepository repository;

    public PushNotificationCheckSourceImpl(PushNotificationCheckRepository pushNotificationCheckRepository) {
        this.repository = pushNotificationCheckRepository;
    }

    @Override // app.analytics.notifications.PushNotificationCheckSource
    public Observable<Boolean> observeEnabled() {
        return this.repository.observeNotificationCheck();
    }
}
