/*
 * Wires the application's object graph by hand and hands finished objects to the application, its
 * activities, services and fragments as they are created. The outer component builds its providers
 * once in initialize, in dependency order. Providers wrapped in DoubleCheck yield one shared
 * instance per component, while the private get methods assemble fresh objects on each call from
 * those providers and the stored modules. Injection runs top-down: inject(App) installs a
 * dispatching injector keyed by class, which picks a per-activity or per-service subcomponent
 * builder, and activity subcomponents add their own fragment entries to that map. Inner classes
 * reach outer providers through DaggerAppComponent.this, so the outer graph is complete before any
 * subcomponent exists.
 */
package com.elvirel.monotarobasket.application.di2;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.data.source.KeyValueRepository;
import app.data.source.AnalyticsRepository;
import app.data.source.AppVersionCheckRepository;
import app.data.source.NotificationCategoryRepository;
import app.data.source.ClipboardRepository;
import app.data.source.WebDataStoreRepository;
import app.data.source.CouponRepository;
import app.data.source.OrderSource;
import app.data.source.DeviceRepository;
import app.data.source.DataStoreRepository;
import app.data.source.NetworkStatus;
import app.data.source.PushNotificationCheckRepository;
import app.data.source.AppInfoSource;
import app.data.source.DeliveryCompanySource;
import app.data.source.CouponSource;
import app.data.source.PushNotificationRepository;
import app.data.source.UserStatusRepository;
import app.data.source.DeepLinkParamsRepository;
import app.analytics.notifications.AppVersionSource;
import app.analytics.notifications.CheckNetworkConnectionUseCase;
import app.analytics.notifications.NotificationInfoUseCase;
import app.analytics.notifications.FeatureEnabledUseCase;
import app.analytics.notifications.CopyTextToClipboardUseCase;
import app.analytics.notifications.AppVersionChecker;
import app.analytics.notifications.DeepLinkParamsProvider;
import app.analytics.notifications.CouponListSource;
import app.analytics.notifications.CurrentOrderSource;
import app.analytics.notifications.GooglePlayServiceSource;
import app.analytics.notifications.WebStoreFlagStore;
import app.analytics.notifications.PushNotificationCheckSource;
import app.analytics.notifications.NotificationSettingsSource;
import app.analytics.notifications.OrderSourceImpl;
import app.analytics.notifications.OrderHistorySource;
import app.analytics.notifications.PushTokenSource;
import app.analytics.notifications.UserStatusManager;
import app.analytics.notifications.NotificationSettingsMigrator;
import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ShareContentSource;
import app.analytics.notifications.AnalyticsSource;
import app.analytics.notifications.BarcodeSourceImpl;
import app.analytics.notifications.ObservableFlag;
import app.analytics.notifications.SyncWebDataStoreUseCase;
import app.analytics.notifications.WebStoreValueReader;
import app.analytics.notifications.NotificationSender;
import app.analytics.notifications.SpeechTextSource;
import app.analytics.notifications.PushNotificationEnabledUseCase;
import app.analytics.notifications.LogFirebaseUseCase;
import app.analytics.notifications.UserStatusSource;
import app.auth.biometric.usecase.SaveBiometricPasswordUseCase;
import app.auth.biometric.usecase.CreateCipherUseCase;
import app.auth.biometric.usecase.DecryptPasswordUseCase;
import app.auth.biometric.usecase.LocalAuthEnabledUseCase;
import app.auth.biometric.usecase.LocalAuthStatusUseCase;
import app.auth.biometric.usecase.SetLocalAuthUseCase;
import app.device.source.DeviceUriSource;
import app.device.source.DeviceFlagSource;
import app.deeplink.usecase.DeepLinkParamsUseCase;
import app.api.ApiClient;
import app.data.api.client.ElvirelApi;
import app.data.api.client.JsonDownloadClient;
import app.cookie.WebCookieStore;
import app.playservices.barcode.BarcodeSource;
import app.playservices.barcode.PlayServiceSource;
import app.photo.PhotoFileSource;
import app.speech.SpeechSource;
import app.storage.PreferenceStore;
import app.data.repository.NotificationSettingsDataRepository;
import app.data.repository.ScannerFactory;
import app.drawer.DrawerNavigation;
import app.basket.factory.WebViewFragment;
import app.core.base.ui.common.webview.WebViewFragment_MembersInjector;
import app.basket.factory.WebViewModel;
import app.basket.factory.FeatureFactory;

