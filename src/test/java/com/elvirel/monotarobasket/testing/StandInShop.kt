/*
 * Starts a shop server through AppHost and builds over it the repository, the preference stores,
 * the user status and the tracker. The push subscription and each NavigationController assembled
 * by navigationController reuse these instances rather than making their own. Field initialisers
 * run top to bottom, so each store exists before anything that takes it is built. Tests wait for
 * results from the server with await, which fails with "timed out" if its condition never holds.
 */
package com.elvirel.monotarobasket.testing

import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import app.analytics.notifications.CheckNetworkConnectionUseCaseImpl
import app.analytics.notifications.PushNotificationCheckSourceImpl
import app.analytics.notifications.PushSubscriptionManager
import app.analytics.notifications.PushTokenProvider
import app.analytics.notifications.UserStatusManager
import app.analytics.notifications.WebStoreFlagStoreImpl
import app.auth.biometric.usecase.LocalAuthStatusUseCase
import app.auth.biometric.usecase.SetLocalAuthUseCase
import app.cookie.WebCookieStore
import app.data.repository.ElvirelRepository
import app.data.repository.HomeHeaderState
import app.data.repository.NetworkStatusMonitor
import app.data.repository.NotificationPermissionChecker
import app.data.repository.NotificationSettingsDataRepository
import app.data.source.PushNotificationRepository
import app.storage.prefs.SharedPrefsStore
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.application.di.NetworkModule
import com.elvirel.monotarobasket.domain.model.DeviceToken
import com.elvirel.monotarobasket.domain.model.NotificationMessage
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.google.android.gms.analytics.GoogleAnalytics
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import shopserver.ShopApiServer

/**
 * The stand-in shop server and the app's objects built on it the way its modules build them, for
 * tests of the screens' view models and the data layer. [stop] after each test.
 */
class StandInShop(token: String = "token-7") {
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started as soon as the instance is built and left running until stop.
     */
    val server: ShopApiServer = AppHost.startServer()
    val repository = repositoryOf(context)
    val prefs = SharedPrefsStore(context, PreferenceManager.getDefaultSharedPreferences(context))
    /**
     * The single settings store: the push subscription and the web-store flag and local-auth use
     * cases in navigationController all read and write through it.
     */
    val dataStore = NotificationSettingsDataRepository(prefs)
    val userStatus = UserStatusManager(HomeHeaderState())
    /**
     * Initialised once here, and every NavigationController built below receives this same
     * tracker.
     */
    val tracker = AnalyticsTracker(GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker)).apply { initialize() }

    /**
     * The constructor's token is what getDeviceToken emits, and PushSubscriptionManager and
     * navigationController's PushTokenProvider share this one source.
     */
    val pushTokens = StandInShop.pushTokens(token)
    val pushSubscription = PushSubscriptionManager(pushTokens, repository, dataStore)

    companion object {
        /** ElvirelRepository with the clients NetworkModule builds, pointed at the server named by shop.baseUrl. */
        fun repositoryOf(context: Context): ElvirelRepository {
            // The provider methods are called directly, in the order their arguments need: Moshi
            // and the cookie store, then a client builder, a Retrofit, and last the API or client.
            val module = NetworkModule()
            val moshi = module.provideMoshi()
            // Both client builders get this one cookie store, so the API client and the JSON
            // download client share cookies.
            val cookies = WebCookieStore(context)
            val api = module.createElvirelApi(module.buildRetrofitWithMoshi(module.createClientBuilder(context, cookies), moshi))
            val json = module.createJsonDownloadClient(module.buildRetrofit(module.createWebClientBuilder(context, cookies), moshi))
            return ElvirelRepository(context, api, json)
        }

        /** The push service, giving the device [token]. */
        fun pushTokens(token: String): PushNotificationRepository = object : PushNotificationRepository {
            // Emits the token once and completes.
            override fun getDeviceToken(): Observable<DeviceToken> = Observable.just(DeviceToken(token))
            // The throw runs when the method is called, before any Observable exists, so enabling
            // push or sending a notification fails at the call rather than on subscribe.
            override fun setPushEnabled(enabled: Boolean): Observable<Boolean> = throw UnsupportedOperationException()
            override fun sendNotification(message: NotificationMessage): Observable<Boolean> = throw UnsupportedOperationException()
        }
    }

    /** A NavigationController over a started activity, with the use cases the app gives it. */
    fun navigationController(
        activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    ): NavigationController = NavigationController(
        activity,
        WebStoreFlagStoreImpl(dataStore),
        CompositeDisposable(),
        CheckNetworkConnectionUseCaseImpl(NetworkStatusMonitor(context.getSystemService(ConnectivityManager::class.java))),
        PushNotificationCheckSourceImpl(NotificationPermissionChecker(NotificationManagerCompat.from(context))),
        userStatus,
        PushTokenProvider(pushTokens),
        LocalAuthStatusUseCase(dataStore),
        SetLocalAuthUseCase(dataStore),
        tracker
    )

    /** Runs the main looper until [done] holds (the data comes from the server on other threads). */
    fun await(done: () -> Boolean) = check(AppHost.idleUntil(done = done)) { "timed out" }

    /**
     * Needed after every test, since the constructor started this server and nothing else here
     * stops it.
     */
    fun stop() = AppHost.stopServer(server)
}
