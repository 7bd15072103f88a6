/*
 * Assembles the app's notification, push, web-store, device, order, network and biometric-login
 * services from lower-level repositories. Every method is a one-step provider: it takes its
 * dependencies as arguments, constructs a new implementation, and returns it under an interface or
 * use-case type, keeping nothing between calls. The factory classes in this package call these
 * methods through static proxies, fetching each argument from a Provider first, so one repository
 * instance can feed many providers. provideCryptoManager is the only provider whose result is
 * taken by other providers here, namely the decrypt, save-password and create-cipher use cases.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.storage.PreferenceStore;
import app.data.source.AnalyticsRepository;
import app.data.source.KeyValueRepository;
import app.data.source.AppInfoSource;
import app.data.source.AppVersionCheckRepository;
import app.data.source.ClipboardRepository;
import app.data.source.CouponRepository;
import app.data.source.DataStoreRepository;
import app.data.source.DeepLinkParamsRepository;
import app.data.source.DeviceRepository;
import app.data.source.NetworkStatus;
import app.analytics.notifications.CurrentOrderSource;
import app.analytics.notifications.CouponListSource;
import app.data.source.PushNotificationCheckRepository;
import app.data.source.PushNotificationRepository;
import app.data.source.OrderSource;
import app.analytics.notifications.AppVersionChecker;
import app.data.source.UserStatusRepository;
import app.data.source.WebDataStoreRepository;
import app.analytics.notifications.AnalyticsSource;
import app.analytics.notifications.LogFirebaseUseCase;
import app.analytics.notifications.AnalyticsSourceImpl;
import app.analytics.notifications.AppVersionSource;
import app.analytics.notifications.AppVersionSourceImpl;
import app.analytics.notifications.SpeechTextSource;
import app.analytics.notifications.BarcodeSource;
import app.analytics.notifications.BarcodeSourceImpl;
import app.analytics.notifications.CheckNetworkConnectionUseCase;
import app.analytics.notifications.CheckNetworkConnectionUseCaseImpl;
import app.analytics.notifications.ClipboardCopier;
import app.data.source.CouponSource;
import app.analytics.notifications.CouponListSourceImpl;
import app.analytics.notifications.CurrentOrderSourceImpl;
import app.analytics.notifications.ObservableFlag;
import app.analytics.notifications.SyncWebDataStoreUseCase;
import app.data.source.DeliveryCompanySource;
import app.analytics.notifications.OrderSourceImpl;
import app.analytics.notifications.GooglePlayServiceSourceImpl;
import app.analytics.notifications.GooglePlayServiceSource;
import app.analytics.notifications.ShareContentSource;
import app.analytics.notifications.DeviceSpeechTextSource;
import app.analytics.notifications.FeatureEnabledUseCase;
import app.analytics.notifications.FeatureEnabledUseCaseImpl;
import app.analytics.notifications.FirebaseEventTracker;
import app.analytics.notifications.NotificationAppVersionChecker;
import app.data.source.NotificationCategoryRepository;
import app.analytics.notifications.NotificationSender;
import app.analytics.notifications.NotificationSenderImpl;
import app.analytics.notifications.NotificationSettingsFacade;
import app.analytics.notifications.NotificationSettingsSource;
import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.OrderHistorySource;
import app.analytics.notifications.OrderHistorySourceImpl;
import app.analytics.notifications.PushNotificationEnabledUseCase;
import app.analytics.notifications.NotificationSettingsMigrator;
import app.analytics.notifications.PushNotificationCheckSource;
import app.analytics.notifications.NotificationInfoUseCase;
import app.analytics.notifications.PushNotificationEnabledUseCaseImpl;
import app.analytics.notifications.PushNotificationCheckSourceImpl;
import app.analytics.notifications.PushTokenSource;
import app.analytics.notifications.UserStatusManager;
import app.analytics.notifications.PushSubscriptionManager;
import app.analytics.notifications.PushTokenProvider;
import app.analytics.notifications.DeepLinkParamsProvider;
import app.analytics.notifications.ShareContentSourceImpl;
import app.analytics.notifications.CopyTextToClipboardUseCase;
import app.analytics.notifications.SyncWebDataStoreUseCaseImpl;
import app.analytics.notifications.NotificationSettingsMigratorImpl;
import app.analytics.notifications.UserNotificationSettingsUpdater;
import app.analytics.notifications.OrderSourceImpl;
import app.analytics.notifications.FeatureEnabledUseCase;
import app.analytics.notifications.UserStatusSource;
import app.analytics.notifications.UserStatusSourceImpl;
import app.analytics.notifications.WebStoreDataSource;
import app.analytics.notifications.WebStoreFlagStore;
import app.analytics.notifications.WebStoreFlagStoreImpl;
import app.analytics.notifications.WebStoreValueReader;
import app.analytics.notifications.WebStoreValueReaderImpl;
import app.auth.biometric.usecase.CreateCipherUseCase;
import app.auth.biometric.usecase.DecryptPasswordUseCase;
import app.auth.biometric.usecase.LocalAuthEnabledUseCase;
import app.auth.biometric.usecase.LocalAuthStatusUseCase;
import app.auth.biometric.usecase.SaveBiometricPasswordUseCase;
import app.auth.biometric.usecase.SetLocalAuthUseCase;
import app.deeplink.usecase.DeepLinkParamsUseCase;
import app.deeplink.usecase.DeepLinkStatusUseCase;
import app.device.source.DeviceFlagSource;
import app.device.source.DeviceFlagSourceImpl;
import app.device.source.DeviceUriSource;
import app.device.source.DeviceUriSourceImpl;
import com.elvirel.monotarobasket.infrastructure.common.AndroidKeystoreCipher;
import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

/**
 * The class has no fields and only the implicit no-argument constructor, so one instance can be
 * handed to every factory that takes it; each provider's result depends only on the arguments it
 * receives.
 */
