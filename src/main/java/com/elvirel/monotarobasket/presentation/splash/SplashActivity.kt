/*
 * Shows the splash layout edge to edge, then after a two-second timer opens MainActivity and
 * finishes itself, passing along the launch intent's data URI. The timer subscription lives in an
 * injected CompositeDisposable that onDestroy clears, so leaving early stops the navigation. The
 * isFinishing check also skips navigation if the activity is already closing.
 */
package com.elvirel.monotarobasket.presentation.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.presentation.main.MainActivity
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * スプラッシュ画面のアクティビティクラス
 */
class SplashActivity : DaggerAppCompatActivity() {

    companion object {
        /**
         * Intentを生成する
         *
         * @param packageContext コンテキスト
         * @return Intent
         */
        fun createIntent(packageContext: Context): Intent {
            return Intent(packageContext, SplashActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Lets the layout draw under the status bar while keeping system insets stable.
        findViewById<View>(android.R.id.content).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        navigateToMain()
    }

    override fun onDestroy() {
        composeDisposable.clear()
        super.onDestroy()
    }

    /**
     * メイン画面の表示
     */
    private fun navigateToMain() {
        // The timer counts on the computation scheduler, and its completion is observed on the
        // main thread, where the activity switch runs.
        Flowable.timer(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(object : Action {
                override fun run() {
                    if (isFinishing) return

                    val currentIntent: Intent = intent

                    val newIntent: Intent = MainActivity.createIntent(this@SplashActivity)
                    // Copying the data URI keeps any deep link the splash screen was launched
                    // with.
                    newIntent.data = currentIntent.data
                    startActivity(newIntent)
                    finish()
                }
            })
            .subscribe()
            .addTo(composeDisposable)
    }

    @Inject
    lateinit var composeDisposable: CompositeDisposable
}
