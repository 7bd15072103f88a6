/*
 * Manages the Firebase messaging token and local notifications. getDeviceToken fetches the token
 * on the IO scheduler each time it is subscribed. setPushEnabled deletes tokens and then enqueues
 * RegistrationIntentService to register again. sendNotification hands the message to
 * NotificationHelper. Both token paths run their Firebase calls on the IO scheduler rather than
 * the subscribing thread.
 */
package app.data.repository;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.DeviceToken;
import com.elvirel.monotarobasket.domain.model.NotificationMessage;
import com.elvirel.monotarobasket.presentation.service.push.fcm.RegistrationIntentService;

import app.data.source.PushNotificationRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

/**
 * デバイストークンのリポジトリ
 */
public final class DeviceTokenRepositoryImpl implements PushNotificationRepository {
    private final Context context;
    private NotificationHelper tokenService;
    private Observable<DeviceToken> tokenRelay;

    public DeviceTokenRepositoryImpl(@NotNull Context context) {
        this.context = context;
        this.tokenService = new NotificationHelper();
        // The relay starts with a token holding null, and getDeviceToken only uses it as the
        // single item that triggers the fetch.
        BehaviorRelay<DeviceToken> relay = BehaviorRelay.createDefault(new DeviceToken(null));
        this.tokenRelay = relay;
    }

    @Override
    public Observable<DeviceToken> getDeviceToken() {
        Observable<DeviceToken> tokenObservable = Observable.just(this.tokenRelay).observeOn(Schedulers.io()).map(new Function<Observable<DeviceToken>, DeviceToken>() {
            @Override
            public DeviceToken apply(Observable<DeviceToken> deviceToken) throws Exception {
                // Fetches with the default sender ID and the FCM scope; the relay item is ignored,
                // so the emitted token is always the freshly fetched one, and an exception from
                // getToken ends the Observable with an error.
                return new DeviceToken(FirebaseInstanceId.getInstance().getToken(context.getString(R.string.gcm_defaultSenderId), "FCM"));
            }
        });
        return tokenObservable;
    }

    @Override
    public Observable<Boolean> setPushEnabled(final boolean changed) {
        // The callable runs on the IO scheduler only when subscribed, so no token is deleted until
        // then.
        Observable<Boolean> refreshObservable = Observable.fromCallable(new Callable<Boolean>() {
            public final boolean refreshAndStart() {
                try {
                    // The GCM_SENDER_ID token is deleted on every call, and an IOException is only
                    // logged before the flow continues.
                    FirebaseInstanceId.getInstance().deleteToken(context.getString(R.string.GCM_SENDER_ID), "FCM");
                    timber.log.Timber.d("GCMトークン削除");
                } catch (IOException e) {
                    timber.log.Timber.e(e, "GCMトークン削除に失敗しました");
                }

                // Only when changed is true is the default-sender FCM token also deleted.
                if (changed) {
                    try {
                        FirebaseInstanceId.getInstance().deleteToken(context.getString(R.string.gcm_defaultSenderId), "FCM");
                        timber.log.Timber.d("FCMトークン変更");
                    } catch (IOException e) {
                        timber.log.Timber.e(e, "FCMトークン変更に失敗しました");
                    }
                }

                // Registration work is enqueued only after both deletions above have been
                // attempted.
                Intent intent = new Intent(context, RegistrationIntentService.class);
                RegistrationIntentService.Companion.enqueueWork(context, intent);
                return true;
            }

            @Override
            public Boolean call() {
                refreshAndStart();
                // Because IOExceptions are caught, the Observable emits true even when a deletion
                // failed.
                return true;
            }
        }).subscribeOn(Schedulers.io());
        return refreshObservable;
    }

    @Override
    public Observable<Boolean> sendNotification(@NotNull NotificationMessage notificationMessage) {
        // The message and this repository's Context go straight to NotificationHelper, whose
        // Observable is returned unchanged.
        return this.tokenService.showNotification(this.context, notificationMessage);
    }
}
