/*
 * Relays Firebase messaging callbacks to an injected PushViewModel: incoming messages and token
 * refreshes go to it, and it is cleared when the service is destroyed.
 */
package com.elvirel.monotarobasket.presentation.service.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * アプリ用のFCMメッセージクラス
 */
class ElvirelFCMListenerService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        viewModel.handleMessage(remoteMessage)
    }

    /**
     * The new token string is not passed on, since handleNewToken takes no argument.
     */
    override fun onNewToken(token: String) {
        viewModel.handleNewToken()
    }

    @Inject
    lateinit var viewModel: PushViewModel
}
