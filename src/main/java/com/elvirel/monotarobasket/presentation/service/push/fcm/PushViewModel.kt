package com.elvirel.monotarobasket.presentation.service.push.fcm

import app.analytics.notifications.NotificationSender
import app.analytics.notifications.PushNotificationEnabledUseCase
import com.elvirel.monotarobasket.domain.model.NotificationMessage
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.net.URI
import timber.log.Timber

/**
 * ElvirelFCMListenerService の処理: 受信したメッセージをアプリの通知にし、新しいトークンを登録し直す
 */
class PushViewModel(
    private val compositeDisposable: CompositeDisposable,
    private val notificationSender: NotificationSender,
    private val pushNotificationEnabledUseCase: PushNotificationEnabledUseCase,
) {
    /** The message's data carries the fields of NotificationMessage under their names. */
    fun handleMessage(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val message = NotificationMessage(
            data["title"].orEmpty(),
            data["message"].orEmpty(),
            data[NotificationMessage.KEY_URL]?.let { runCatching { URI(it) }.getOrNull() },
            data["imageUri"],
        )
        notificationSender.sendNotification(message)
            .subscribe({ Timber.d("push notification shown: $it") }, { Timber.e(it) })
            .addTo(compositeDisposable)
    }

    /** The new FCM token stays (false: only the GCM sender's token is deleted); the device is registered again with it. */
    fun handleNewToken() {
        pushNotificationEnabledUseCase.execute(false)
            .subscribe({ Timber.d("registration queued: $it") }, { Timber.e(it) })
            .addTo(compositeDisposable)
    }

    fun clear() {
        compositeDisposable.clear()
    }
}