import com.google.common.collect.ImmutableMap;
import com.elvirel.monotarobasket.application.App;
import com.elvirel.monotarobasket.application.AppInitializer;
import com.elvirel.monotarobasket.application.ApplicationInjector;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.application.di.AppModule;
import com.elvirel.monotarobasket.application.di.RemoteGatewayFactory;
import com.elvirel.monotarobasket.application.di.ContextServiceFactory2;
import com.elvirel.monotarobasket.application.di.ProductFactory;
import com.elvirel.monotarobasket.application.di.HelperGatewayFactory;
import com.elvirel.monotarobasket.application.di.AppModelFactory;
import com.elvirel.monotarobasket.application.di.StorageFactory;
import com.elvirel.monotarobasket.application.di.ApiClientFactory;
import com.elvirel.monotarobasket.application.di.ClipboardManagerFactory;
import com.elvirel.monotarobasket.application.di.ConnectionSettingsFactory;
import com.elvirel.monotarobasket.application.di.ConnectivityManagerFactory;
import com.elvirel.monotarobasket.application.di.ContextFactory;
import com.elvirel.monotarobasket.application.di.SessionFactory;
import com.elvirel.monotarobasket.application.di.ContextStoreFactory;
import com.elvirel.monotarobasket.application.di.CouponPresenterFactory;
import com.elvirel.monotarobasket.application.di.ApiServiceFactory;
import com.elvirel.monotarobasket.application.di.RequestUseCaseFactory;
import com.elvirel.monotarobasket.application.di.ShareUrlServiceFactory;
import com.elvirel.monotarobasket.application.di.ContextSettingsFactory;
import com.elvirel.monotarobasket.application.di.ItemFactory;
import com.elvirel.monotarobasket.application.di.ContextStorageFactory;
import com.elvirel.monotarobasket.application.di.NetworkRepositoryFactory;
import com.elvirel.monotarobasket.application.di.NetworkConnectionCheckerFactory;
import com.elvirel.monotarobasket.application.di.NotificationGatewayFactory;
import com.elvirel.monotarobasket.application.di.PushNotificationSettingsRepositoryFactory;
import com.elvirel.monotarobasket.application.di.NotificationSettingViewModelFactory;
import com.elvirel.monotarobasket.application.di.BiometricAuthRepositoryFactory;
import com.elvirel.monotarobasket.application.di.ContextServiceFactory;
import com.elvirel.monotarobasket.application.di.LoggerSinkFactory;
import com.elvirel.monotarobasket.application.di.PrefsStoreFactory;
import com.elvirel.monotarobasket.application.di.DatabaseGatewayFactory;
import com.elvirel.monotarobasket.application.di.module.AppModule_ProvideSchedulerFactory;
import com.elvirel.monotarobasket.application.di.CartStorageFactory;
import com.elvirel.monotarobasket.application.di.SharedPreferencesFactory;
import com.elvirel.monotarobasket.application.di.ConfigFactory;
import com.elvirel.monotarobasket.application.di.QueryFactory;
import com.elvirel.monotarobasket.application.di.NetworkModule;
import com.elvirel.monotarobasket.application.di.OkHttpClientBuilderFactory;
import com.elvirel.monotarobasket.application.di.ApiClientFactory2;
import com.elvirel.monotarobasket.application.di.CartRepositoryFactory;
import com.elvirel.monotarobasket.application.di.MoshiFactory;
import com.elvirel.monotarobasket.application.di.OkHttpClientFactory;
import com.elvirel.monotarobasket.application.di.ApiServiceFactory2;
import com.elvirel.monotarobasket.application.di.CouponClientFactory;
import com.elvirel.monotarobasket.application.di.AppModule2;
import com.elvirel.monotarobasket.application.di.CheckoutFactory;
import com.elvirel.monotarobasket.application.di.NetworkControllerFactory;
import com.elvirel.monotarobasket.application.di.ManagerFactory;
import com.elvirel.monotarobasket.application.di.CommonComponentFactory;
import com.elvirel.monotarobasket.application.di.ScreenViewModelFactory;
import com.elvirel.monotarobasket.application.di.ProfileFactory;
import com.elvirel.monotarobasket.application.di.PutToWebStorageUseCaseFactory;
import com.elvirel.monotarobasket.application.di.SearchSessionFactory;
import com.elvirel.monotarobasket.application.di.CartSessionFactory;
import com.elvirel.monotarobasket.application.di.ShippingFactory;
import com.elvirel.monotarobasket.application.di.DataStoreWriterFactory;
import com.elvirel.monotarobasket.application.di.CartItemFactory;
import com.elvirel.monotarobasket.application.di.StoreUseCaseFactory;
import com.elvirel.monotarobasket.application.di.ViewModelFactory;
import com.elvirel.monotarobasket.application.di.DeviceHelperFactory;
import com.elvirel.monotarobasket.application.di.DeliveryFactory;
import com.elvirel.monotarobasket.application.di.DeviceTokenUseCaseFactory;
import com.elvirel.monotarobasket.application.di.CheckoutPresenterFactory;
import com.elvirel.monotarobasket.application.di.RouterUseCaseFactory;
import com.elvirel.monotarobasket.application.di.ListenerUseCaseFactory;
import com.elvirel.monotarobasket.application.di.MapperUseCaseFactory;
import com.elvirel.monotarobasket.application.di.UserStatusControllerFactory;
import com.elvirel.monotarobasket.application.di.BiometricAuthSettingsFactory;
import com.elvirel.monotarobasket.application.di.CheckoutFactory2;
import com.elvirel.monotarobasket.application.di.DataStoreReaderFactory;
import com.elvirel.monotarobasket.application.di.SettlementFactory;
import com.elvirel.monotarobasket.application.di.OrderUseCaseFactory;
import com.elvirel.monotarobasket.application.di.UseCaseFactory;
import com.elvirel.monotarobasket.application.di.RequireToAllowPushNotificationUseCaseFactory;
import com.elvirel.monotarobasket.application.di.UserStatusUseCaseFactory;
import com.elvirel.monotarobasket.application.di.BasketRepositoryFactory;
import com.elvirel.monotarobasket.application.di.CheckoutUseCaseFactory;
import com.elvirel.monotarobasket.application.di.SessionUseCaseFactory;
import com.elvirel.monotarobasket.application.di.PushNotificationControllerFactory;
import com.elvirel.monotarobasket.application.di.DeviceControllerFactory;
import com.elvirel.monotarobasket.application.di.ScreenPresenterFactory;
import com.elvirel.monotarobasket.application.di.CartUseCaseFactory;
import com.elvirel.monotarobasket.application.di.ItemUseCaseFactory;
import com.elvirel.monotarobasket.application.di.OrderFactory;
import com.elvirel.monotarobasket.application.di.UserFactory;
import com.elvirel.monotarobasket.application.di.module.service.ElvirelFCMListenerServiceSubcomponent;
import com.elvirel.monotarobasket.application.di.module.service.RegistrationIntentServiceSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.CouponListFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.LoginActivitySubcomponent;
import com.elvirel.monotarobasket.application.di.module.ui.LoginWebViewFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.LogoutActivitySubcomponent;
import com.elvirel.monotarobasket.application.di.module.ui.LogoutWebViewFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.NavigationModule;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.MainActivitySubcomponent;
import com.elvirel.monotarobasket.application.di.module.ui.MainWebViewFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.NotificationSettingListFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.OrderHistoryDetailFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.OrderHistoryListFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.module.ui.OrderItemsFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.module.ui.PaymentFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.SplashActivitySubcomponent;
import com.elvirel.monotarobasket.application.di.module.ui.TrackingFragmentSubcomponent;
import com.elvirel.monotarobasket.application.di.factory.subcomponent.UrlSchemeActivitySubcomponent;
import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;
import com.elvirel.monotarobasket.infrastructure.device.shareurlchooser.internal.ShareUrlChooserImpl;
import com.elvirel.monotarobasket.infrastructure.device.shareurlchooser.internal.ShareUrlChooserFactory;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationControllerFactory;
import com.elvirel.monotarobasket.presentation.common.navigation.DeepLinkHandler;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationPresenterFactory;
import com.elvirel.monotarobasket.presentation.common.urlscheme.UrlSchemeActivity;
import com.elvirel.monotarobasket.presentation.common.urlscheme.UrlSchemeActivityInjector;
import com.elvirel.monotarobasket.presentation.coupon.CouponListFragment;
import com.elvirel.monotarobasket.presentation.coupon.CouponListFragmentInjector;
import com.elvirel.monotarobasket.presentation.coupon.CouponViewModel;
import com.elvirel.monotarobasket.presentation.login.BiometricAuthViewModel;
import com.elvirel.monotarobasket.presentation.login.LoginActivity;
import com.elvirel.monotarobasket.presentation.login.LoginActivityInjector;
import com.elvirel.monotarobasket.presentation.login.LoginPresenter;
import com.elvirel.monotarobasket.presentation.login.LoginPresenterFactory;
import com.elvirel.monotarobasket.presentation.logout.LogoutActivity;
import com.elvirel.monotarobasket.presentation.logout.LogoutActivity_MembersInjector;
import com.elvirel.monotarobasket.presentation.logout.LogoutViewModel;
import com.elvirel.monotarobasket.presentation.main.MainActivity;
import com.elvirel.monotarobasket.presentation.main.MainActivityViewModel;
import com.elvirel.monotarobasket.presentation.main.MainActivityViewModel_Factory;
import com.elvirel.monotarobasket.presentation.main.MainActivity_MembersInjector;
import com.elvirel.monotarobasket.presentation.main.UserStatusViewModel;
import com.elvirel.monotarobasket.presentation.main.UserCouponViewModel;
import com.elvirel.monotarobasket.presentation.main.BasketViewModel;
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingListFragment;
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingListBindings;
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingListViewModel;
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingItemFactory;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.OrderHistoryDetailFragment;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.OrderHistoryDetailFragmentInjector;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.OrderHistoryDetailViewModel;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderItemListFragment;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ItemBindings;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderDetailRowBuilder;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.RowList;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.RowListProvider;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderFormNumber;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderInfoFragment;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.SummaryBindings;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentList;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentListProvider;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.HeaderItem;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.OrderShipListFragment;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailMembersInjector;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailViewModel;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailViewModel_Factory;
import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListFragment;
import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListFragmentInjector;
import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListViewModel;
import com.elvirel.monotarobasket.presentation.service.push.fcm.ElvirelFCMListenerService;
import com.elvirel.monotarobasket.presentation.service.push.fcm.ElvirelFCMListenerService_MembersInjector;
import com.elvirel.monotarobasket.presentation.service.push.fcm.PushViewModel;
import com.elvirel.monotarobasket.presentation.service.push.fcm.RegistrationIntentService;
import com.elvirel.monotarobasket.presentation.service.push.fcm.RegistrationIntentService_MembersInjector;
import com.elvirel.monotarobasket.presentation.service.push.fcm.RegistrationViewModel;
import com.elvirel.monotarobasket.presentation.splash.SplashActivity;
import com.elvirel.monotarobasket.presentation.splash.SplashActivity_MembersInjector;
import com.squareup.moshi.Moshi;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Keeps the two modules and the application for the private get methods, which run at injection
 * time, plus one Provider field per binding that other providers or subcomponents share. The
 * provider fields are assigned only inside initialize and are not reassigned afterwards, so a
 * subcomponent always sees the same provider objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the get methods and by every inner class that calls
   * AppModule_ProvideSchedulerFactory.provideScheduler, so it must be set before any injection
   * happens.
   */
  private final AppModule appModule;

  /**
   * The AppModule2 instance that the use-case factories take as their first argument; kept so the
   * get methods can build use cases directly without going through a provider field.
   */
  private final AppModule2 componentModule;

  /**
   * Kept so getContext can derive a Context on demand, separately from app2Provider, which wraps
   * the same object for the provider graph.
   */
  private final App app;

  /**
   * Like the six builder providers that follow, this one hands out a new subcomponent builder on
   * each get(); the dispatching injectors look it up by the class being injected, and the
   * builder's create then makes a new subcomponent for that one object.
   */
  private Provider<UrlSchemeActivitySubcomponent.Builder> urlSchemeActivitySubcomponentBuilderProvider;

  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<LogoutActivitySubcomponent.Builder> logoutActivitySubcomponentBuilderProvider;

  private Provider<ElvirelFCMListenerServiceSubcomponent.Builder> elvirelFCMListenerServiceSubcomponentBuilderProvider;

  private Provider<RegistrationIntentServiceSubcomponent.Builder> registrationIntentServiceSubcomponentBuilderProvider;

  /**
   * Wraps the App given to the builder, so every get() returns that same object; contextProvider
   * and sharedPreferencesProvider are derived from it.
   */
  private Provider<App> app2Provider;

  private Provider<Context> contextProvider;

  /**
   * Scoped, so every PreferenceStore built in this component, whether through
   * preferenceStoreProvider or getPreferenceStore, wraps this one SharedPreferences object.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Not scoped; the scoped repositories built from it keep whichever store they received on their
   * first get(), while other consumers may receive different PreferenceStore objects over the same
   * preferences.
   */
  private Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Scoped; read by checkAppConfigUseCaseProvider, getAppSettingUseCaseProvider,
   * checkNotificationSettingUseCaseProvider and getInitializeAppDataUseCase, so all of them see
   * one repository.
   */
  private Provider<NotificationCategoryRepository> appSettingRepositoryProvider;

  private Provider<KeyValueRepository> accountRepositoryProvider;

  /**
   * Scoped and built from the module alone; session reads and session updates both wrap this
   * provider, so they act on one repository per component.
   */
  private Provider<UserStatusRepository> sessionRepositoryProvider;

  /**
   * Scoped; both HTTP client builder providers and cookieRepositoryProvider are created from this
   * one provider, so the network stacks and the cookie use cases share a single WebCookieStore per
   * component.
   */
  private Provider<WebCookieStore> cookieStoreProvider;

  /**
   * Scoped; view models, injectors and use cases across all subcomponents call get() on this field
   * and so receive the same tracker object.
   */
  private Provider<AnalyticsTracker> trackerProvider;

  private Provider<PushNotificationRepository> pushTokenRepositoryProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<NetworkStatus> networkRepositoryProvider;

  /**
   * Typed as the AndroidX NotificationManagerCompat; scoped, and the only input to
   * notificationRepositoryProvider.
   */
  private Provider<androidx.core.app.NotificationManagerCompat> notificationManagerProvider;

  private Provider<PushNotificationCheckRepository> notificationRepositoryProvider;

  /**
   * Scoped and fed by the scoped session repository; fragment view models call get() on this field
   * directly, so they all share one instance.
   */
  private Provider<app.analytics.notifications.UserStatusRepository> getSessionUseCaseProvider;

  private Provider<DataStoreRepository> loginStateRepositoryProvider;

  private Provider<WebStoreFlagStore> getLoginStateUseCaseProvider;

  /**
   * Declared over CompositeDisposable and not scoped; the get methods and inner classes do not go
   * through it but call AppModule_ProvideSchedulerFactory.provideScheduler with the stored module,
   * while the provider-based factories receive this field.
   */
  private Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  private Provider<CheckNetworkConnectionUseCase> checkNetworkConnectionUseCaseProvider;

  private Provider<PushNotificationCheckSource> getNotificationEnabledUseCaseProvider;

  private Provider<PushTokenSource> getPushTokenUseCaseProvider;

  /**
   * Built through ScannerFactory over the unscoped preference store; the get methods do not use it
   * but construct NotificationSettingsDataRepository directly in getUserDataStore.
   */
  private Provider<NotificationSettingsDataRepository> userDataStoreProvider;

  private Provider<LocalAuthStatusUseCase> isBiometricEnabledUseCaseProvider;

  private Provider<SetLocalAuthUseCase> setBiometricEnabledUseCaseProvider;

  private Provider<BarcodeSource> browserLauncherProvider;

  private Provider<SpeechSource> phoneCallerProvider;

  private Provider<PlayServiceSource> externalAppLauncherProvider;

  private Provider<PhotoFileSource> mailLauncherProvider;

  private Provider<ShareUrlChooserImpl> shareUrlChooserImplProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<GooglePlayServiceSource> getDeviceInfoUseCaseProvider;

  /**
   * One of two parallel HTTP stacks, mobile and web: an unscoped client builder, a scoped Retrofit
   * and a scoped service. Both stacks share moshiProvider and cookieStoreProvider.
   */
  private Provider<okhttp3.OkHttpClient.Builder> mobileApiHttpClientProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<retrofit2.Retrofit> mobileApiRetrofitProvider;

  private Provider<ElvirelApi> mobileApiServiceProvider;

  private Provider<okhttp3.OkHttpClient.Builder> webApiHttpClientProvider;

  private Provider<retrofit2.Retrofit> webApiRetrofitProvider;

  private Provider<JsonDownloadClient> webApiServiceProvider;

  /**
   * Scoped, like the coupon, device registration, order history, order detail and notification
   * setting repositories; each of these takes both the mobile and the web API service.
   */
  private Provider<AppVersionCheckRepository> appConfigRepositoryProvider;

  private Provider<AppVersionSource> checkAppConfigUseCaseProvider;

  private Provider<AppVersionChecker> getAppSettingUseCaseProvider;

  private Provider<UserStatusSource> updateSessionUseCaseProvider;

  private Provider<CouponRepository> couponRepositoryProvider;

  private Provider<app.analytics.notifications.BarcodeSource> openBrowserUseCaseProvider;

  private Provider<ShareContentSource> makePhoneCallUseCaseProvider;

  private Provider<SpeechTextSource> sendMailUseCaseProvider;

  private Provider<WebStoreValueReader> saveLoginStateUseCaseProvider;

  /**
   * Typed by app.data.source.OrderSource; the fully qualified
   * app.analytics.notifications.OrderSource used by getOrderDetailUseCase is a different type with
   * the same simple name.
   */
  private Provider<OrderSource> deviceRegistrationRepositoryProvider;

  private Provider<ObservableFlag> registerDeviceUseCaseProvider;

  private Provider<NotificationInfoUseCase> checkNotificationSettingUseCaseProvider;

  private Provider<ApiClient> analyticsClientProvider;

  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private Provider<DeepLinkParamsRepository> userAttributeRepositoryProvider;

  private Provider<LogFirebaseUseCase> trackUserPropertyUseCaseProvider;

  private Provider<WebDataStoreRepository> cookieRepositoryProvider;

  private Provider<DeepLinkParamsProvider> getCookiesUseCaseProvider;

  private Provider<DeepLinkParamsUseCase> getUserSettingsUseCaseProvider;

  private Provider<DeviceFlagSource> shareUrlUseCaseProvider;

  private Provider<DeviceUriSource> openExternalAppUseCaseProvider;

  private Provider<LocalAuthEnabledUseCase> getBiometricStatusUseCaseProvider;

  private Provider<CouponSource> orderHistoryRepositoryProvider;

  private Provider<DeliveryCompanySource> orderDetailRepositoryProvider;

  private Provider<ClipboardManager> clipboardManagerProvider;

  private Provider<ClipboardRepository> clipboardRepositoryProvider;

  private Provider<CopyTextToClipboardUseCase> copyToClipboardUseCaseProvider;

  private Provider<AppInfoSource> notificationSettingRepositoryProvider;

  private Provider<SyncWebDataStoreUseCase> saveCookiesUseCaseProvider;

  private Provider<FeatureEnabledUseCase> clearWebStorageUseCaseProvider;

  private Provider<PushNotificationEnabledUseCase> syncPushTokenUseCaseProvider;

  /**
   * Not scoped; the get methods bypass it and call CommonComponentFactory.provideCommon directly
   * each time they need an EncryptionHelper.
   */
  private Provider<EncryptionHelper> cipherProviderProvider;

  private Provider<SaveBiometricPasswordUseCase> clearCredentialUseCaseProvider;


  /**
   * Reachable only through Builder.build. The fields are assigned before initialize runs;
   * initialize reads only its parameters, while the get methods and inner classes read these
   * fields later, at injection time.
   */
  private DaggerAppComponent(AppModule2 componentModuleParam, AppModule appModuleParam,
      NetworkModule networkModuleParam, App appParam) {
    this.appModule = appModuleParam;
    this.componentModule = componentModuleParam;
    this.app = appParam;
    initialize(componentModuleParam, appModuleParam, networkModuleParam, appParam);
  }

  /**
   * Entry point for creating the component; setApp must be called on the returned builder before
   * build, otherwise build throws IllegalStateException.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Pairs a freshly built user data store with an EncryptionHelper from the module; each call
   * returns a new combination, and the three web view fragment subcomponents pass it into
   * BiometricAuthViewModel.
   */
  private DecryptPasswordUseCase getEncryptCredentialUseCase() {
    return CartSessionFactory.provide(componentModule,
        getUserDataStore(), CommonComponentFactory.provideCommon(componentModule));
  }

  /**
   * Wraps the scoped order detail repository; OrderHistoryDetailViewModel receives this together
   * with getOrderDetailUseCase, so both use cases act on the same repository instance.
   */
  private CurrentOrderSource getDeliveryStatusUseCase() {
    return ViewModelFactory.provide(componentModule,
        orderDetailRepositoryProvider.get());
  }

  /**
   * Direct counterpart of updateSessionUseCaseProvider over the same scoped session repository;
   * used when assembling the AppInitializer.
   */
  private UserStatusSource getUpdateSessionUseCase() {
    return UserFactory.provide(componentModule,
        sessionRepositoryProvider.get());
  }

  /**
   * Direct counterpart of analyticsClientProvider; it is not scoped, so each call asks the module
   * again with the current Context.
   */
  private ApiClient getAnalyticsClient() {
    return ContextServiceFactory2.provideContextService(appModule, getContext());
  }

  /**
   * Builds on a new analytics client per call, so each getTrackUserPropertyUseCase call receives
   * its own repository and client.
   */
  private AnalyticsRepository getAnalyticsRepository() {
    return ProductFactory.provideProduct(appModule, getAnalyticsClient());
  }

  /**
   * Order matters here because each factory captures the provider fields it is given at create
   * time: networkRepositoryProvider is created from connectivityManagerProvider, so the latter
   * must be assigned first. If the two steps were swapped, a null field would be passed and
   * captured, and the failure would only show when the repository is first requested.
   */
  private void initialize(final AppModule2 componentModuleParam, final AppModule appModuleParam,
      final NetworkModule networkModuleParam, final App appParam) {
    // Anonymous providers keep no state of their own; they capture the outer instance, so the
    // builders they return can reach the component's providers.
    this.urlSchemeActivitySubcomponentBuilderProvider = new Provider<UrlSchemeActivitySubcomponent.Builder>() {
      @Override
      public UrlSchemeActivitySubcomponent.Builder get() {
        return new UrlSchemeActivitySubcomponentBuilder();
      }
    };
    this.splashActivitySubcomponentBuilderProvider = new Provider<SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.logoutActivitySubcomponentBuilderProvider = new Provider<LogoutActivitySubcomponent.Builder>() {
      @Override
      public LogoutActivitySubcomponent.Builder get() {
        return new LogoutActivitySubcomponentBuilder();
      }
    };
    this.elvirelFCMListenerServiceSubcomponentBuilderProvider = new Provider<ElvirelFCMListenerServiceSubcomponent.Builder>() {
      @Override
      public ElvirelFCMListenerServiceSubcomponent.Builder get() {
        return new ElvirelFCMListenerServiceSubcomponentBuilder();
      }
    };
    this.registrationIntentServiceSubcomponentBuilderProvider = new Provider<RegistrationIntentServiceSubcomponent.Builder>() {
      @Override
      public RegistrationIntentServiceSubcomponent.Builder get() {
        return new RegistrationIntentServiceSubcomponentBuilder();
      }
    };
    // Root of the provider graph; contextProvider and sharedPreferencesProvider are derived from
    // the application instance given to the builder.
    this.app2Provider = InstanceFactory.create(appParam);
    this.contextProvider = ContextFactory.create(appModuleParam, app2Provider);
    // Scoped, while the preference store built on it in the next step is not; this keeps one
    // SharedPreferences behind every store.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, app2Provider));
    this.preferenceStoreProvider = PrefsStoreFactory.create(appModuleParam, contextProvider, sharedPreferencesProvider);
    // Both this repository and the next one are scoped over the unscoped preference store, so each
    // keeps the store it received on its first get().
    this.appSettingRepositoryProvider = DoubleCheck.provider(StorageFactory.create(appModuleParam, preferenceStoreProvider));
    this.accountRepositoryProvider = DoubleCheck.provider(RemoteGatewayFactory.create(appModuleParam, preferenceStoreProvider));
    // Takes only the module; getSessionUseCaseProvider, updateSessionUseCaseProvider and
    // getUpdateSessionUseCase all wrap this scoped provider.
    this.sessionRepositoryProvider = DoubleCheck.provider(CartStorageFactory.create(appModuleParam));
    this.cookieStoreProvider = DoubleCheck.provider(ContextStoreFactory.create(appModuleParam, contextProvider));
    this.trackerProvider = DoubleCheck.provider(ConfigFactory.create(appModuleParam, contextProvider));
    // Scoped; the get-push-token, register-device, sync-push-token and save-push-token use cases
    // all wrap this one repository.
    this.pushTokenRepositoryProvider = DoubleCheck.provider(DatabaseGatewayFactory.create(appModuleParam, contextProvider));
    this.connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(appModuleParam, contextProvider));
    // Must follow connectivityManagerProvider, which it captures; both are scoped.
    this.networkRepositoryProvider = DoubleCheck.provider(NetworkRepositoryFactory.create(appModuleParam, connectivityManagerProvider));
    // Although created by NetworkConnectionCheckerFactory, this provider yields the
    // NotificationManagerCompat that the next line turns into the notification repository.
    this.notificationManagerProvider = DoubleCheck.provider(NetworkConnectionCheckerFactory.create(appModuleParam, contextProvider));
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationGatewayFactory.create(appModuleParam, notificationManagerProvider));
    this.getSessionUseCaseProvider = DoubleCheck.provider(UserStatusControllerFactory.create(componentModuleParam, sessionRepositoryProvider));
    // Not scoped; the read and save login state use cases each get a repository from this provider
    // rather than sharing one.
    this.loginStateRepositoryProvider = ItemFactory.create(appModuleParam, preferenceStoreProvider);
    this.getLoginStateUseCaseProvider = DeliveryFactory.create(componentModuleParam, loginStateRepositoryProvider);
    // Only the module is passed, so anything that needs the module's scheduler value can get it
    // without other bindings.
    this.schedulerProvider = AppModule_ProvideSchedulerFactory.create(appModuleParam);
    this.checkNetworkConnectionUseCaseProvider = NetworkControllerFactory.create(componentModuleParam, networkRepositoryProvider);
    this.getNotificationEnabledUseCaseProvider = DeviceTokenUseCaseFactory.create(componentModuleParam, notificationRepositoryProvider);
    this.getPushTokenUseCaseProvider = MapperUseCaseFactory.create(componentModuleParam, pushTokenRepositoryProvider);
    // ScannerFactory takes no module, only the preference store provider; the biometric use cases
    // and getUserSettingsUseCaseProvider in this method wrap this result.
    this.userDataStoreProvider = ScannerFactory.create(preferenceStoreProvider);
    this.isBiometricEnabledUseCaseProvider = DataStoreReaderFactory.create(componentModuleParam, userDataStoreProvider);
    this.setBiometricEnabledUseCaseProvider = ScreenPresenterFactory.create(componentModuleParam, userDataStoreProvider);
    // This and the next four providers each depend only on the Context; they are the inputs to
    // deviceRepositoryProvider below.
    this.browserLauncherProvider = ApiClientFactory.create(appModuleParam, contextProvider);
    this.phoneCallerProvider = LoggerSinkFactory.create(appModuleParam, contextProvider);
    this.externalAppLauncherProvider = ContextSettingsFactory.create(appModuleParam, contextProvider);
    this.mailLauncherProvider = ContextStorageFactory.create(appModuleParam, contextProvider);
    this.shareUrlChooserImplProvider = ShareUrlChooserFactory.create(contextProvider);
    // Not scoped, so this provider does no caching of its own; the open-browser, phone-call, mail,
    // share-URL, external-app and device-info use cases are all created over it.
    this.deviceRepositoryProvider = ShareUrlServiceFactory.create(appModuleParam, browserLauncherProvider,
        phoneCallerProvider, externalAppLauncherProvider, mailLauncherProvider, shareUrlChooserImplProvider);
    // Feeds MainActivityViewModel, which is the only consumer of this provider in this component.
    this.getDeviceInfoUseCaseProvider = DeviceHelperFactory.create(componentModuleParam, deviceRepositoryProvider);
    // Takes the Context and the scoped cookie store; the web stack's builder below is created from
    // the same two inputs.
    this.mobileApiHttpClientProvider = OkHttpClientBuilderFactory.create(networkModuleParam, contextProvider, cookieStoreProvider);
    // Scoped; the mobile and web Retrofit providers both receive this one Moshi provider.
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(networkModuleParam));
    // Retrofit and the service built from it are scoped, so the mobile API service is one object
    // per component.
    this.mobileApiRetrofitProvider = DoubleCheck.provider(ApiClientFactory2.create(networkModuleParam, mobileApiHttpClientProvider, moshiProvider));
    this.mobileApiServiceProvider = DoubleCheck.provider(CartRepositoryFactory.create(networkModuleParam, mobileApiRetrofitProvider));
    // Mirrors the mobile stack but uses OkHttpClientFactory, ApiServiceFactory2 and
    // CouponClientFactory to produce the web API service.
    this.webApiHttpClientProvider = OkHttpClientFactory.create(networkModuleParam, contextProvider, cookieStoreProvider);
    this.webApiRetrofitProvider = DoubleCheck.provider(ApiServiceFactory2.create(networkModuleParam, webApiHttpClientProvider, moshiProvider));
    this.webApiServiceProvider = DoubleCheck.provider(CouponClientFactory.create(networkModuleParam, webApiRetrofitProvider));
    // Scoped and built from the Context plus both API services; checkAppConfigUseCaseProvider
    // combines it with the app setting repository.
    this.appConfigRepositoryProvider = DoubleCheck.provider(HelperGatewayFactory.create(appModuleParam, contextProvider,
        mobileApiServiceProvider, webApiServiceProvider));
    this.checkAppConfigUseCaseProvider = CheckoutFactory.create(componentModuleParam, appConfigRepositoryProvider,
        appSettingRepositoryProvider);
    this.getAppSettingUseCaseProvider = ShippingFactory.create(componentModuleParam, appSettingRepositoryProvider);
    this.updateSessionUseCaseProvider = UserFactory.create(componentModuleParam, sessionRepositoryProvider);
    // Scoped; getCouponsUseCase wraps it for CouponViewModel.
    this.couponRepositoryProvider = DoubleCheck.provider(ApiServiceFactory.create(appModuleParam, contextProvider,
        mobileApiServiceProvider, webApiServiceProvider));
    // This and the next two use cases all wrap deviceRepositoryProvider and are passed into the
    // web view model factories.
    this.openBrowserUseCaseProvider = RequireToAllowPushNotificationUseCaseFactory.create(componentModuleParam, deviceRepositoryProvider);
    this.makePhoneCallUseCaseProvider = OrderUseCaseFactory.create(componentModuleParam, deviceRepositoryProvider);
    this.sendMailUseCaseProvider = DeviceControllerFactory.create(componentModuleParam, deviceRepositoryProvider);
    this.saveLoginStateUseCaseProvider = SessionUseCaseFactory.create(componentModuleParam, loginStateRepositoryProvider);
    // Scoped; registerDeviceUseCaseProvider combines it with the push token repository and the
    // user data store.
    this.deviceRegistrationRepositoryProvider = DoubleCheck.provider(RequestUseCaseFactory.create(appModuleParam,
        contextProvider, mobileApiServiceProvider, webApiServiceProvider));
    this.registerDeviceUseCaseProvider = BasketRepositoryFactory.create(componentModuleParam, pushTokenRepositoryProvider,
        deviceRegistrationRepositoryProvider, userDataStoreProvider);
    // Combines the notification repository with the app setting repository, both scoped, so it
    // shares their instances with other use cases.
    this.checkNotificationSettingUseCaseProvider = ManagerFactory.create(componentModuleParam,
        notificationRepositoryProvider, appSettingRepositoryProvider);
    // Analytics client, analytics repository, user attribute repository and the
    // track-user-property use case are all unscoped, so this provider chain does no caching of its
    // own.
    this.analyticsClientProvider = ContextServiceFactory2.create(appModuleParam, contextProvider);
    this.analyticsRepositoryProvider = ProductFactory.create(appModuleParam, analyticsClientProvider);
    this.userAttributeRepositoryProvider = QueryFactory.create(appModuleParam, preferenceStoreProvider);
    this.trackUserPropertyUseCaseProvider = OrderFactory.create(componentModuleParam,
        analyticsRepositoryProvider, userAttributeRepositoryProvider);
    // Not scoped itself, but built over the scoped cookie store; getCookiesUseCaseProvider and
    // saveCookiesUseCaseProvider wrap it.
    this.cookieRepositoryProvider = SessionFactory.create(appModuleParam, cookieStoreProvider);
    this.getCookiesUseCaseProvider = CartItemFactory.create(componentModuleParam, cookieRepositoryProvider);
    // Passed into each NavigationPresenterFactory call, that is into the web navigation handler of
    // every activity subcomponent.
    this.getUserSettingsUseCaseProvider = BiometricAuthSettingsFactory.create(componentModuleParam, userDataStoreProvider);
    this.shareUrlUseCaseProvider = CartUseCaseFactory.create(componentModuleParam, deviceRepositoryProvider);
    this.openExternalAppUseCaseProvider = UserStatusUseCaseFactory.create(componentModuleParam, deviceRepositoryProvider);
    this.getBiometricStatusUseCaseProvider = DataStoreWriterFactory.create(componentModuleParam, userDataStoreProvider);
    // Scoped; getOrderHistoryListUseCase wraps it for OrderHistoryListViewModel.
    this.orderHistoryRepositoryProvider = DoubleCheck.provider(ContextServiceFactory.create(appModuleParam, contextProvider,
        mobileApiServiceProvider, webApiServiceProvider));
    // Scoped; both getOrderDetailUseCase and getDeliveryStatusUseCase wrap this one repository.
    this.orderDetailRepositoryProvider = DoubleCheck.provider(BiometricAuthRepositoryFactory.create(appModuleParam, contextProvider,
        mobileApiServiceProvider, webApiServiceProvider));
    // The clipboard manager is scoped, but the repository and the use case built on it are not;
    // copyToClipboardUseCaseProvider feeds ShipDetailViewModel.
    this.clipboardManagerProvider = DoubleCheck.provider(ClipboardManagerFactory.create(appModuleParam, contextProvider));
    this.clipboardRepositoryProvider = ConnectionSettingsFactory.create(appModuleParam, clipboardManagerProvider);
    this.copyToClipboardUseCaseProvider = PutToWebStorageUseCaseFactory.create(componentModuleParam, clipboardRepositoryProvider);
    // Scoped; getNotificationSettingsUseCase pairs it with a fresh user data store.
    this.notificationSettingRepositoryProvider = DoubleCheck.provider(PushNotificationSettingsRepositoryFactory.create(appModuleParam,
        contextProvider, mobileApiServiceProvider, webApiServiceProvider));
    this.saveCookiesUseCaseProvider = CheckoutUseCaseFactory.create(componentModuleParam, cookieRepositoryProvider);
    // Takes only the module, so it depends on no other binding in this component.
    this.clearWebStorageUseCaseProvider = ProfileFactory.create(componentModuleParam);
    // The sync-push-token use case also has a direct counterpart, getSyncPushTokenUseCase, used by
    // the app initializer and PushViewModel.
    this.syncPushTokenUseCaseProvider = ItemUseCaseFactory.create(componentModuleParam, pushTokenRepositoryProvider);
    // Unscoped; clearCredentialUseCaseProvider below combines it with the user data store.
    this.cipherProviderProvider = CommonComponentFactory.create(componentModuleParam);
    this.clearCredentialUseCaseProvider = ScreenViewModelFactory.create(componentModuleParam, userDataStoreProvider,
        cipherProviderProvider);
  }

  /**
   * Only getApplicationInjector calls this; it combines the two scoped preference-backed
   * repositories with a freshly built preference store.
   */
  private NotificationSettingsMigrator getInitializeAppDataUseCase() {
    return CheckoutFactory2.provideCheckout(componentModule,
        appSettingRepositoryProvider.get(), accountRepositoryProvider.get(), getPreferenceStore());
  }

  /**
   * Each call builds a new dispatching injector and a new AppInitializer; the injector set here is
   * the one activities and services resolve through when they inject themselves.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    ApplicationInjector.setInitializer(instance, getApplicationInjector());
    return instance;
  }

  /**
   * Returns a new PreferenceStore per call, but each one wraps the same scoped SharedPreferences.
   */
  private PreferenceStore getPreferenceStore() {
    return PrefsStoreFactory.provide(appModule, getContext(), sharedPreferencesProvider.get());
  }

  /**
   * Direct counterpart of trackUserPropertyUseCaseProvider; each call builds a new analytics
   * repository and a new user attribute repository.
   */
  private LogFirebaseUseCase getTrackUserPropertyUseCase() {
    return OrderFactory.provideOrder(componentModule,
        getAnalyticsRepository(), getUserAttributeRepository());
  }

  // Injector factories keyed by the activity or service class they inject.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The expected size matches the seven puts. The builder is raw so that typed builder providers
    // can be stored in a map declared over AndroidInjector.Factory; ImmutableMap's build throws
    // IllegalArgumentException if the same class key is put twice.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
    builder.put(UrlSchemeActivity.class, urlSchemeActivitySubcomponentBuilderProvider);
    builder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
    builder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
    builder.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
    builder.put(LogoutActivity.class, logoutActivitySubcomponentBuilderProvider);
    builder.put(ElvirelFCMListenerService.class, elvirelFCMListenerServiceSubcomponentBuilderProvider);
    builder.put(RegistrationIntentService.class, registrationIntentServiceSubcomponentBuilderProvider);
    return builder.build();
  }

  /**
   * Built through the AppModule, not the AppModule2, from the is-logged-in use case, a
   * register-device use case and the scoped tracker.
   */
  private NotificationSettingItemFactory getNotificationSettingSynchronizer() {
    return NotificationSettingViewModelFactory.provideNotificationSettingViewModel(appModule,
        getIsLoggedInUseCase(), getRegisterDeviceUseCase(), trackerProvider.get());
  }

  /**
   * Same inputs as getEncryptCredentialUseCase, a fresh user data store plus a module-provided
   * EncryptionHelper, but assembled through SearchSessionFactory.
   */
  private CreateCipherUseCase getDecryptCredentialUseCase() {
    return SearchSessionFactory.provide(componentModule,
        getUserDataStore(), CommonComponentFactory.provideCommon(componentModule));
  }

  /**
   * Wraps a freshly built user data store; its only caller is getNotificationSettingSynchronizer.
   */
  private NotificationSettingsUpdater getIsLoggedInUseCase() {
    return SettlementFactory.provideSettlement(componentModule, getUserDataStore());
  }

  /**
   * Used by CouponViewModel and the URL-scheme NavigationController; each call builds a new login
   * state repository over a new preference store.
   */
  private WebStoreFlagStore getLoginStateUseCase() {
    return DeliveryFactory.provideDelivery(componentModule, getLoginStateRepository());
  }

  /**
   * Only PushViewModel uses this; it wraps the scoped push token repository.
   */
  private NotificationSender getSavePushTokenUseCase() {
    return PushNotificationControllerFactory.proxyProvidePushNotificationController(componentModule,
        pushTokenRepositoryProvider.get());
  }

  /**
   * Direct counterpart of getNotificationEnabledUseCaseProvider, used by the URL-scheme
   * NavigationController.
   */
  private PushNotificationCheckSource getNotificationEnabledUseCase() {
    return DeviceTokenUseCaseFactory.provideUseCase(componentModule,
        notificationRepositoryProvider.get());
  }

  /**
   * Direct counterpart of getUserSettingsUseCaseProvider, used by the main activity's
   * DeepLinkHandler.
   */
  private DeepLinkParamsUseCase getUserSettingsUseCase() {
    return BiometricAuthSettingsFactory.provideUseCase(componentModule, getUserDataStore());
  }

  /**
   * Wraps a new cookie repository that is itself built over the scoped cookie store; the
   * AppInitializer receives it.
   */
  private AnalyticsSource getMigrateCookiesUseCase() {
    return UseCaseFactory.provideUseCase(componentModule, getCookieRepository());
  }

  /**
   * Shared by the AppInitializer and PushViewModel, though each call returns a new use case over
   * the same scoped push token repository.
   */
  private PushNotificationEnabledUseCase getSyncPushTokenUseCase() {
    return ItemUseCaseFactory.provide(componentModule,
        pushTokenRepositoryProvider.get());
  }

  /**
   * Used by BiometricAuthViewModel in the three web view fragment subcomponents and by the
   * URL-scheme NavigationController.
   */
  private SetLocalAuthUseCase getSetBiometricEnabledUseCase() {
    return ScreenPresenterFactory.provide(componentModule,
        getUserDataStore());
  }

  /**
   * Combines a fresh user data store with a module-provided EncryptionHelper, like the encrypt and
   * decrypt use cases.
   */
  private SaveBiometricPasswordUseCase getClearCredentialUseCase() {
    return ScreenViewModelFactory.provide(componentModule,
        getUserDataStore(), CommonComponentFactory.provideCommon(componentModule));
  }

  /**
   * Called by RegistrationViewModel, NotificationSettingListViewModel and
   * getNotificationSettingSynchronizer; each call builds over a new user data store but the scoped
   * push token and device registration repositories.
   */
  private ObservableFlag getRegisterDeviceUseCase() {
    return BasketRepositoryFactory.provide(componentModule,
        pushTokenRepositoryProvider.get(), deviceRegistrationRepositoryProvider.get(), getUserDataStore());
  }

  /**
   * Not scoped; each call wraps the one scoped cookie store.
   */
  private WebDataStoreRepository getCookieRepository() {
    return SessionFactory.provide(appModule, cookieStoreProvider.get());
  }

  /**
   * Argument order is positional: scheduler value, data migrator, session updater, cookie
   * migrator, tracker, push token sync. Each call builds a fresh AppInitializer and fresh use
   * cases.
   */
  private AppInitializer getApplicationInjector() {
    return AppModelFactory.provide(appModule,
        AppModule_ProvideSchedulerFactory.provideScheduler(appModule), getInitializeAppDataUseCase(),
        getUpdateSessionUseCase(), getMigrateCookiesUseCase(), trackerProvider.get(), getSyncPushTokenUseCase());
  }

  /**
   * Direct counterpart of isBiometricEnabledUseCaseProvider, used only by the URL-scheme
   * NavigationController.
   */
  private LocalAuthStatusUseCase getIsBiometricEnabledUseCase() {
    return DataStoreReaderFactory.proxyProvideDataStoreReader(componentModule,
        getUserDataStore());
  }

  /**
   * Wraps the scoped network repository; only the URL-scheme NavigationController uses this direct
   * form.
   */
  private CheckNetworkConnectionUseCase getCheckNetworkConnectionUseCase() {
    return NetworkControllerFactory.proxyProvideNetworkController(componentModule,
        networkRepositoryProvider.get());
  }

  /**
   * Asks the module for a Context from the stored application each time, without going through
   * contextProvider.
   */
  private Context getContext() {
    return ContextFactory.provide(appModule, app);
  }

  /**
   * Builds the repository with new rather than through ScannerFactory, so each call yields a
   * separate object over a separate PreferenceStore. For example, one BiometricAuthViewModel
   * construction reaches this method four times, through the set-biometric, encrypt, clear and
   * decrypt use cases, creating four repositories over the one scoped SharedPreferences.
   */
  private NotificationSettingsDataRepository getUserDataStore() {
    return new NotificationSettingsDataRepository(getPreferenceStore());
  }

  /**
   * Each call builds a new repository over a new preference store; the login state read and save
   * use cases call it separately.
   */
  private DataStoreRepository getLoginStateRepository() {
    return ItemFactory.provideItem(appModule, getPreferenceStore());
  }

  /**
   * Used only by getTrackUserPropertyUseCase, alongside a new analytics repository.
   */
  private DeepLinkParamsRepository getUserAttributeRepository() {
    return QueryFactory.provideQuery(appModule, getPreferenceStore());
  }

  /**
   * Direct counterpart of getPushTokenUseCaseProvider over the scoped push token repository.
   */
  private PushTokenSource getPushTokenUseCase() {
    return MapperUseCaseFactory.provide(componentModule,
        pushTokenRepositoryProvider.get());
  }

  /**
   * A new injector per call over the seven application-level entries; the second map is empty, so
   * no string-keyed factories are registered.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Wraps the scoped coupon repository for CouponViewModel.
   */
  private CouponListSource getCouponsUseCase() {
    return StoreUseCaseFactory.provide(componentModule, couponRepositoryProvider.get());
  }

  /**
   * Pairs with getLoginStateUseCase in CouponViewModel, but each builds over its own login state
   * repository.
   */
  private WebStoreValueReader getSaveLoginStateUseCase() {
    return SessionUseCaseFactory.provide(componentModule, getLoginStateRepository());
  }

  /**
   * Combines the scoped notification setting repository with a freshly built user data store.
   */
  private NotificationSettingsSource getNotificationSettingsUseCase() {
    return CheckoutPresenterFactory.provide(componentModule,
        notificationSettingRepositoryProvider.get(), getUserDataStore());
  }

  /**
   * Returns the analytics-package OrderSource, named in full to keep it apart from
   * app.data.source.OrderSource; wraps the scoped order detail repository.
   */
  private app.analytics.notifications.OrderSource getOrderDetailUseCase() {
    return RouterUseCaseFactory.provide(componentModule,
        orderDetailRepositoryProvider.get());
  }

  /**
   * Wraps the scoped order history repository for OrderHistoryListViewModel.
   */
  private OrderHistorySource getOrderHistoryListUseCase() {
    return ListenerUseCaseFactory.provide(componentModule,
        orderHistoryRepositoryProvider.get());
  }

  /**
   * Public entry called with the application instance; all later activity and service injection
   * goes through the injector installed here.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Holds no state beyond what its methods build, so each injection only gets a fresh presenter.
   */
  private final class RegistrationIntentServiceSubcomponentImpl implements RegistrationIntentServiceSubcomponent {
    private RegistrationIntentServiceSubcomponentImpl(RegistrationIntentService service) {}

    /**
     * Injects only the presenter; this service has no android injector member set here.
     */
    private RegistrationIntentService injectRegistrationIntentService(RegistrationIntentService instance) {
      RegistrationIntentService_MembersInjector.injectPresenter(instance, getRegistrationPresenter());
      return instance;
    }

    /**
     * New per injection; pairs the module's scheduler value with a register-device use case built
     * over a fresh user data store.
     */
    private RegistrationViewModel getRegistrationPresenter() {
      return new RegistrationViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
          DaggerAppComponent.this.getRegisterDeviceUseCase());
    }

    @Override
    public void inject(RegistrationIntentService service) {
      injectRegistrationIntentService(service);
    }
  }

  /**
   * checkNotNull throws NullPointerException for a null service before any subcomponent is
   * created.
   */
  private final class RegistrationIntentServiceSubcomponentBuilder implements RegistrationIntentServiceSubcomponent.Builder {
    @Override
    public RegistrationIntentServiceSubcomponent create(RegistrationIntentService service) {
      Preconditions.checkNotNull(service);
      return new RegistrationIntentServiceSubcomponentImpl(service);
    }
  }

  /**
   * Like the registration subcomponent, keeps no state; each injection gets a fresh presenter.
   */
  private final class ElvirelFCMListenerServiceSubcomponentImpl implements ElvirelFCMListenerServiceSubcomponent {
    private ElvirelFCMListenerServiceSubcomponentImpl(ElvirelFCMListenerService service) {}

    private ElvirelFCMListenerService injectElvirelFCMListenerService(ElvirelFCMListenerService instance) {
      ElvirelFCMListenerService_MembersInjector.injectPresenter(instance, getPushMessagePresenter());
      return instance;
    }

    /**
     * Both push-token use cases passed here wrap the same scoped push token repository, so the
     * saved and synced token come from one store.
     */
    private PushViewModel getPushMessagePresenter() {
      return new PushViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
          DaggerAppComponent.this.getSavePushTokenUseCase(), DaggerAppComponent.this.getSyncPushTokenUseCase());
    }

    @Override
    public void inject(ElvirelFCMListenerService service) {
      injectElvirelFCMListenerService(service);
    }
  }

  /**
   * Rejects a null service with NullPointerException before creating the subcomponent.
   */
  private final class ElvirelFCMListenerServiceSubcomponentBuilder implements ElvirelFCMListenerServiceSubcomponent.Builder {
    @Override
    public ElvirelFCMListenerServiceSubcomponent create(ElvirelFCMListenerService service) {
      Preconditions.checkNotNull(service);
      return new ElvirelFCMListenerServiceSubcomponentImpl(service);
    }
  }

  /**
   * Per-activity graph for LogoutActivity; its web view fragment subcomponent reaches these
   * providers through LogoutActivitySubcomponentImpl.this.
   */
  private final class LogoutActivitySubcomponentImpl implements LogoutActivitySubcomponent {
    private Provider<LogoutWebViewFragmentSubcomponent.Builder> logoutWebViewFragmentSubcomponentBuilderProvider;

    private Provider<LogoutActivity> logoutActivityProvider;

    /**
     * Not wrapped in DoubleCheck, unlike the main activity's controller, so this provider does no
     * caching of its own.
     */
    private Provider<NavigationController> navigationControllerProvider;

    /**
     * Scoped to this subcomponent, so repeated get() calls within one activity's graph return one
     * view model.
     */
    private Provider<LogoutViewModel> logoutViewModelProvider;

    private LogoutActivitySubcomponentImpl(LogoutActivity activity) {
      initialize(activity);
    }

    /**
     * A new injector per call, built from this subcomponent's eight-entry map; fragments hosted by
     * the logout activity resolve through it.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private void initialize(LogoutActivity activity) {
      this.logoutWebViewFragmentSubcomponentBuilderProvider = new Provider<LogoutWebViewFragmentSubcomponent.Builder>() {
        @Override
        public LogoutWebViewFragmentSubcomponent.Builder get() {
          return new LogoutWebViewFragmentSubcomponentBuilder();
        }
      };
      // The raw Provider cast on the next step widens this provider's static type so it can fill
      // the factory's activity parameter.
      this.logoutActivityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = NavigationControllerFactory.create((Provider) logoutActivityProvider,
          DaggerAppComponent.this.getLoginStateUseCaseProvider, DaggerAppComponent.this.schedulerProvider,
          DaggerAppComponent.this.checkNetworkConnectionUseCaseProvider, DaggerAppComponent.this.getNotificationEnabledUseCaseProvider,
          DaggerAppComponent.this.getSessionUseCaseProvider, DaggerAppComponent.this.getPushTokenUseCaseProvider,
          DaggerAppComponent.this.isBiometricEnabledUseCaseProvider, DaggerAppComponent.this.setBiometricEnabledUseCaseProvider,
          DaggerAppComponent.this.trackerProvider);
      // The lambda runs on the first get() only, reading the scheduler provider and the navigation
      // controller provider once each; later gets return the cached view model.
      this.logoutViewModelProvider = DoubleCheck.provider((Provider<LogoutViewModel>) () -> new LogoutViewModel(
          DaggerAppComponent.this.schedulerProvider.get(), navigationControllerProvider.get()));
    }

    /**
     * Installs the android injector first, then the cached view model and a scheduler value from
     * the module.
     */
    private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      LogoutActivity_MembersInjector.injectViewModel(instance, logoutViewModelProvider.get());
      LogoutActivity_MembersInjector.injectScheduler(instance,
          AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule));
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Eight entries: the seven application-level ones plus WebViewFragment mapped to this logout
      // subcomponent. The login and main maps map the same key to their own subcomponents, so the
      // web view fragment's graph depends on which activity's injector serves it.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(8);
      builder.put(UrlSchemeActivity.class, DaggerAppComponent.this.urlSchemeActivitySubcomponentBuilderProvider);
      builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider);
      builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
      builder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
      builder.put(LogoutActivity.class, DaggerAppComponent.this.logoutActivitySubcomponentBuilderProvider);
      builder.put(ElvirelFCMListenerService.class, DaggerAppComponent.this.elvirelFCMListenerServiceSubcomponentBuilderProvider);
      builder.put(RegistrationIntentService.class, DaggerAppComponent.this.registrationIntentServiceSubcomponentBuilderProvider);
      builder.put(WebViewFragment.class, logoutWebViewFragmentSubcomponentBuilderProvider);
      return builder.build();
    }

    @Override
    public void inject(LogoutActivity activity) {
      injectLogoutActivity(activity);
    }

    /**
     * Web view fragment graph under the logout activity; its navigation handler sits on the logout
     * activity's navigation controller provider.
     */
    private final class LogoutWebViewFragmentSubcomponentImpl implements LogoutWebViewFragmentSubcomponent {
      private Provider<DeepLinkHandler> webNavigationHandlerProvider;

      private Provider<WebViewModel> webViewViewModelProvider;

      private LogoutWebViewFragmentSubcomponentImpl(WebViewFragment fragment) {
        initialize(fragment);
      }

      /**
       * New per injection; each of the four use cases passed here builds its own user data store.
       */
      private BiometricAuthViewModel getBiometricLoginPresenter() {
        return new BiometricAuthViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
            DaggerAppComponent.this.getSetBiometricEnabledUseCase(), DaggerAppComponent.this.getEncryptCredentialUseCase(),
            DaggerAppComponent.this.getClearCredentialUseCase(), DaggerAppComponent.this.getDecryptCredentialUseCase());
      }

      /**
       * The navigation handler provider is created first because the scoped web view model factory
       * below captures it as an argument.
       */
      private void initialize(WebViewFragment fragment) {
        this.webNavigationHandlerProvider = NavigationPresenterFactory.create(LogoutActivitySubcomponentImpl.this.navigationControllerProvider,
            DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.trackerProvider,
            DaggerAppComponent.this.trackUserPropertyUseCaseProvider, DaggerAppComponent.this.getUserSettingsUseCaseProvider);
        // Scoped per fragment subcomponent; the arguments are positional, so the order must match
        // FeatureFactory.create, with this fragment's own navigation handler in the slot after the
        // cookie use case.
        this.webViewViewModelProvider = DoubleCheck.provider(FeatureFactory.create(DaggerAppComponent.this.contextProvider,
            DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.openBrowserUseCaseProvider,
            DaggerAppComponent.this.makePhoneCallUseCaseProvider, DaggerAppComponent.this.sendMailUseCaseProvider,
            DaggerAppComponent.this.getLoginStateUseCaseProvider, DaggerAppComponent.this.saveLoginStateUseCaseProvider,
            DaggerAppComponent.this.getSessionUseCaseProvider, DaggerAppComponent.this.updateSessionUseCaseProvider,
            DaggerAppComponent.this.registerDeviceUseCaseProvider, DaggerAppComponent.this.checkNotificationSettingUseCaseProvider,
            DaggerAppComponent.this.trackUserPropertyUseCaseProvider, DaggerAppComponent.this.checkNetworkConnectionUseCaseProvider,
            DaggerAppComponent.this.getCookiesUseCaseProvider, webNavigationHandlerProvider,
            DaggerAppComponent.this.shareUrlUseCaseProvider, DaggerAppComponent.this.openExternalAppUseCaseProvider,
            DaggerAppComponent.this.isBiometricEnabledUseCaseProvider, DaggerAppComponent.this.getBiometricStatusUseCaseProvider));
      }

      /**
       * The injector passed in belongs to the logout activity subcomponent, so the fragment
       * resolves against the eight-entry logout map.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, LogoutActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectViewModel(instance, webViewViewModelProvider.get());
        WebViewFragment_MembersInjector.injectBiometricLoginPresenter(instance, getBiometricLoginPresenter());
        return instance;
      }

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }
    }

    /**
     * Rejects a null fragment with NullPointerException before creating the subcomponent.
     */
    private final class LogoutWebViewFragmentSubcomponentBuilder implements LogoutWebViewFragmentSubcomponent.Builder {
      @Override
      public LogoutWebViewFragmentSubcomponent create(WebViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LogoutWebViewFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Each create call builds a new logout subcomponent, so its scoped view model lives with that
   * one activity's graph.
   */
  private final class LogoutActivitySubcomponentBuilder implements LogoutActivitySubcomponent.Builder {
    @Override
    public LogoutActivitySubcomponent create(LogoutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LogoutActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same shape as the logout graph, but its view model comes from LoginPresenterFactory and takes
   * the save-cookies use case.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private Provider<LoginWebViewFragmentSubcomponent.Builder> loginWebViewFragmentSubcomponentBuilderProvider;

    private Provider<LoginActivity> loginActivityProvider;

    /**
     * Unscoped, as in the logout graph, so the view model and the fragment's navigation handler
     * each go through this provider separately.
     */
    private Provider<NavigationController> navigationControllerProvider;

    private Provider<LoginPresenter> loginViewModelProvider;

    private LoginActivitySubcomponentImpl(LoginActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private void initialize(LoginActivity activity) {
      this.loginWebViewFragmentSubcomponentBuilderProvider = new Provider<LoginWebViewFragmentSubcomponent.Builder>() {
        @Override
        public LoginWebViewFragmentSubcomponent.Builder get() {
          return new LoginWebViewFragmentSubcomponentBuilder();
        }
      };
      this.loginActivityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = NavigationControllerFactory.create((Provider) loginActivityProvider,
          DaggerAppComponent.this.getLoginStateUseCaseProvider, DaggerAppComponent.this.schedulerProvider,
          DaggerAppComponent.this.checkNetworkConnectionUseCaseProvider, DaggerAppComponent.this.getNotificationEnabledUseCaseProvider,
          DaggerAppComponent.this.getSessionUseCaseProvider, DaggerAppComponent.this.getPushTokenUseCaseProvider,
          DaggerAppComponent.this.isBiometricEnabledUseCaseProvider, DaggerAppComponent.this.setBiometricEnabledUseCaseProvider,
          DaggerAppComponent.this.trackerProvider);
      // Scoped per subcomponent; the factory captures the scheduler, save-cookies and navigation
      // controller providers.
      this.loginViewModelProvider = DoubleCheck.provider(LoginPresenterFactory.create(DaggerAppComponent.this.schedulerProvider,
          DaggerAppComponent.this.saveCookiesUseCaseProvider, navigationControllerProvider));
    }

    /**
     * Unlike the logout activity, no scheduler is injected here; only the android injector and the
     * login view model are set.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      LoginActivityInjector.injectMembers(instance, loginViewModelProvider.get());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Same seven application-level entries plus WebViewFragment mapped to the login fragment
      // subcomponent, eight in all.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(8);
      builder.put(UrlSchemeActivity.class, DaggerAppComponent.this.urlSchemeActivitySubcomponentBuilderProvider);
      builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider);
      builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
      builder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
      builder.put(LogoutActivity.class, DaggerAppComponent.this.logoutActivitySubcomponentBuilderProvider);
      builder.put(ElvirelFCMListenerService.class, DaggerAppComponent.this.elvirelFCMListenerServiceSubcomponentBuilderProvider);
      builder.put(RegistrationIntentService.class, DaggerAppComponent.this.registrationIntentServiceSubcomponentBuilderProvider);
      builder.put(WebViewFragment.class, loginWebViewFragmentSubcomponentBuilderProvider);
      return builder.build();
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Login counterpart of the logout web view fragment graph; its navigation handler sits on the
     * login activity's controller provider.
     */
    private final class LoginWebViewFragmentSubcomponentImpl implements LoginWebViewFragmentSubcomponent {
      private Provider<DeepLinkHandler> webNavigationHandlerProvider;

      private Provider<WebViewModel> webViewViewModelProvider;

      private LoginWebViewFragmentSubcomponentImpl(WebViewFragment fragment) {
        initialize(fragment);
      }

      /**
       * New per injection, built from the same four credential use cases as in the other web view
       * subcomponents.
       */
      private BiometricAuthViewModel getBiometricLoginPresenter() {
        return new BiometricAuthViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
            DaggerAppComponent.this.getSetBiometricEnabledUseCase(), DaggerAppComponent.this.getEncryptCredentialUseCase(),
            DaggerAppComponent.this.getClearCredentialUseCase(), DaggerAppComponent.this.getDecryptCredentialUseCase());
      }

      /**
       * As in the logout graph, the handler provider must exist before the view model factory
       * captures it.
       */
      private void initialize(WebViewFragment fragment) {
        this.webNavigationHandlerProvider = NavigationPresenterFactory.create(LoginActivitySubcomponentImpl.this.navigationControllerProvider,
            DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.trackerProvider,
            DaggerAppComponent.this.trackUserPropertyUseCaseProvider, DaggerAppComponent.this.getUserSettingsUseCaseProvider);
        this.webViewViewModelProvider = DoubleCheck.provider(FeatureFactory.create(DaggerAppComponent.this.contextProvider,
            DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.openBrowserUseCaseProvider,
            DaggerAppComponent.this.makePhoneCallUseCaseProvider, DaggerAppComponent.this.sendMailUseCaseProvider,
            DaggerAppComponent.this.getLoginStateUseCaseProvider, DaggerAppComponent.this.saveLoginStateUseCaseProvider,
            DaggerAppComponent.this.getSessionUseCaseProvider, DaggerAppComponent.this.updateSessionUseCaseProvider,
            DaggerAppComponent.this.registerDeviceUseCaseProvider, DaggerAppComponent.this.checkNotificationSettingUseCaseProvider,
            DaggerAppComponent.this.trackUserPropertyUseCaseProvider, DaggerAppComponent.this.checkNetworkConnectionUseCaseProvider,
            DaggerAppComponent.this.getCookiesUseCaseProvider, webNavigationHandlerProvider,
            DaggerAppComponent.this.shareUrlUseCaseProvider, DaggerAppComponent.this.openExternalAppUseCaseProvider,
            DaggerAppComponent.this.isBiometricEnabledUseCaseProvider, DaggerAppComponent.this.getBiometricStatusUseCaseProvider));
      }

      /**
       * Uses the login activity's injector, so nested lookups go through the login map.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, LoginActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectViewModel(instance, webViewViewModelProvider.get());
        WebViewFragment_MembersInjector.injectBiometricLoginPresenter(instance, getBiometricLoginPresenter());
        return instance;
      }

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }
    }

    /**
     * Rejects a null fragment with NullPointerException before creating the subcomponent.
     */
    private final class LoginWebViewFragmentSubcomponentBuilder implements LoginWebViewFragmentSubcomponent.Builder {
      @Override
      public LoginWebViewFragmentSubcomponent create(WebViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginWebViewFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Each create call builds a new login subcomponent with its own scoped providers.
   */
  private final class LoginActivitySubcomponentBuilder implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for MainActivity; its scoped navigation controller is shared by the
   * activity's view models and by the fragments that inject it.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<CouponListFragmentSubcomponent.Builder> couponListFragmentSubcomponentBuilderProvider;

    private Provider<MainWebViewFragmentSubcomponent.Builder> mainWebViewFragmentSubcomponentBuilderProvider;

    private Provider<OrderHistoryListFragmentSubcomponent.Builder> orderHistoryListFragmentSubcomponentBuilderProvider;

    private Provider<OrderHistoryDetailFragmentSubcomponent.Builder> orderHistoryDetailFragmentSubcomponentBuilderProvider;

    private Provider<PaymentFragmentSubcomponent.Builder> paymentFragmentSubcomponentBuilderProvider;

    private Provider<OrderItemsFragmentSubcomponent.Builder> orderItemsFragmentSubcomponentBuilderProvider;

    private Provider<TrackingFragmentSubcomponent.Builder> trackingFragmentSubcomponentBuilderProvider;

    private Provider<NotificationSettingListFragmentSubcomponent.Builder> notificationSettingListFragmentSubcomponentBuilderProvider;

    private Provider<MainActivity> mainActivityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<BasketViewModel> mainToolbarViewModelProvider;

    private Provider<UserStatusViewModel> mainBottomNavigationViewModelProvider;

    private Provider<UserCouponViewModel> mainDrawerViewModelProvider;

    private Provider<DeepLinkHandler> webNavigationHandlerProvider;

    /**
     * Kept for getScreenRouter, which needs the activity object itself rather than a provider.
     */
    private final MainActivity mainActivity;

    /**
     * The activity is stored before initialize so that the field is set before any injection can
     * call getScreenRouter.
     */
    private MainActivitySubcomponentImpl(NavigationModule mainActivityModule, MainActivity activity) {
      this.mainActivity = activity;
      initialize(mainActivityModule, activity);
    }

    /**
     * A new handler per call built from the direct get methods; it and
     * webNavigationHandlerProvider are separate objects over the same scoped navigation
     * controller.
     */
    private DeepLinkHandler getWebNavigationHandler() {
      return new DeepLinkHandler(navigationControllerProvider.get(),
          AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
          DaggerAppComponent.this.trackerProvider.get(), DaggerAppComponent.this.getTrackUserPropertyUseCase(),
          DaggerAppComponent.this.getUserSettingsUseCase());
    }

    /**
     * A new injector per call over this subcomponent's fifteen-entry map; the fragment
     * subcomponents below pass it into their android injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * The eight fragment builder providers are assigned first; like the outer ones, each get()
     * returns a new builder.
     */
    private void initialize(NavigationModule mainActivityModule, MainActivity activity) {
      this.couponListFragmentSubcomponentBuilderProvider = new Provider<CouponListFragmentSubcomponent.Builder>() {
        @Override
        public CouponListFragmentSubcomponent.Builder get() {
          return new CouponListFragmentSubcomponentBuilder();
        }
      };
      this.mainWebViewFragmentSubcomponentBuilderProvider = new Provider<MainWebViewFragmentSubcomponent.Builder>() {
        @Override
        public MainWebViewFragmentSubcomponent.Builder get() {
          return new MainWebViewFragmentSubcomponentBuilder();
        }
      };
      this.orderHistoryListFragmentSubcomponentBuilderProvider = new Provider<OrderHistoryListFragmentSubcomponent.Builder>() {
        @Override
        public OrderHistoryListFragmentSubcomponent.Builder get() {
          return new OrderHistoryListFragmentSubcomponentBuilder();
        }
      };
      this.orderHistoryDetailFragmentSubcomponentBuilderProvider = new Provider<OrderHistoryDetailFragmentSubcomponent.Builder>() {
        @Override
        public OrderHistoryDetailFragmentSubcomponent.Builder get() {
          return new OrderHistoryDetailFragmentSubcomponentBuilder();
        }
      };
      this.paymentFragmentSubcomponentBuilderProvider = new Provider<PaymentFragmentSubcomponent.Builder>() {
        @Override
        public PaymentFragmentSubcomponent.Builder get() {
          return new PaymentFragmentSubcomponentBuilder();
        }
      };
      this.orderItemsFragmentSubcomponentBuilderProvider = new Provider<OrderItemsFragmentSubcomponent.Builder>() {
        @Override
        public OrderItemsFragmentSubcomponent.Builder get() {
          return new OrderItemsFragmentSubcomponentBuilder();
        }
      };
      this.trackingFragmentSubcomponentBuilderProvider = new Provider<TrackingFragmentSubcomponent.Builder>() {
        @Override
        public TrackingFragmentSubcomponent.Builder get() {
          return new TrackingFragmentSubcomponentBuilder();
        }
      };
      this.notificationSettingListFragmentSubcomponentBuilderProvider = new Provider<NotificationSettingListFragmentSubcomponent.Builder>() {
        @Override
        public NotificationSettingListFragmentSubcomponent.Builder get() {
          return new NotificationSettingListFragmentSubcomponentBuilder();
        }
      };
      this.mainActivityProvider = InstanceFactory.create(activity);
      // Scoped, and built by the subcomponent package's NavigationControllerFactory, named in full
      // to keep it apart from the presentation one, with the NavigationModule as first argument.
      this.navigationControllerProvider = DoubleCheck.provider(com.elvirel.monotarobasket.application.di.factory.subcomponent.NavigationControllerFactory.create(
          mainActivityModule, mainActivityProvider, DaggerAppComponent.this.getLoginStateUseCaseProvider,
          DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.checkNetworkConnectionUseCaseProvider,
          DaggerAppComponent.this.getNotificationEnabledUseCaseProvider, DaggerAppComponent.this.getSessionUseCaseProvider,
          DaggerAppComponent.this.getPushTokenUseCaseProvider, DaggerAppComponent.this.isBiometricEnabledUseCaseProvider,
          DaggerAppComponent.this.setBiometricEnabledUseCaseProvider, DaggerAppComponent.this.trackerProvider));
      // Scoped per activity graph; combines the shared navigation controller with the device-info,
      // app config and app setting use cases.
      this.mainActivityViewModelProvider = DoubleCheck.provider(MainActivityViewModel_Factory.create(navigationControllerProvider,
          DaggerAppComponent.this.getDeviceInfoUseCaseProvider, DaggerAppComponent.this.schedulerProvider,
          DaggerAppComponent.this.checkAppConfigUseCaseProvider, DaggerAppComponent.this.getAppSettingUseCaseProvider,
          DaggerAppComponent.this.trackerProvider));
      // This and the next two lambda providers are scoped, so their view models are built once per
      // activity graph, each with an update-session use case.
      this.mainToolbarViewModelProvider = DoubleCheck.provider((Provider<BasketViewModel>) () -> new BasketViewModel(
          DaggerAppComponent.this.updateSessionUseCaseProvider.get(), navigationControllerProvider.get()));
      this.mainBottomNavigationViewModelProvider = DoubleCheck.provider((Provider<UserStatusViewModel>) () -> new UserStatusViewModel(
          DaggerAppComponent.this.updateSessionUseCaseProvider.get()));
      this.mainDrawerViewModelProvider = DoubleCheck.provider((Provider<UserCouponViewModel>) () -> new UserCouponViewModel(
          DaggerAppComponent.this.updateSessionUseCaseProvider.get()));
      // Not scoped; passed to the main web view fragment subcomponent, which has no navigation
      // handler provider of its own.
      this.webNavigationHandlerProvider = NavigationPresenterFactory.create(navigationControllerProvider,
          DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.trackerProvider,
          DaggerAppComponent.this.trackUserPropertyUseCaseProvider, DaggerAppComponent.this.getUserSettingsUseCaseProvider);
    }

    /**
     * Seven injections; the navigation handler and screen router are built fresh here, while the
     * four view models come from scoped providers.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      MainActivity_MembersInjector.injectViewModel(instance, mainActivityViewModelProvider.get());
      MainActivity_MembersInjector.injectToolbarViewModel(instance, mainToolbarViewModelProvider.get());
      MainActivity_MembersInjector.injectBottomNavigationViewModel(instance, mainBottomNavigationViewModelProvider.get());
      MainActivity_MembersInjector.injectDrawerViewModel(instance, mainDrawerViewModelProvider.get());
      MainActivity_MembersInjector.injectNavigationHandler(instance, getWebNavigationHandler());
      MainActivity_MembersInjector.injectScreenRouter(instance, getScreenRouter());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Fifteen entries: the seven application-level ones plus eight fragments. OrderInfoFragment
      // maps to the payment builder, OrderItemListFragment to the order items builder and
      // OrderShipListFragment to the tracking builder.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
      builder.put(UrlSchemeActivity.class, DaggerAppComponent.this.urlSchemeActivitySubcomponentBuilderProvider);
      builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider);
      builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
      builder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
      builder.put(LogoutActivity.class, DaggerAppComponent.this.logoutActivitySubcomponentBuilderProvider);
      builder.put(ElvirelFCMListenerService.class, DaggerAppComponent.this.elvirelFCMListenerServiceSubcomponentBuilderProvider);
      builder.put(RegistrationIntentService.class, DaggerAppComponent.this.registrationIntentServiceSubcomponentBuilderProvider);
      builder.put(CouponListFragment.class, couponListFragmentSubcomponentBuilderProvider);
      builder.put(WebViewFragment.class, mainWebViewFragmentSubcomponentBuilderProvider);
      builder.put(OrderHistoryListFragment.class, orderHistoryListFragmentSubcomponentBuilderProvider);
      builder.put(OrderHistoryDetailFragment.class, orderHistoryDetailFragmentSubcomponentBuilderProvider);
      builder.put(OrderInfoFragment.class, paymentFragmentSubcomponentBuilderProvider);
      builder.put(OrderItemListFragment.class, orderItemsFragmentSubcomponentBuilderProvider);
      builder.put(OrderShipListFragment.class, trackingFragmentSubcomponentBuilderProvider);
      builder.put(NotificationSettingListFragment.class, notificationSettingListFragmentSubcomponentBuilderProvider);
      return builder.build();
    }

    /**
     * New per call; pairs the stored activity with the scoped navigation controller and the
     * module's scheduler value.
     */
    private DrawerNavigation getScreenRouter() {
      return new DrawerNavigation(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule), mainActivity,
          navigationControllerProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Keeps no state; each injection builds a fresh view model and reuses the activity's
     * navigation controller.
     */
    private final class NotificationSettingListFragmentSubcomponentImpl implements NotificationSettingListFragmentSubcomponent {
      private NotificationSettingListFragmentSubcomponentImpl(NotificationSettingListFragment fragment) {}

      private NotificationSettingListFragment injectNotificationSettingListFragment(NotificationSettingListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        NotificationSettingListBindings.bindViewModel(instance, getNotificationSettingPresenter());
        NotificationSettingListBindings.bindNavigationController(instance,
            MainActivitySubcomponentImpl.this.navigationControllerProvider.get());
        return instance;
      }

      /**
       * getRegisterDeviceUseCase is reached twice here, once directly and once inside
       * getNotificationSettingSynchronizer, so the two register-device objects each sit on their
       * own user data store.
       */
      private NotificationSettingListViewModel getNotificationSettingPresenter() {
        return new NotificationSettingListViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
            DaggerAppComponent.this.getRegisterDeviceUseCase(), DaggerAppComponent.this.getNotificationSettingsUseCase(),
            DaggerAppComponent.this.getNotificationSettingSynchronizer(), DaggerAppComponent.this.getSessionUseCaseProvider.get());
      }

      @Override
      public void inject(NotificationSettingListFragment fragment) {
        injectNotificationSettingListFragment(fragment);
      }
    }

    private final class NotificationSettingListFragmentSubcomponentBuilder implements NotificationSettingListFragmentSubcomponent.Builder {
      @Override
      public NotificationSettingListFragmentSubcomponent create(NotificationSettingListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NotificationSettingListFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment graph for OrderShipListFragment; its view model is scoped to this subcomponent.
     */
    private final class TrackingFragmentSubcomponentImpl implements TrackingFragmentSubcomponent {
      private Provider<ShipDetailViewModel> trackingViewModelProvider;

      private TrackingFragmentSubcomponentImpl(OrderShipListFragment fragment) {
        initialize(fragment);
      }

      private void initialize(OrderShipListFragment fragment) {
        // Scoped; ShipDetailViewModel_Factory captures the scheduler and copy-to-clipboard
        // providers.
        this.trackingViewModelProvider = DoubleCheck.provider(ShipDetailViewModel_Factory.create(DaggerAppComponent.this.schedulerProvider,
            DaggerAppComponent.this.copyToClipboardUseCaseProvider));
      }

      /**
       * The header item is created new per injection, while the view model comes from the scoped
       * provider.
       */
      private OrderShipListFragment injectTrackingFragment(OrderShipListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        ShipDetailMembersInjector.injectViewModel(instance, trackingViewModelProvider.get());
        ShipDetailMembersInjector.injectHeaderViewModel(instance, new HeaderItem());
        ShipDetailMembersInjector.injectNavigationController(instance,
            MainActivitySubcomponentImpl.this.navigationControllerProvider.get());
        return instance;
      }

      @Override
      public void inject(OrderShipListFragment fragment) {
        injectTrackingFragment(fragment);
      }
    }

    private final class TrackingFragmentSubcomponentBuilder implements TrackingFragmentSubcomponent.Builder {
      @Override
      public TrackingFragmentSubcomponent create(OrderShipListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TrackingFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment graph for OrderItemListFragment.
     */
    private final class OrderItemsFragmentSubcomponentImpl implements OrderItemsFragmentSubcomponent {
      private Provider<RowList> orderItemsViewModelProvider;

      private OrderItemsFragmentSubcomponentImpl(OrderItemListFragment fragment) {
        initialize(fragment);
      }

      private void initialize(OrderItemListFragment fragment) {
        // Wrapping the RowListProvider instance in DoubleCheck makes the RowList one object per
        // subcomponent.
        this.orderItemsViewModelProvider = DoubleCheck.provider(RowListProvider.getInstance());
      }

      /**
       * Totals are new per injection; the row builder gets the scoped tracker.
       */
      private OrderItemListFragment injectOrderItemsFragment(OrderItemListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        ItemBindings.setRowList(instance, orderItemsViewModelProvider.get());
        ItemBindings.setTotals(instance, new OrderTotals());
        ItemBindings.setNavigationController(instance,
            MainActivitySubcomponentImpl.this.navigationControllerProvider.get());
        ItemBindings.setRowBuilder(instance, getOrderItemsTracker());
        return instance;
      }

      private OrderDetailRowBuilder getOrderItemsTracker() {
        return new OrderDetailRowBuilder(DaggerAppComponent.this.trackerProvider.get());
      }

      @Override
      public void inject(OrderItemListFragment fragment) {
        injectOrderItemsFragment(fragment);
      }
    }

    private final class OrderItemsFragmentSubcomponentBuilder implements OrderItemsFragmentSubcomponent.Builder {
      @Override
      public OrderItemsFragmentSubcomponent create(OrderItemListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderItemsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment graph for OrderInfoFragment.
     */
    private final class PaymentFragmentSubcomponentImpl implements PaymentFragmentSubcomponent {
      private Provider<ContentList> paymentViewModelProvider;

      private PaymentFragmentSubcomponentImpl(OrderInfoFragment fragment) {
        initialize(fragment);
      }

      private void initialize(OrderInfoFragment fragment) {
        // Wrapping the ContentListProvider instance in DoubleCheck makes the ContentList one
        // object per subcomponent.
        this.paymentViewModelProvider = DoubleCheck.provider(ContentListProvider.getInstance());
      }

      /**
       * The form-number state is created new per injection; no navigation controller is injected
       * into this fragment.
       */
      private OrderInfoFragment injectPaymentFragment(OrderInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        SummaryBindings.setRowList(instance, paymentViewModelProvider.get());
        SummaryBindings.setFormNumberState(instance, new OrderFormNumber());
        return instance;
      }

      @Override
      public void inject(OrderInfoFragment fragment) {
        injectPaymentFragment(fragment);
      }
    }

    private final class PaymentFragmentSubcomponentBuilder implements PaymentFragmentSubcomponent.Builder {
      @Override
      public PaymentFragmentSubcomponent create(OrderInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no state; each injection builds a fresh view model.
     */
    private final class OrderHistoryDetailFragmentSubcomponentImpl implements OrderHistoryDetailFragmentSubcomponent {
      private OrderHistoryDetailFragmentSubcomponentImpl(OrderHistoryDetailFragment fragment) {}

      private OrderHistoryDetailFragment injectOrderHistoryDetailFragment(OrderHistoryDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        OrderHistoryDetailFragmentInjector.setViewModel(instance, getOrderHistoryDetailPresenter());
        OrderHistoryDetailFragmentInjector.setNavigationController(instance,
            MainActivitySubcomponentImpl.this.navigationControllerProvider.get());
        return instance;
      }

      /**
       * Both order use cases wrap the same scoped order detail repository; the session use case
       * and tracker are the component-wide instances.
       */
      private OrderHistoryDetailViewModel getOrderHistoryDetailPresenter() {
        return new OrderHistoryDetailViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
            DaggerAppComponent.this.getOrderDetailUseCase(), DaggerAppComponent.this.getDeliveryStatusUseCase(),
            DaggerAppComponent.this.getSessionUseCaseProvider.get(), DaggerAppComponent.this.trackerProvider.get());
      }

      @Override
      public void inject(OrderHistoryDetailFragment fragment) {
        injectOrderHistoryDetailFragment(fragment);
      }
    }

    private final class OrderHistoryDetailFragmentSubcomponentBuilder implements OrderHistoryDetailFragmentSubcomponent.Builder {
      @Override
      public OrderHistoryDetailFragmentSubcomponent create(OrderHistoryDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderHistoryDetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no state; each injection builds a fresh view model.
     */
    private final class OrderHistoryListFragmentSubcomponentImpl implements OrderHistoryListFragmentSubcomponent {
      private OrderHistoryListFragmentSubcomponentImpl(OrderHistoryListFragment fragment) {}

      private OrderHistoryListFragment injectOrderHistoryListFragment(OrderHistoryListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        OrderHistoryListFragmentInjector.injectViewModel(instance, getOrderHistoryListPresenter());
        OrderHistoryListFragmentInjector.injectNavigationController(instance,
            MainActivitySubcomponentImpl.this.navigationControllerProvider.get());
        // The fragment receives the scoped tracker directly as well as through its view model, so
        // both refer to one tracker object.
        OrderHistoryListFragmentInjector.injectTracker(instance, DaggerAppComponent.this.trackerProvider.get());
        return instance;
      }

      private OrderHistoryListViewModel getOrderHistoryListPresenter() {
        return new OrderHistoryListViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
            DaggerAppComponent.this.getOrderHistoryListUseCase(), DaggerAppComponent.this.getSessionUseCaseProvider.get(),
            DaggerAppComponent.this.trackerProvider.get());
      }

      @Override
      public void inject(OrderHistoryListFragment fragment) {
        injectOrderHistoryListFragment(fragment);
      }
    }

    private final class OrderHistoryListFragmentSubcomponentBuilder implements OrderHistoryListFragmentSubcomponent.Builder {
      @Override
      public OrderHistoryListFragmentSubcomponent create(OrderHistoryListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderHistoryListFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Main web view fragment graph; unlike the login and logout versions, it takes the
     * activity-level navigation handler provider.
     */
    private final class MainWebViewFragmentSubcomponentImpl implements MainWebViewFragmentSubcomponent {
      private Provider<WebViewModel> webViewViewModelProvider;

      private MainWebViewFragmentSubcomponentImpl(WebViewFragment fragment) {
        initialize(fragment);
      }

      private BiometricAuthViewModel getBiometricLoginPresenter() {
        return new BiometricAuthViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
            DaggerAppComponent.this.getSetBiometricEnabledUseCase(), DaggerAppComponent.this.getEncryptCredentialUseCase(),
            DaggerAppComponent.this.getClearCredentialUseCase(), DaggerAppComponent.this.getDecryptCredentialUseCase());
      }

      private void initialize(WebViewFragment fragment) {
        // The navigation handler argument is
        // MainActivitySubcomponentImpl.this.webNavigationHandlerProvider, so it is tied to the
        // main activity's scoped navigation controller.
        this.webViewViewModelProvider = DoubleCheck.provider(FeatureFactory.create(DaggerAppComponent.this.contextProvider,
            DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.openBrowserUseCaseProvider,
            DaggerAppComponent.this.makePhoneCallUseCaseProvider, DaggerAppComponent.this.sendMailUseCaseProvider,
            DaggerAppComponent.this.getLoginStateUseCaseProvider, DaggerAppComponent.this.saveLoginStateUseCaseProvider,
            DaggerAppComponent.this.getSessionUseCaseProvider, DaggerAppComponent.this.updateSessionUseCaseProvider,
            DaggerAppComponent.this.registerDeviceUseCaseProvider, DaggerAppComponent.this.checkNotificationSettingUseCaseProvider,
            DaggerAppComponent.this.trackUserPropertyUseCaseProvider, DaggerAppComponent.this.checkNetworkConnectionUseCaseProvider,
            DaggerAppComponent.this.getCookiesUseCaseProvider, MainActivitySubcomponentImpl.this.webNavigationHandlerProvider,
            DaggerAppComponent.this.shareUrlUseCaseProvider, DaggerAppComponent.this.openExternalAppUseCaseProvider,
            DaggerAppComponent.this.isBiometricEnabledUseCaseProvider, DaggerAppComponent.this.getBiometricStatusUseCaseProvider));
      }

      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectViewModel(instance, webViewViewModelProvider.get());
        WebViewFragment_MembersInjector.injectBiometricLoginPresenter(instance, getBiometricLoginPresenter());
        return instance;
      }

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }
    }

    private final class MainWebViewFragmentSubcomponentBuilder implements MainWebViewFragmentSubcomponent.Builder {
      @Override
      public MainWebViewFragmentSubcomponent create(WebViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainWebViewFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no state; each injection builds a fresh view model.
     */
    private final class CouponListFragmentSubcomponentImpl implements CouponListFragmentSubcomponent {
      private CouponListFragmentSubcomponentImpl(CouponListFragment fragment) {}

      /**
       * The login state read and save use cases here are built over separate repositories; the
       * coupon presenter comes straight from the AppModule.
       */
      private CouponViewModel getCouponListPresenter() {
        return new CouponViewModel(AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
            DaggerAppComponent.this.getCouponsUseCase(), DaggerAppComponent.this.getLoginStateUseCase(),
            DaggerAppComponent.this.getSaveLoginStateUseCase(), DaggerAppComponent.this.getSessionUseCaseProvider.get(),
            CouponPresenterFactory.provideCouponPresenter(DaggerAppComponent.this.appModule),
            DaggerAppComponent.this.trackerProvider.get());
      }

      private CouponListFragment injectCouponListFragment(CouponListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjector());
        CouponListFragmentInjector.injectViewModel(instance, getCouponListPresenter());
        CouponListFragmentInjector.injectNavigationController(instance,
            MainActivitySubcomponentImpl.this.navigationControllerProvider.get());
        return instance;
      }

      @Override
      public void inject(CouponListFragment fragment) {
        injectCouponListFragment(fragment);
      }
    }

    private final class CouponListFragmentSubcomponentBuilder implements CouponListFragmentSubcomponent.Builder {
      @Override
      public CouponListFragmentSubcomponent create(CouponListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CouponListFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Supplies a new NavigationModule per activity, so each main activity graph builds its
   * navigation controller from its own module instance.
   */
  private final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(new NavigationModule(), activity);
    }
  }

  /**
   * Has no map of its own; it reuses the outer seven-entry injector.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {}

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjector());
      // Only the android injector and the module's scheduler value are injected into this
      // activity.
      SplashActivity_MembersInjector.injectScheduler(instance,
          AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule));
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  private final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Keeps the activity because its NavigationController is built directly from it rather than
   * through a provider.
   */
  private final class UrlSchemeActivitySubcomponentImpl implements UrlSchemeActivitySubcomponent {
    private final UrlSchemeActivity urlSchemeActivity;

    private UrlSchemeActivitySubcomponentImpl(UrlSchemeActivity activity) {
      this.urlSchemeActivity = activity;
    }

    private UrlSchemeActivity injectUrlSchemeActivity(UrlSchemeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjector());
      UrlSchemeActivityInjector.injectNavigationController(instance, getNavigationController());
      return instance;
    }

    /**
     * New per injection; positional arguments match those of the provider-based navigation
     * controllers but come from the direct get methods.
     */
    private NavigationController getNavigationController() {
      return new NavigationController(urlSchemeActivity, DaggerAppComponent.this.getLoginStateUseCase(),
          AppModule_ProvideSchedulerFactory.provideScheduler(DaggerAppComponent.this.appModule),
          DaggerAppComponent.this.getCheckNetworkConnectionUseCase(), DaggerAppComponent.this.getNotificationEnabledUseCase(),
          DaggerAppComponent.this.getSessionUseCaseProvider.get(), DaggerAppComponent.this.getPushTokenUseCase(),
          DaggerAppComponent.this.getIsBiometricEnabledUseCase(), DaggerAppComponent.this.getSetBiometricEnabledUseCase(),
          DaggerAppComponent.this.trackerProvider.get());
    }

    @Override
    public void inject(UrlSchemeActivity activity) {
      injectUrlSchemeActivity(activity);
    }
  }

  private final class UrlSchemeActivitySubcomponentBuilder implements UrlSchemeActivitySubcomponent.Builder {
    @Override
    public UrlSchemeActivitySubcomponent create(UrlSchemeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UrlSchemeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Static, so it holds only the application; build creates the modules itself.
   */
  private static final class Builder implements AppComponent.AppComponentBuilder {
    private App application;

    @Override
    public AppComponent.AppComponentBuilder setApp(App app) {
      bindApplication(app);
      return this;
    }

    /**
     * checkNotNull throws NullPointerException on a null app; a second call replaces the stored
     * application.
     */
    public Builder bindApplication(App app) {
      Preconditions.checkNotNull(app);
      this.application = app;
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if setApp was never called.
      Preconditions.checkBuilderRequirement(application, App.class);
      // New module instances per build, so two components built from one application keep separate
      // scoped instances.
      return new DaggerAppComponent(new AppModule2(), new AppModule(), new NetworkModule(), application);
    }
  }
}
