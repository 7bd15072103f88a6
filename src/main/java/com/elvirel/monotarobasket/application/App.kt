/*
 * Application entry point that builds the Dagger graph and then, in onCreate, plants a logging
 * tree, registers RxActivityResult, subscribes itself to activity lifecycle callbacks, hands
 * launch work to the injected AppInitializer and creates the notification channel. The lifecycle
 * callbacks keep a resumed flag and a weak reference to the last resumed activity, and pass each
 * resumed activity to the initializer. The registration service is started once, on the first
 * activity start. The analytics tracker is built lazily on first access, which the AppModule
 * tracker provider triggers.
 */
package com.elvirel.monotarobasket.application

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.application.di2.DaggerAppComponent
import com.elvirel.monotarobasket.application.logging.CrashlyticsLogTree
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber
import rx_activity_result2.RxActivityResult

@SuppressLint("Registered")
open class App : DaggerApplication(), Application.ActivityLifecycleCallbacks {
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().setApp(this).build()

    /**
     * On first access this sets a local dispatch period of 10 seconds, builds a tracker from
     * R.xml.global_tracker with advertising ID collection turned on, then wraps it and initializes
     * it once. If getInstance returns null the value stays null and provideAppTracker throws.
     */
    val tracker: AnalyticsTracker? by lazy {
        val googleAnalytics: com.google.android.gms.analytics.GoogleAnalytics? =
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(this)
        if (googleAnalytics != null) {
            googleAnalytics.setLocalDispatchPeriod(10)
            val androidTracker: com.google.android.gms.analytics.Tracker =
                googleAnalytics.newTracker(R.xml.global_tracker)
            androidTracker.enableAdvertisingIdCollection(true)
            AnalyticsTracker(androidTracker).also {
                it.initialize()
            }
        } else {
            null
        }
    }

    // Activityをリークしないよう弱参照で保持する
    private var currentActivityRef: WeakReference<Activity>? = WeakReference<Activity>(null)

    /**
     * Only onActivityResumed sets this, and no callback clears it, so it can still return a paused
     * activity until the garbage collector clears the weak reference.
     */
    var currentActivity: Activity?
        get() = currentActivityRef?.get()
        set(value) {
            currentActivityRef = WeakReference<Activity>(value)
        }

    /**
     * Pause sets this to false and resume sets it to true. When one activity replaces another, the
     * outgoing pause comes before the incoming resume, so the flag ends true.
     */
    var isResumed: Boolean = false

    @Inject
    lateinit var applicationViewModel: AppInitializer

    /**
     * Stays false until the first onActivityStarted in this process, so the registration service
     * starts at most once per process.
     */
    private var appStarted = false

    override fun onCreate() {
        super.onCreate()

        // Planted first, so the lifecycle callbacks' Timber.d calls made after this point reach
        // the Crashlytics tree.
        Timber.plant(CrashlyticsLogTree())

        RxActivityResult.register(this)

        // Registered before any activity is created, so the first onActivityStarted is not missed.
        this.registerActivityLifecycleCallbacks(this)
        applicationViewModel.onLaunchFinished()

        // Runs on every launch. Creating a channel with an existing ID does not change its
        // importance, so settings the user has changed are kept.
        createNotificationChannel()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // Android Oreo以上で必須
        // SDK_VERSIONで判定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // チャンネル ID
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)

            // NotificationManagerを取得
            val notificationManager = getSystemService(NotificationManager::class.java)

            // チャンネルを作成し、通知マネージャに登録
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
    }

    /**
     * The disposables held by the initializer are disposed of before the callbacks are
     * unregistered. Android calls onTerminate only in emulated processes, never on production
     * devices.
     */
    override fun onTerminate() {
        applicationViewModel.dispose()
        this.unregisterActivityLifecycleCallbacks(this)
        super.onTerminate()
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("onActivityPaused is called. activity is " + activity.javaClass.simpleName)
        isResumed = false
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed is called. activity is " + activity.javaClass.simpleName)
        isResumed = true
        this.currentActivity = activity
        // Every resumed activity, not only the first, is passed on for tracking.
        applicationViewModel.trackVisibleFragment(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("onActivityStarted is called. activity is " + activity.javaClass.simpleName)

        if (!appStarted) {
            applicationViewModel.startRegistrationIntentService()
            appStarted = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("onActivityStopped is called. activity is " + activity.javaClass.simpleName)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated is called. activity is " + activity.javaClass.simpleName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.d("onActivitySaveInstanceState is called. activity is " + activity.javaClass.simpleName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("onActivityDestroyed is called. activity is " + activity.javaClass.simpleName)
    }
}