public final class AppModule2 {

    /**
     * This and providePushNotificationCheckUseCase wrap the same PushNotificationCheckRepository.
     * The use case also needs NotificationCategoryRepository, so the graph must supply both.
     */
    public final PushNotificationCheckSource providePushNotificationCheckController(PushNotificationCheckRepository pushNotificationCheckRepository) {
        // Each call returns a fresh PushNotificationCheckSourceImpl, so two calls with the same
        // repository give two distinct wrappers over that one repository.
        return new PushNotificationCheckSourceImpl(pushNotificationCheckRepository);
    }

    /**
     * NotificationInfoUseCase is both the declared return type and the constructed class, so there
     * is no interface-to-implementation mapping to change here; the check repository goes first
     * and the category repository second.
     */
    public final NotificationInfoUseCase providePushNotificationCheckUseCase(PushNotificationCheckRepository pushNotificationCheckRepository, NotificationCategoryRepository userNotificationSettingRepository) {
        return new NotificationInfoUseCase(pushNotificationCheckRepository, userNotificationSettingRepository);
    }

    /**
     * Returned as ObservableFlag but built from three inputs.
     * NotificationSettingsDataRepository is also passed to the local-auth, deep-link and password
     * providers below, so a change to its contract reaches all of them.
     */
    public final ObservableFlag providePushNotificationSettingsController(PushNotificationRepository pushNotificationRepository, OrderSource pushNotificationSettingsRepository, NotificationSettingsDataRepository dataStoreDataSource) {
        // The parameter named pushNotificationSettingsRepository is typed
        // app.data.source.OrderSource, which is a different type from the
        // app.analytics.notifications.OrderSource returned by provideOrderDetailController.
        return new PushSubscriptionManager(pushNotificationRepository, pushNotificationSettingsRepository, dataStoreDataSource);
    }

    /**
     * WebDataStoreRepository backs three types here: AnalyticsSource, SyncWebDataStoreUseCase
     * and DeepLinkParamsProvider. Each call wraps the injected repository in its own object.
     */
    public final AnalyticsSource provideWebDataStoreController(WebDataStoreRepository webDataStoreRepository) {
        // AnalyticsSource is built on WebDataStoreRepository; AnalyticsRepository is a separate
        // type that only provideFirebaseController takes.
        return new AnalyticsSourceImpl(webDataStoreRepository);
    }

