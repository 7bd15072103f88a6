/*
 * Runs FCM registration work in the background through JobIntentService. enqueueWork queues an
 * intent for this class. The service is injected in onCreate. onHandleWork subscribes to
 * RegistrationViewModel.update() and keeps the subscription in a CompositeDisposable, and
 * onDestroy clears the view model.
 */
package com.elvirel.monotarobasket.presentation.service.push.fcm

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import javax.inject.Inject

/**
 * FCM登録サービスクラス
 */
class RegistrationIntentService : JobIntentService() {

    companion object {
        /**
         * Workerの登録メソッド
         * @param context コンテキスト
         */
        fun enqueueWork(context: Context, work: Intent): Observable<Boolean> {
            // JobIntentService requires the same job ID every time work is enqueued for this
            // class.
            JobIntentService.enqueueWork(
                context,
                RegistrationIntentService::class.java,
                10,
                work
            )

            // Emits true as soon as the intent is queued, not after the work has run.
            return Observable.just(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        timber.log.Timber.d("RegistrationIntentService: onCreate")
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        timber.log.Timber.d("RegistrationIntentService: onDestroy")

        viewModel.clear()
        super.onDestroy()
    }

    override fun onHandleWork(intent: Intent) {
        timber.log.Timber.d("onHandleWork is called.")
        try {
            // The subscription is added to disposables, and the work it starts can outlive this
            // call.
            viewModel.update()
                .subscribe()
                .addTo(disposables)
        } catch (e: IOException) {
            timber.log.Timber.e(e)
        }
    }

    @Inject
    lateinit var viewModel: RegistrationViewModel

    private val disposables: CompositeDisposable = CompositeDisposable()
}
