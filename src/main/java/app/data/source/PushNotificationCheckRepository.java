package app.data.source;

import io.reactivex.Observable;

/**
 * A stream type is returned here rather than a Single.
 */
public interface PushNotificationCheckRepository {

    /**
     * Checks whether push notifications are enabled for the application.
     *
     * @return A stream that emits a boolean value indicating whether push notifications are enabled.
     */
    Observable<Boolean> observeNotificationCheck();
}
