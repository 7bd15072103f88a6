/*
 * Builds and posts a local notification from a NotificationMessage and reports the outcome through
 * a BehaviorRelay that starts false and turns true once notify is called. Only an App context
 * leads to posting; any other context leaves the relay at false. Tapping opens MainActivity when
 * the App reports itself resumed, otherwise the splash screen. An image URI makes Glide load the
 * large icon synchronously, blocking the calling thread until the load finishes or fails.
 */
package app.data.repository;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.application.App;
import com.elvirel.monotarobasket.domain.model.NotificationMessage;
import com.elvirel.monotarobasket.presentation.main.MainActivity;
import com.elvirel.monotarobasket.presentation.splash.SplashActivity;

import io.reactivex.Observable;

import java.util.concurrent.ExecutionException;

public final class NotificationHelper {
    /**
     * Static, so every instance shares it; it starts at 0, making the first id 268435457.
     */
    private static int notificationIdCounter;

    // Ids cycle through 268435456..536870911.
    private final synchronized int nextNotificationId() {
        // Example: counter 0 gives next 1 and id 268435457; counter 268435455 wraps next to 0 and
        // gives id 268435456.
        int next = (NotificationHelper.notificationIdCounter + 1) % 268435456;
        NotificationHelper.notificationIdCounter = next;
        return next + 268435456;
    }

    public final Observable<Boolean> showNotification(Context context, NotificationMessage notificationMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));
        builder.setContentTitle(notificationMessage.getTitle());
        builder.setCategory("msg");
        builder.setContentText(notificationMessage.getMessage());
        builder.setSmallIcon(R.drawable.ic_notification_elvirel);
        builder.setColor(ContextCompat.getColor(context, R.color.bg_notification_icon));
        // -1 is DEFAULT_ALL (sound, vibration, lights), priority 1 is PRIORITY_HIGH and visibility
        // 1 is VISIBILITY_PUBLIC.
        builder.setDefaults(-1);
        builder.setPriority(1);
        builder.setVisibility(1);
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        BehaviorRelay<Boolean> relay = BehaviorRelay.createDefault(Boolean.FALSE);
        // Turning a non-App context into null makes the cast below yield null instead of throwing,
        // and the null check then skips posting.
        if (!(context instanceof App)) {
            context = null;
        }
        App app = (App) context;
        if (app != null) {
            Intent intent = app.isResumed() ? MainActivity.IntentFactory.createIntent(context, null) : SplashActivity.Companion.createIntent(context);
            if (notificationMessage.getUri() != null) {
                // The URI goes in both as intent data and as the "uri" extra, so the opened
                // activity can read it either way.
                intent.setData(Uri.parse(notificationMessage.getUri().toString()));
                intent.putExtra("uri", notificationMessage.getUri());
            }
            // A null or empty image URI skips loading entirely.
            if (!(notificationMessage.getImageUri() == null || notificationMessage.getImageUri().length() == 0)) {
                try {
                    RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
                    bitmapRequest = bitmapRequest.load(notificationMessage.getImageUri());
                    builder.setLargeIcon((Bitmap) bitmapRequest.submit().get());
                } catch (ExecutionException e) {
                    // A failed load only logs, and the notification is still posted without a
                    // large icon.
                    timber.log.Timber.w("NotificationHelper: invalid image url' " + e);
                } catch (InterruptedException e) {
                    throw rethrow(e);
                }
            }
            // The flags are FLAG_IMMUTABLE and FLAG_UPDATE_CURRENT. With request code 0 for every
            // call, a matching existing PendingIntent has its extras replaced by this intent's.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 67108864 | 134217728));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
            // The expanded view shows the full message, which the single-line content text may cut
            // short.
            bigTextStyle.bigText(notificationMessage.getMessage());
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // A fresh id on each call keeps earlier notifications from being replaced until the
            // ids wrap.
            notificationManager.notify(nextNotificationId(), bigTextStyle.build());
            relay.accept(Boolean.TRUE);
        }
        return relay;
    }

    // Lets a checked exception pass without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site. The method never returns normally;
        // its return type only lets the caller write throw rethrow(e).
        throw (T) thrown;
    }
}
