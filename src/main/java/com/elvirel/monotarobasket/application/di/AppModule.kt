/*
 * Dagger module that supplies app-wide singletons, most bound to an interface type. The App
 * instance is bound as Context, and most objects are built from it: system services, the
 * SharedPreferences file, the preference store, the cookie store and device helpers. Several
 * providers construct the same concrete repository behind different interfaces, so each interface
 * gets its own instance. AppInitializer receives the shared CompositeDisposable and the tracker
 * that App builds lazily.
 */
package com.elvirel.monotarobasket.application.di

import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.core.app.NotificationManagerCompat
import app.analytics.notifications.AnalyticsSource
import app.analytics.notifications.NotificationSettingsMigrator
import app.analytics.notifications.NotificationSettingsUpdater
import app.analytics.notifications.ObservableFlag
import app.analytics.notifications.PushNotificationEnabledUseCase
import app.analytics.notifications.UserStatusSource
import app.api.ApiClient
import app.data.api.client.JsonDownloadClient
import app.data.api.client.ElvirelApi
import app.api.firebase.FirebaseEventLogger
import app.cookie.WebCookieStore
import app.data.repository.AppCookieRepository
import app.data.repository.ClipboardTextCopier
import app.data.repository.DeviceGateway
import app.data.repository.DeviceTokenRepositoryImpl
import app.data.repository.FirebaseAnalyticsRepository
import app.data.repository.HomeHeaderState
import app.data.repository.ElvirelRepository
import app.data.repository.NetworkStatusMonitor
import app.data.repository.NotificationPermissionChecker
import app.data.repository.NotificationSettingsDataRepository
import app.data.source.AnalyticsRepository
import app.data.source.AppInfoSource
import app.data.source.AppVersionCheckRepository
import app.data.source.ClipboardRepository
import app.data.source.CouponRepository
import app.data.source.CouponSource
import app.data.source.DataStoreRepository
import app.data.source.DeepLinkParamsRepository
import app.data.source.DeviceRepository
import app.data.source.DeliveryCompanySource
import app.data.source.KeyValueRepository
import app.data.source.NetworkStatus
import app.data.source.NotificationCategoryRepository
import app.data.source.OrderSource
import app.data.source.PushNotificationCheckRepository
import app.data.source.PushNotificationRepository
import app.data.source.UserStatusRepository
import app.data.source.WebDataStoreRepository
import app.photo.PhotoFileSource
import app.photo.file.PhotoFileCreator
import app.playservices.barcode.BarcodeSource
import app.playservices.barcode.PlayServiceSource
import app.playservices.dialog.PlayServiceChecker
import app.speech.SpeechSource
import app.speech.recognition.SpeechRecognizerSource
import app.storage.PreferenceStore
import app.storage.prefs.SharedPrefsStore
import com.elvirel.monotarobasket.application.App
import com.elvirel.monotarobasket.application.AppInitializer
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.infrastructure.device.barcodescan.internal.BarcodeScanner
import com.elvirel.monotarobasket.infrastructure.device.shareurlchooser.internal.ShareUrlChooserImpl
import com.elvirel.monotarobasket.presentation.coupon.CouponViewTranslator
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingItemFactory
import io.reactivex.disposables.CompositeDisposable
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    /**
     * Every Context injected from this graph is the App itself and never an Activity, so
     * singletons that hold it do not keep screens alive.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(app: App): Context {
        return app
    }

    /**
     * Single instance for the whole graph. It reaches AppInitializer, whose dispose is called from
     * App.onTerminate; any other class that injects CompositeDisposable gets this same object.
     */
    @Provides
    @Singleton
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * ElvirelRepository is bound here and under CouponRepository, OrderSource,
     * AppVersionCheckRepository, DeliveryCompanySource and AppInfoSource. Each binding builds its
     * own instance, so they share no state in memory.
     */
    @Provides
    @Singleton
    fun provideProductRepository(
        context: Context,
        elvirelApi: ElvirelApi,
        jsonDownloadClient: JsonDownloadClient
    ): CouponSource {
        return ElvirelRepository(context, elvirelApi, jsonDownloadClient)
    }

    /**
     * Dagger picks a provider by its return type, not by its method name, so this one supplies
     * CouponRepository whatever the method is called.
     */
    @Provides
    @Singleton
    fun provideNetworkRepository(
        context: Context,
        elvirelApi: ElvirelApi,
        jsonDownloadClient: JsonDownloadClient
    ): CouponRepository {
        return ElvirelRepository(context, elvirelApi, jsonDownloadClient)
    }

    /**
     * Arguments are passed by position: appTracker goes fourth and setAnalyticsCookieUseCase
     * fifth, the reverse of this method's parameter order.
     */
    @Provides
    @Singleton
    fun provideAppViewModel(
        compositeDisposable: CompositeDisposable,
        initializeAppEnvSettingsUseCase: NotificationSettingsMigrator,
        userStatusUseCase: UserStatusSource,
        setAnalyticsCookieUseCase: AnalyticsSource,
        appTracker: AnalyticsTracker,
        startRegistrationIntentServiceUseCase: PushNotificationEnabledUseCase
    ): AppInitializer {
        return AppInitializer(
            compositeDisposable,
            initializeAppEnvSettingsUseCase,
            userStatusUseCase,
            appTracker,
            setAnalyticsCookieUseCase,
            startRegistrationIntentServiceUseCase
        )
    }

    @Provides
    @Singleton
    fun provideAppTracker(context: Context): AnalyticsTracker {
        // The cast holds because provideApplicationContext binds App as Context. The first call
        // runs App's lazy tracker setup. If that yields null, this throws, and so does building
        // anything that needs the tracker, including AppInitializer, which App injects during
        // onCreate.
        return (context as App).tracker
            ?: throw Exception("GAのTrackerを取得できませんでした")
    }

    @Provides
    @Singleton
    fun provideAnalyticsRepository(firebaseEventLogger: ApiClient): AnalyticsRepository {
        // The parameter is the ApiClient binding, which provideFirebaseEventLogger supplies as a
        // FirebaseEventLogger built from the application context.
        return FirebaseAnalyticsRepository(firebaseEventLogger)
    }

    @Provides
    @Singleton
    fun provideCookieRepository(appCookieManager: WebCookieStore): WebDataStoreRepository {
        // Wraps the single WebCookieStore from provideAppCookieManager, so cookie reads and writes
        // through this repository go through that one store.
        return AppCookieRepository(appCookieManager)
    }

    @Provides
    @Singleton
    fun provideUserRepository(
        localDataStoreDataSource: PreferenceStore
    ): KeyValueRepository {
        // This provider and three others build separate NotificationSettingsDataRepository objects
        // for KeyValueRepository, DeepLinkParamsRepository, DataStoreRepository and
        // NotificationCategoryRepository. All four wrap the one PreferenceStore, so they share
        // stored values but no fields of their own.
        return NotificationSettingsDataRepository(localDataStoreDataSource)
    }

    @Provides
    @Singleton
    fun provideStorageRepository(localDataStoreDataSource: PreferenceStore): DeepLinkParamsRepository {
        return NotificationSettingsDataRepository(localDataStoreDataSource)
    }

    @Provides
    @Singleton
    fun provideDataStoreRepository(localDataStoreDataSource: PreferenceStore): DataStoreRepository {
        return NotificationSettingsDataRepository(localDataStoreDataSource)
    }

    @Provides
    @Singleton
    fun provideFirebaseEventLogger(context: Context): ApiClient {
        return FirebaseEventLogger(context)
    }

    @Provides
    @Singleton
    fun provideElvirelRepository(
        context: Context,
        elvirelApi: ElvirelApi,
        jsonDownloadClient: JsonDownloadClient
    ): OrderSource {
        return ElvirelRepository(context, elvirelApi, jsonDownloadClient)
    }

    @Provides
    @Singleton
    fun provideStoreRepository(
        context: Context,
        elvirelApi: ElvirelApi,
        jsonDownloadClient: JsonDownloadClient
    ): AppVersionCheckRepository {
        return ElvirelRepository(context, elvirelApi, jsonDownloadClient)
    }

    @Provides
    @Singleton
    fun provideLocalDataStoreRepository(localDataStoreDataSource: PreferenceStore): NotificationCategoryRepository {
        return NotificationSettingsDataRepository(localDataStoreDataSource)
    }

    @Provides
    @Singleton
    fun provideUserStatusRepository(
        context: Context,
        elvirelApi: ElvirelApi,
        jsonDownloadClient: JsonDownloadClient
    ): DeliveryCompanySource {
        return ElvirelRepository(context, elvirelApi, jsonDownloadClient)
    }

    @Provides
    @Singleton
    fun provideConnectivityRepository(connectivityManager: ConnectivityManager): NetworkStatus {
        // Takes the ConnectivityManager singleton from provideConnectivityManager.
        return NetworkStatusMonitor(connectivityManager)
    }

    @Provides
    @Singleton
    fun provideNotificationSettingsPresenter(
        putNotificationSettingsUseCase: NotificationSettingsUpdater,
        updatePushNotificationUseCase: ObservableFlag,
        tracker: AnalyticsTracker
    ): NotificationSettingItemFactory {
        // Shares the singleton AnalyticsTracker with AppInitializer, so both send through one
        // tracker.
        return NotificationSettingItemFactory(
            putNotificationSettingsUseCase,
            updatePushNotificationUseCase,
            tracker
        )
    }

    @Provides
    @Singleton
    fun provideGoogleServiceChecker(context: Context): PlayServiceSource {
        return PlayServiceChecker(context)
    }

    @Provides
    @Singleton
    fun provideLocalStorageManager(context: Context): PhotoFileSource {
        return PhotoFileCreator(context)
    }

    @Provides
    @Singleton
    fun provideRemoteConfigRepository(
        context: Context,
        elvirelApi: ElvirelApi,
        jsonDownloadClient: JsonDownloadClient
    ): AppInfoSource {
        return ElvirelRepository(context, elvirelApi, jsonDownloadClient)
    }

    @Provides
    @Singleton
    fun provideDeviceRepository(context: Context): PushNotificationRepository {
        return DeviceTokenRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun provideNotificationRepository(
        notificationManagerCompat: NotificationManagerCompat
    ): PushNotificationCheckRepository {
        return NotificationPermissionChecker(notificationManagerCompat)
    }

    @Provides
    @Singleton
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat {
        // Built from the application context; provideNotificationRepository receives this
        // instance.
        return NotificationManagerCompat.from(context)
    }

    @Provides
    @Singleton
    fun provideCouponState(): CouponViewTranslator {
        // Has no dependencies. As a singleton, its in-memory state is shared by every screen that
        // injects it.
        return CouponViewTranslator()
    }

    @Provides
    @Singleton
    fun provideDeviceServiceRepository(
        barcodeScanner: BarcodeSource,
        speechRecognizer: SpeechSource,
        googleServiceChecker: PlayServiceSource,
        localStorageManager: PhotoFileSource,
        shareUrlChooserImpl: ShareUrlChooserImpl
    ): DeviceRepository {
        // Combines the barcode, speech, Play services and photo file bindings from this module
        // with ShareUrlChooserImpl, which is requested as the concrete class.
        return DeviceGateway(
            barcodeScanner,
            speechRecognizer,
            googleServiceChecker,
            localStorageManager,
            shareUrlChooserImpl
        )
    }

    @Provides
    @Singleton
    fun provideTrackingRepository(): UserStatusRepository {
        // Has no dependencies. As a singleton, every UserStatusRepository consumer sees the same
        // in-memory state.
        return HomeHeaderState()
    }

    @Provides
    @Singleton
    fun provideSpeechRecognizer(context: Context): SpeechSource {
        return SpeechRecognizerSource(context)
    }

    @Provides
    @Singleton
    fun provideBarcodeScanner(context: Context): BarcodeSource {
        return BarcodeScanner(context)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(app: App): SharedPreferences {
        // Stored values live in this named private file, so changing the name would start from an
        // empty file and leave the old values behind.
        val prefs =
            app.getSharedPreferences("com.elvirel.monotarobasket_preferences", Context.MODE_PRIVATE)
        return prefs
    }

    @Provides
    @Singleton
    fun provideLocalDataStore(context: Context, sharedPreferences: SharedPreferences): PreferenceStore {
        // This store is the single PreferenceStore behind every NotificationSettingsDataRepository
        // binding.
        return SharedPrefsStore(context, sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideAppCookieManager(context: Context): WebCookieStore {
        return WebCookieStore(context)
    }

    @Provides
    @Singleton
    fun provideClipboardManager(context: Context): ClipboardManager {
        // Looked up on the application context. CLIPBOARD_SERVICE returns a ClipboardManager, so
        // the cast matches.
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    @Provides
    @Singleton
    fun provideClipboardRepository(manager: ClipboardManager): ClipboardRepository {
        return ClipboardTextCopier(manager)
    }

    @Provides
    @Singleton
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // CONNECTIVITY_SERVICE returns a ConnectivityManager, so the cast matches. One instance
        // serves the whole graph.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
