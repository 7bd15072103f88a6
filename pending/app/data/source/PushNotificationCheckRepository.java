package app.data.source;

import d.a.i_2;

/**
 * A stream type is returned here rather than a Single.
 */
public interface PushNotificationCheckRepository {

    /**
     * Checks whether push notifications are enabled for the application.
     *
     * @return A stream that emits a boolean value indicating whether push notifications are enabled.
     */
    i_2<Boolean> observeNotificationCheck();
}