    public final SyncWebDataStoreUseCase provideWebDataStoreSettingsController(WebDataStoreRepository webDataStoreRepository) {
        // A new SyncWebDataStoreUseCaseImpl is made per call, so repeated requests share only the
        // injected repository, not the use case object.
        return new SyncWebDataStoreUseCaseImpl(webDataStoreRepository);
    }

    public final DeepLinkParamsProvider provideWebDataStoreSource(WebDataStoreRepository webDataStoreRepository) {
        // DeepLinkParamsProvider is satisfied by WebStoreDataSource, whereas
        // DeepLinkParamsRepository is a separate input consumed only by provideFirebaseController.
        return new WebStoreDataSource(webDataStoreRepository);
    }

    /**
     * DeviceRepository is the only input to six providers in this module. Altering its contract
     * affects SpeechTextSource, ShareContentSource, GooglePlayServiceSource, BarcodeSource,
     * DeviceFlagSource and DeviceUriSource alike.
     */
    public final SpeechTextSource provideDeviceController(DeviceRepository deviceRepository) {
        // DeviceControllerFactory reaches this method through its proxy, which rejects a null
        // result; since a new object is always constructed, that check cannot fail here.
        return new DeviceSpeechTextSource(deviceRepository);
    }

    public final ShareContentSource provideDeviceTokenController(DeviceRepository deviceRepository) {
        // ShareContentSourceImpl is rebuilt on each call around whichever DeviceRepository the
        // caller supplies.
        return new ShareContentSourceImpl(deviceRepository);
    }

    public final GooglePlayServiceSource provideDeviceHelper(DeviceRepository deviceRepository) {
        // GooglePlayServiceSource comes from DeviceRepository alone; the differently typed
        // PlayServiceSource is made from a Context by AppModule.provideGoogleServiceChecker via
        // ContextSettingsFactory.
        return new GooglePlayServiceSourceImpl(deviceRepository);
    }

    public final CopyTextToClipboardUseCase provideClipboardController(ClipboardRepository clipboardRepository) {
        // The only provider taking ClipboardRepository; CopyTextToClipboardUseCase requests
        // resolve to a ClipboardCopier.
        return new ClipboardCopier(clipboardRepository);
    }

    public final PushNotificationEnabledUseCase providePushNotificationTokenController(PushNotificationRepository pushNotificationRepository) {
        // PushNotificationRepository feeds four providers in this module: this one, the
        // subscription manager above, the token provider and the notification sender below.
        return new PushNotificationEnabledUseCaseImpl(pushNotificationRepository);
    }

    public final PushTokenSource providePushNotificationHandler(PushNotificationRepository pushNotificationRepository) {
        // PushTokenSource is served by PushTokenProvider, a new object per call.
        return new PushTokenProvider(pushNotificationRepository);
    }

    public final NotificationSender providePushNotificationController(PushNotificationRepository pushNotificationRepository) {
        // PushNotificationControllerFactory calls this method; each of its get() calls therefore
        // yields a new NotificationSenderImpl.
        return new NotificationSenderImpl(pushNotificationRepository);
    }

    /**
     * Needs NotificationCategoryRepository as well as the version-check repository, so both
     * must be bound.
     */
    public final AppVersionSource provideAppVersionCheckController(AppVersionCheckRepository appVersionCheckRepository, NotificationCategoryRepository userNotificationSettingsRepository) {
        // NotificationCategoryRepository is taken by four providers here: this one, the
        // NotificationInfoUseCase provider, the settings migrator and
        // NotificationAppVersionChecker.
        return new AppVersionSourceImpl(appVersionCheckRepository, userNotificationSettingsRepository);
    }

    public final BarcodeSource provideDeviceSettingsController(DeviceRepository deviceRepository) {
        // BarcodeSource is built on DeviceRepository, the same input as the other device-backed
        // providers.
        return new BarcodeSourceImpl(deviceRepository);
    }

    public final UserStatusSource provideUserStatusController(UserStatusRepository userStatusRepository) {
        // The data-package UserStatusRepository backs two outputs: UserStatusSourceImpl here and
        // UserStatusManager from the next method.
        return new UserStatusSourceImpl(userStatusRepository);
    }

