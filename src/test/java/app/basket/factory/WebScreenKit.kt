/*
 * Builds the web screen's object graph for Robolectric tests from one host activity, so a test can
 * drive navigation and the page bridge without running dependency injection. State is shared
 * through a few single instances, each handed to several consumers: one settings repository over
 * the default shared preferences, one header state, one cookie store, one device gateway and one
 * push token source. A value written through one consumer is therefore read by the others. The
 * navigation controller is built eagerly in the constructor, while the view model and the bridge
 * are lazy. The first read of the bridge subscribes scripts to the view model's script events and
 * only then creates the bridge.
 */
package app.basket.factory

import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import app.analytics.notifications.BarcodeSourceImpl
import app.analytics.notifications.CheckNetworkConnectionUseCaseImpl
import app.analytics.notifications.DeviceSpeechTextSource
import app.analytics.notifications.FirebaseEventTracker
import app.analytics.notifications.NotificationInfoUseCase
import app.analytics.notifications.PushNotificationCheckSourceImpl
import app.analytics.notifications.PushSubscriptionManager
import app.analytics.notifications.PushTokenProvider
import app.analytics.notifications.ShareContentSourceImpl
import app.analytics.notifications.UserStatusManager
import app.analytics.notifications.UserStatusSourceImpl
import app.analytics.notifications.WebStoreDataSource
import app.analytics.notifications.WebStoreFlagStoreImpl
import app.analytics.notifications.WebStoreValueReaderImpl
import app.api.firebase.FirebaseEventLogger
import app.auth.biometric.usecase.LocalAuthEnabledUseCase
import app.auth.biometric.usecase.LocalAuthStatusUseCase
import app.auth.biometric.usecase.SetLocalAuthUseCase
import app.cookie.WebCookieStore
import app.data.repository.AppCookieRepository
import app.data.repository.DeviceGateway
import app.data.repository.FirebaseAnalyticsRepository
import app.data.repository.HomeHeaderState
import app.data.repository.NetworkStatusMonitor
import app.data.repository.NotificationPermissionChecker
import app.data.repository.NotificationSettingsDataRepository
import app.deeplink.usecase.DeepLinkParamsUseCase
import app.device.source.DeviceFlagSourceImpl
import app.device.source.DeviceUriSourceImpl
import app.photo.file.PhotoFileCreator
import app.playservices.barcode.BarcodeSource
import app.playservices.barcode.PlayServiceSource
import app.speech.SpeechSource
import app.storage.prefs.SharedPrefsStore
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.infrastructure.device.shareurlchooser.internal.ShareUrlChooserImpl
import com.elvirel.monotarobasket.presentation.common.navigation.DeepLinkHandler
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.testing.StandInShop
import com.google.android.gms.analytics.GoogleAnalytics
import io.reactivex.disposables.CompositeDisposable

/**
 * The web screen's parts built as the app's modules build them (AppModule, AppModule2,
 * NetworkModule), on the test's preferences and a host activity.
 */
