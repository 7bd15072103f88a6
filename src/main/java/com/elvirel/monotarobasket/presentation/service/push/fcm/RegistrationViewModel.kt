package com.elvirel.monotarobasket.presentation.service.push.fcm

import app.analytics.notifications.ObservableFlag
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * RegistrationIntentService の処理: デバイストークンと通知設定をサーバーに登録する
 */
class RegistrationViewModel(
    private val compositeDisposable: CompositeDisposable,
    private val registerDevice: ObservableFlag,
) {
    /** A failed registration is logged and gives false, so the service's plain subscribe() never fails. */
    fun update(): Single<Boolean> =
        registerDevice.observe()
            .doOnSuccess { Timber.d("device registration: $it") }
            .onErrorReturn {
                Timber.e(it, "device registration failed")
                false
            }

    fun clear() {
        compositeDisposable.clear()
    }
}