    public final app.analytics.notifications.UserStatusRepository provideUserStatusReader(UserStatusRepository userStatusRepository) {
        // The return type is fully qualified because the imported UserStatusRepository names the
        // data-package input, while this method produces the analytics-package type of the same
        // simple name.
        return new UserStatusManager(userStatusRepository);
    }

    public final CheckNetworkConnectionUseCase provideNetworkController(NetworkStatus networkRepository) {
        // NetworkStatus can itself come from AppModule.provideConnectivityRepository via
        // NetworkRepositoryFactory, so the chain ConnectivityManager, NetworkStatus,
        // CheckNetworkConnectionUseCaseImpl spans both modules.
        return new CheckNetworkConnectionUseCaseImpl(networkRepository);
    }

    public final WebStoreValueReader provideDataStoreController(DataStoreRepository dataStoreRepository) {
        // DataStoreRepository, distinct from WebDataStoreRepository, backs this reader and the
        // flag store below, each a separate object.
        return new WebStoreValueReaderImpl(dataStoreRepository);
    }

    public final WebStoreFlagStore provideDataStoreRepositoryController(DataStoreRepository dataStoreRepository) {
        return new WebStoreFlagStoreImpl(dataStoreRepository);
    }

    public final NotificationSettingsSource provideNotificationSettingsController(AppInfoSource pushNotificationSettingsMasterRepository, NotificationSettingsDataRepository dataStoreDataSource) {
        // AppInfoSource is what AppModule.provideRemoteConfigRepository returns through
        // PushNotificationSettingsRepositoryFactory; the facade combines it with the settings data
        // repository.
        return new NotificationSettingsFacade(pushNotificationSettingsMasterRepository, dataStoreDataSource);
    }

    public final LogFirebaseUseCase provideFirebaseController(AnalyticsRepository firebaseRepository, DeepLinkParamsRepository deepLinkParamsRepository) {
        // The only provider taking AnalyticsRepository or DeepLinkParamsRepository; both go into
        // FirebaseEventTracker.
        return new FirebaseEventTracker(firebaseRepository, deepLinkParamsRepository);
    }

    /**
     * Takes no arguments, so the result depends on nothing injected; each call returns a new
     * FeatureEnabledUseCaseImpl.
     */
    public final FeatureEnabledUseCase provideEmptyController() {
        return new FeatureEnabledUseCaseImpl();
    }

    /**
     * The only provider in this module that takes KeyValueRepository or
     * PreferenceStore.
     */
    public final NotificationSettingsMigrator provideUserNotificationSettingsController(NotificationCategoryRepository userNotificationSettingRepository, KeyValueRepository appEnvSettingsRepository, PreferenceStore localDataStoreDataSource) {
        return new NotificationSettingsMigratorImpl(userNotificationSettingRepository, appEnvSettingsRepository, localDataStoreDataSource);
    }

    public final AppVersionChecker provideUserNotificationController(NotificationCategoryRepository userNotificationSettingRepository) {
        // AppVersionChecker is a different type from AppVersionSource above and needs only the
        // category repository, not AppVersionCheckRepository.
        return new NotificationAppVersionChecker(userNotificationSettingRepository);
    }

    public final NotificationSettingsUpdater provideDataStoreSettingsController(NotificationSettingsDataRepository dataStoreDataSource) {
        // UserNotificationSettingsUpdater is one of eleven providers here that take
        // NotificationSettingsDataRepository.
        return new UserNotificationSettingsUpdater(dataStoreDataSource);
    }

    public final CouponListSource provideCouponController(CouponRepository couponRepository) {
        // Two coupon-related inputs exist: CouponRepository feeds CouponListSourceImpl here, while
        // CouponSource feeds the order history source below.
        return new CouponListSourceImpl(couponRepository);
    }

    public final OrderHistorySource provideOrderHistoryController(CouponSource orderHistoryRepository) {
        // The parameter named orderHistoryRepository is typed CouponSource; OrderHistorySourceImpl
        // is built directly on it.
        return new OrderHistorySourceImpl(orderHistoryRepository);
    }

