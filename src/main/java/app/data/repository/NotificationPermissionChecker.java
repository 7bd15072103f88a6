/*
 * Reports, as a single-value Observable computed at call time, whether notifications can reach the
 * user. It is false when app-level notifications are off. On API 26 and later it is true only if
 * at least one channel has a nonzero importance. Below API 26 the app-level switch alone decides.
 */
package app.data.repository;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.data.source.PushNotificationCheckRepository;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotificationPermissionChecker implements PushNotificationCheckRepository {
    private final NotificationManagerCompat notificationManager;

    public NotificationPermissionChecker(NotificationManagerCompat notificationManagerCompat) {
        this.notificationManager = notificationManagerCompat;
    }

    @Override // app.data.source.PushNotificationCheckRepository
    public Observable<Boolean> observeNotificationCheck() {
        boolean enabled = false;
        if (this.notificationManager.areNotificationsEnabled()) {
            // Channels exist from API 26; before that only the global switch counts.
            if (Build.VERSION.SDK_INT >= 26) {
                List<NotificationChannel> channels = this.notificationManager.getNotificationChannels();
                // A List is always a Collection, so this reduces to a non-empty check; an app with
                // no channels therefore gets false.
                if (!(channels instanceof Collection) || !channels.isEmpty()) {
                    Iterator<NotificationChannel> iterator = channels.iterator();
                    while (iterator.hasNext()) {
                        NotificationChannel channel = iterator.next();
                        // Importance 0 is IMPORTANCE_NONE, a blocked channel. One unblocked
                        // channel is enough: importances 0 and 3 give true.
                        if (channel.getImportance() != 0) {
                            enabled = true;
                            break;
                        }
                    }
                }
            } else {
                enabled = true;
            }
        }
        return Observable.just(enabled);
    }
}