class WebScreenKit(val activity: AppCompatActivity) {
    /**
     * Every Android service below gets the application context; only the navigation controller
     * receives the activity itself.
     */
    val context: Context = activity.applicationContext
    /**
     * The settings repository shared by the flag store, value reader, local auth use cases, push
     * subscription, notification info, analytics tracker and deep link parameters, so all of them
     * read and write the same preferences.
     */
    val store = NotificationSettingsDataRepository(SharedPrefsStore(context, PreferenceManager.getDefaultSharedPreferences(context)))
    /**
     * One header state is given to both UserStatusManager instances and to the user status source,
     * so the navigation controller and the view model work on the same user status.
     */
    val header = HomeHeaderState()
    /**
     * The view model reaches these cookies only through the web store data source's cookie
     * repository.
     */
    private val cookies = WebCookieStore(context)
    /** The push service's device token. */
    private val pushTokens = StandInShop.pushTokens("token-1")
    /**
     * The permission check over NotificationManagerCompat feeds both the push check source and the
     * notification info use case.
     */
    private val permissions = NotificationPermissionChecker(NotificationManagerCompat.from(context))
    /**
     * A single network check over the system ConnectivityManager, passed to both the navigation
     * controller and the view model.
     */
    private val network = CheckNetworkConnectionUseCaseImpl(NetworkStatusMonitor(context.getSystemService(ConnectivityManager::class.java)))
    /** Camera, microphone and Play services are not on this host: the device gives photo files and the share chooser. */
    private val device = DeviceGateway(BarcodeSource { throw UnsupportedOperationException() },
        SpeechSource { throw UnsupportedOperationException() }, PlayServiceSource { throw UnsupportedOperationException() },
        PhotoFileCreator(context), ShareUrlChooserImpl(context))
    /**
     * The event tracker also takes the settings repository; the view model and the deep link
     * handler share this one instance.
     */
    private val analytics = FirebaseEventTracker(FirebaseAnalyticsRepository(FirebaseEventLogger(context)), store)
    /**
     * A Google Analytics tracker configured from the global_tracker XML resource, used by the
     * navigation controller and the deep link handler.
     */
    val tracker = AnalyticsTracker(GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker))

    /**
     * Built in the constructor, so it exists before the view model, whose deep link handler takes
     * this same controller; it has its own CompositeDisposable.
     */
    val navigationController = NavigationController(activity, WebStoreFlagStoreImpl(store), CompositeDisposable(), network,
        PushNotificationCheckSourceImpl(permissions), UserStatusManager(header), PushTokenProvider(pushTokens),
        LocalAuthStatusUseCase(store), SetLocalAuthUseCase(store), tracker)

    /**
     * Lazy, so the view model is created on its first read, which happens when a test reads it or
     * when the host activity's injector injects a fragment.
     */
    val viewModel: WebViewModel by lazy {
        // Only the push subscription manager below uses this repository.
        val shop = StandInShop.repositoryOf(context)
        // Arguments follow the positional order of FeatureFactory.newInstance. Several of them are
        // new wrappers around the same store, header, device and permissions, so they share state
        // while being separate objects.
        FeatureFactory.newInstance(context, CompositeDisposable(), BarcodeSourceImpl(device), ShareContentSourceImpl(device),
            DeviceSpeechTextSource(device), WebStoreFlagStoreImpl(store), WebStoreValueReaderImpl(store), UserStatusManager(header),
            UserStatusSourceImpl(header), PushSubscriptionManager(pushTokens, shop, store), NotificationInfoUseCase(permissions, store),
            analytics, network, WebStoreDataSource(AppCookieRepository(cookies)),
            DeepLinkHandler(navigationController, CompositeDisposable(), tracker, analytics, DeepLinkParamsUseCase(store)),
            DeviceFlagSourceImpl(device), DeviceUriSourceImpl(device), LocalAuthStatusUseCase(store), LocalAuthEnabledUseCase(store))
    }

    /** What the app evaluates in the page, in order. */
    val scripts = mutableListOf<String>()

    /** The page's _native interface, answering into [scripts]. */
    val bridge: JsBridge by lazy {
        // The subscription is made before the bridge exists, so scripts emitted while the bridge
        // is built or used are recorded in order. The returned disposable is not kept, so
        // recording goes on for as long as the view model emits.
        viewModel.evaluateJsEvents.subscribe { scripts.add(it) }
        // The bridge gets its own disposable container, separate from the view model's.
        JsBridge(viewModel, CompositeDisposable())
    }

    /** The page-side statement that calls [callback] with the given arguments, as JsBridge builds it. */
    fun answer(callback: String, errorCode: Int, result: String, error: String = "null") =
        "if(typeof native != 'undefined' && typeof $callback != 'undefined'){$callback($errorCode,$result,$error);}"
}