    /**
     * DeliveryCompanySource backs both CurrentOrderSource and OrderSource, each a separate
     * object.
     */
    public final CurrentOrderSource provideOrderDetailSource(DeliveryCompanySource orderDetailRepository) {
        return new CurrentOrderSourceImpl(orderDetailRepository);
    }

    public final app.analytics.notifications.OrderSource provideOrderDetailController(DeliveryCompanySource orderDetailRepository) {
        // Fully qualified to avoid the imported app.data.source.OrderSource, which
        // providePushNotificationSettingsController takes as input.
        return new OrderSourceImpl(orderDetailRepository);
    }

    public final DeviceFlagSource provideDeviceInfoSource(DeviceRepository deviceRepository) {
        // Fifth of the six DeviceRepository-backed providers; DeviceFlagSourceImpl wraps the given
        // repository.
        return new DeviceFlagSourceImpl(deviceRepository);
    }

    public final DeviceUriSource provideDeviceInfoController(DeviceRepository deviceRepository) {
        // Sixth DeviceRepository-backed provider, returning DeviceUriSourceImpl.
        return new DeviceUriSourceImpl(deviceRepository);
    }

    public final EncryptionHelper provideCryptoManager() {
        // Each call builds a new AndroidKeystoreCipher, so whether the three cipher-using
        // providers below share one EncryptionHelper depends on how the caller obtains it.
        return new AndroidKeystoreCipher();
    }

    public final LocalAuthStatusUseCase provideDataStoreReader(NotificationSettingsDataRepository dataStoreDataSource) {
        // This and the next seven providers all take NotificationSettingsDataRepository; only
        // three of them also take an EncryptionHelper.
        return new LocalAuthStatusUseCase(dataStoreDataSource);
    }

    public final LocalAuthEnabledUseCase provideDataStoreWriter(NotificationSettingsDataRepository dataStoreDataSource) {
        return new LocalAuthEnabledUseCase(dataStoreDataSource);
    }

    public final DeepLinkStatusUseCase provideDataStoreSource(NotificationSettingsDataRepository dataStoreDataSource) {
        // DeepLinkStatusUseCase and DeepLinkParamsUseCase both wrap the same settings data
        // repository type, not the WebDataStoreRepository used by DeepLinkParamsProvider.
        return new DeepLinkStatusUseCase(dataStoreDataSource);
    }

    public final DeepLinkParamsUseCase provideDataStoreEditor(NotificationSettingsDataRepository dataStoreDataSource) {
        return new DeepLinkParamsUseCase(dataStoreDataSource);
    }

    public final DecryptPasswordUseCase provideEncryptedDataStoreReaderWriter(NotificationSettingsDataRepository dataStoreDataSource, EncryptionHelper cryptoManager) {
        // DecryptPasswordUseCase gets both the stored settings and the cipher helper, so the same
        // EncryptionHelper used to save a password should reach this one.
        return new DecryptPasswordUseCase(dataStoreDataSource, cryptoManager);
    }

    public final SaveBiometricPasswordUseCase provideEncryptedDataStore(NotificationSettingsDataRepository dataStoreDataSource, EncryptionHelper cryptoManager) {
        // SaveBiometricPasswordUseCase is built from the settings data repository plus the cipher
        // helper, like the decrypt and create-cipher use cases.
        return new SaveBiometricPasswordUseCase(dataStoreDataSource, cryptoManager);
    }

    public final SetLocalAuthUseCase provideEncryptedDataStoreEditor(NotificationSettingsDataRepository dataStoreDataSource) {
        // Unlike its neighbours, SetLocalAuthUseCase takes no EncryptionHelper.
        return new SetLocalAuthUseCase(dataStoreDataSource);
    }

    public final CreateCipherUseCase provideEncryptedDataStoreCrypto(NotificationSettingsDataRepository dataStoreDataSource, EncryptionHelper cryptoManager) {
        // CreateCipherUseCase is the third consumer of provideCryptoManager's output type.
        return new CreateCipherUseCase(dataStoreDataSource, cryptoManager);
    }
}
