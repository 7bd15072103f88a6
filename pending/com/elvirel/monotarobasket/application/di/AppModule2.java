package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import basket.core.app.data.local.datastore.LocalDataStoreDataSource;
import app.data.source.AnalyticsRepository;
import basket.core.app.domain.repository.AppEnvSettingsRepository;
import app.data.source.AppInfoSource;
import app.data.source.AppVersionCheckRepository;
import basket.core.app.domain.repository.ClipboardSource;
import app.data.source.CouponRepository;
import app.data.source.DataStoreRepository;
import app.data.source.DeepLinkParamsRepository;
import app.data.source.DeviceRepository;
import app.data.source.NetworkStatus;
import basket.core.app.domain.repository.OrderDetailRepository;
import basket.core.app.domain.repository.OrderHistoryRepository;
import app.data.source.PushNotificationCheckRepository;
import app.data.source.PushNotificationRepository;
import basket.core.app.domain.repository.PushNotificationSettingsRepository;
import basket.core.app.domain.repository.UserNotificationSettingRepository;
import basket.core.app.domain.repository.UserStatusRepository;
import app.data.source.WebDataStoreRepository;
import basket.core.app.domain.usecase.AccountSource;
import basket.core.app.domain.usecase.ActionEventRepository;
import app.analytics.notifications.AnalyticsSourceImpl;
import app.analytics.notifications.AppVersionSource;
import app.analytics.notifications.AppVersionSourceImpl;
import basket.core.app.domain.usecase.AuthTokenSource;
import app.analytics.notifications.BarcodeSource;
import app.analytics.notifications.BarcodeSourceImpl;
import app.analytics.notifications.CheckNetworkConnectionUseCase;
import basket.core.app.domain.usecase.CheckNetworkConnectionUseCaseImpl;
import app.analytics.notifications.ClipboardCopier;
import app.data.source.CouponSource;
import basket.core.app.domain.usecase.CouponSourceImpl;
import app.analytics.notifications.CurrentOrderSourceImpl;
import basket.core.app.domain.usecase.DataStoreSettingsSource;
import basket.core.app.domain.usecase.DeepLinkParamsSource;
import app.data.source.DeliveryCompanySource;
import basket.core.app.domain.usecase.DeliveryCompanySourceImpl;
import basket.core.app.domain.usecase.DeviceHelperImpl;
import basket.core.app.domain.usecase.DeviceHelperRepository;
import basket.core.app.domain.usecase.DeviceSource;
import app.analytics.notifications.DeviceSpeechTextSource;
import basket.core.app.domain.usecase.EmptyController;
import basket.core.app.domain.usecase.EmptyControllerImpl;
import app.analytics.notifications.FirebaseEventTracker;
import app.analytics.notifications.NotificationAppVersionChecker;
import app.data.source.NotificationCategoryRepository;
import basket.core.app.domain.usecase.NotificationSendSource;
import app.analytics.notifications.NotificationSenderImpl;
import app.analytics.notifications.NotificationSettingsFacade;
import app.analytics.notifications.NotificationSettingsSource;
import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.OrderHistorySource;
import app.analytics.notifications.OrderHistorySourceImpl;
import basket.core.app.domain.usecase.OrderSource;
import basket.core.app.domain.usecase.PageSource;
import app.analytics.notifications.PushNotificationCheckSource;
import basket.core.app.domain.usecase.PushNotificationCheckUseCase;
import basket.core.app.domain.usecase.PushNotificationSource;
import basket.core.app.domain.usecase.PushNotificationSourceImpl;
import basket.core.app.domain.usecase.PushNotificationStatusSource;
import basket.core.app.domain.usecase.PushNotificationTokenSourceImpl;
import app.analytics.notifications.PushSubscriptionManager;
import app.analytics.notifications.PushTokenProvider;
import basket.core.app.domain.usecase.RequestAnalyticsSource;
import basket.core.app.domain.usecase.ShareContentSourceImpl;
import basket.core.app.domain.usecase.ShowAlertUseCase;
import basket.core.app.domain.usecase.SyncWebDataStoreUseCaseImpl;
import basket.core.app.domain.usecase.UserNotificationSettingsController;
import app.analytics.notifications.UserNotificationSettingsUpdater;
import basket.core.app.domain.usecase.UserStatusReader;
import basket.core.app.domain.usecase.UserStatusReaderImpl;
import app.analytics.notifications.UserStatusSource;
import app.analytics.notifications.UserStatusSourceImpl;
import app.analytics.notifications.WebStoreDataSource;
import app.analytics.notifications.WebStoreFlagStore;
import app.analytics.notifications.WebStoreFlagStoreImpl;
import app.analytics.notifications.WebStoreValueReader;
import app.analytics.notifications.WebStoreValueReaderImpl;
import app.auth.biometric.usecase.CreateCipherUseCase;
import app.auth.biometric.usecase.EncryptPasswordUseCase;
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
 * Binds domain-facing interfaces to concrete implementations. Each method builds a new object on
 * every call and the module keeps no state, so any instance shared between consumers must come
 * from how callers cache the result.
 */
public final class AppModule2 {

    /**
     * This and providePushNotificationCheckUseCase wrap the same PushNotificationCheckRepository.
     * The use case also needs UserNotificationSettingRepository, so the graph must supply both.
     */
    public final PushNotificationSource providePushNotificationCheckController(PushNotificationCheckRepository pushNotificationCheckRepository) {
        return new PushNotificationSourceImpl(pushNotificationCheckRepository);
    }

    public final PushNotificationCheckUseCase providePushNotificationCheckUseCase(PushNotificationCheckRepository pushNotificationCheckRepository, UserNotificationSettingRepository userNotificationSettingRepository) {
        return new PushNotificationCheckUseCase(pushNotificationCheckRepository, userNotificationSettingRepository);
    }

    /**
     * Returned as NotificationCategoryRepository but built from three inputs.
     * NotificationSettingsDataRepository is also passed to the local-auth, deep-link and password
     * providers below, so a change to its contract reaches all of them.
     */
    public final NotificationCategoryRepository providePushNotificationSettingsController(PushNotificationRepository pushNotificationRepository, PushNotificationSettingsRepository pushNotificationSettingsRepository, NotificationSettingsDataRepository dataStoreDataSource) {
        return new PushSubscriptionManager(pushNotificationRepository, pushNotificationSettingsRepository, dataStoreDataSource);
    }

    /**
     * WebDataStoreRepository backs three distinct types here: AccountSource, DeepLinkParamsSource
     * and RequestAnalyticsSource. Each call wraps the injected repository in its own object.
     */
    public final AccountSource provideWebDataStoreController(WebDataStoreRepository webDataStoreRepository) {
        return new AnalyticsSourceImpl(webDataStoreRepository);
    }

    public final DeepLinkParamsSource provideWebDataStoreSettingsController(WebDataStoreRepository webDataStoreRepository) {
        return new SyncWebDataStoreUseCaseImpl(webDataStoreRepository);
    }

    public final RequestAnalyticsSource provideWebDataStoreSource(WebDataStoreRepository webDataStoreRepository) {
        return new WebStoreDataSource(webDataStoreRepository);
    }

    /**
     * DeviceRepository is the only input to six providers in this module. Altering its contract
     * affects AuthTokenSource, DeviceSource, DeviceHelperRepository, BarcodeSource,
     * DeviceFlagSource and DeviceUriSource alike.
     */
    public final AuthTokenSource provideDeviceController(DeviceRepository deviceRepository) {
        return new DeviceSpeechTextSource(deviceRepository);
    }

    public final DeviceSource provideDeviceTokenController(DeviceRepository deviceRepository) {
        return new ShareContentSourceImpl(deviceRepository);
    }

    public final DeviceHelperRepository provideDeviceHelper(DeviceRepository deviceRepository) {
        return new DeviceHelperImpl(deviceRepository);
    }

    public final ShowAlertUseCase provideClipboardController(ClipboardSource clipboardRepository) {
        return new ClipboardCopier(clipboardRepository);
    }

    /**
     * PushNotificationRepository feeds this provider, the two after it and the subscription
     * manager above. Each returns a different interface backed by a separate object.
     */
    public final PushNotificationCheckSource providePushNotificationTokenController(PushNotificationRepository pushNotificationRepository) {
        return new PushNotificationTokenSourceImpl(pushNotificationRepository);
    }

    public final PushNotificationStatusSource providePushNotificationHandler(PushNotificationRepository pushNotificationRepository) {
        return new PushTokenProvider(pushNotificationRepository);
    }

    public final NotificationSendSource providePushNotificationController(PushNotificationRepository pushNotificationRepository) {
        return new NotificationSenderImpl(pushNotificationRepository);
    }

    /**
     * Needs UserNotificationSettingRepository as well as the version-check repository, so both
     * must be bound.
     */
    public final AppVersionSource provideAppVersionCheckController(AppVersionCheckRepository appVersionCheckRepository, UserNotificationSettingRepository userNotificationSettingsRepository) {
        return new AppVersionSourceImpl(appVersionCheckRepository, userNotificationSettingsRepository);
    }

    public final BarcodeSource provideDeviceSettingsController(DeviceRepository deviceRepository) {
        return new BarcodeSourceImpl(deviceRepository);
    }

    public final UserStatusSource provideUserStatusController(UserStatusRepository userStatusRepository) {
        return new UserStatusSourceImpl(userStatusRepository);
    }

    /**
     * Same repository as provideUserStatusController, but a different interface and
     * implementation.
     */
    public final UserStatusReader provideUserStatusReader(UserStatusRepository userStatusRepository) {
        return new UserStatusReaderImpl(userStatusRepository);
    }

    public final CheckNetworkConnectionUseCase provideNetworkController(NetworkStatus networkRepository) {
        return new CheckNetworkConnectionUseCaseImpl(networkRepository);
    }

    /**
     * The reader and the flag store both wrap DataStoreRepository. That is a different type from
     * the NotificationSettingsDataRepository used further down.
     */
    public final WebStoreValueReader provideDataStoreController(DataStoreRepository dataStoreRepository) {
        return new WebStoreValueReaderImpl(dataStoreRepository);
    }

    public final WebStoreFlagStore provideDataStoreRepositoryController(DataStoreRepository dataStoreRepository) {
        return new WebStoreFlagStoreImpl(dataStoreRepository);
    }

    /**
     * The first parameter is typed AppInfoSource. PushNotificationSettingsRepositoryFactory
     * supplies one from AppModule.
     */
    public final NotificationSettingsSource provideNotificationSettingsController(AppInfoSource pushNotificationSettingsMasterRepository, NotificationSettingsDataRepository dataStoreDataSource) {
        return new NotificationSettingsFacade(pushNotificationSettingsMasterRepository, dataStoreDataSource);
    }

    public final ActionEventRepository provideFirebaseController(AnalyticsRepository firebaseRepository, DeepLinkParamsRepository deepLinkParamsRepository) {
        return new FirebaseEventTracker(firebaseRepository, deepLinkParamsRepository);
    }

    /**
     * Takes no dependencies, so it can be built before any repository exists.
     */
    public final EmptyController provideEmptyController() {
        return new EmptyControllerImpl();
    }

    /**
     * The only provider in this module that takes AppEnvSettingsRepository or
     * LocalDataStoreDataSource.
     */
    public final PageSource provideUserNotificationSettingsController(UserNotificationSettingRepository userNotificationSettingRepository, AppEnvSettingsRepository appEnvSettingsRepository, LocalDataStoreDataSource localDataStoreDataSource) {
        return new UserNotificationSettingsController(userNotificationSettingRepository, appEnvSettingsRepository, localDataStoreDataSource);
    }

    public final NotificationSettingsUpdater provideUserNotificationController(UserNotificationSettingRepository userNotificationSettingRepository) {
        return new NotificationAppVersionChecker(userNotificationSettingRepository);
    }

    public final DataStoreSettingsSource provideDataStoreSettingsController(NotificationSettingsDataRepository dataStoreDataSource) {
        return new UserNotificationSettingsUpdater(dataStoreDataSource);
    }

    public final CouponSource provideCouponController(CouponRepository couponRepository) {
        return new CouponSourceImpl(couponRepository);
    }

    public final OrderHistorySource provideOrderHistoryController(OrderHistoryRepository orderHistoryRepository) {
        return new OrderHistorySourceImpl(orderHistoryRepository);
    }

    /**
     * OrderDetailRepository backs both OrderSource and DeliveryCompanySource, each a separate
     * object.
     */
    public final OrderSource provideOrderDetailSource(OrderDetailRepository orderDetailRepository) {
        return new CurrentOrderSourceImpl(orderDetailRepository);
    }

    public final DeliveryCompanySource provideOrderDetailController(OrderDetailRepository orderDetailRepository) {
        return new DeliveryCompanySourceImpl(orderDetailRepository);
    }

    public final DeviceFlagSource provideDeviceInfoSource(DeviceRepository deviceRepository) {
        return new DeviceFlagSourceImpl(deviceRepository);
    }

    public final DeviceUriSource provideDeviceInfoController(DeviceRepository deviceRepository) {
        return new DeviceUriSourceImpl(deviceRepository);
    }

    /**
     * Takes no inputs. This EncryptionHelper binding is what the three use cases below that take a
     * cryptoManager receive, so swapping AndroidKeystoreCipher changes how all three handle
     * secrets.
     */
    public final EncryptionHelper provideCryptoManager() {
        return new AndroidKeystoreCipher();
    }

    /**
     * The four providers starting here take only NotificationSettingsDataRepository and no
     * EncryptionHelper.
     */
    public final LocalAuthStatusUseCase provideDataStoreReader(NotificationSettingsDataRepository dataStoreDataSource) {
        return new LocalAuthStatusUseCase(dataStoreDataSource);
    }

    public final LocalAuthEnabledUseCase provideDataStoreWriter(NotificationSettingsDataRepository dataStoreDataSource) {
        return new LocalAuthEnabledUseCase(dataStoreDataSource);
    }

    public final DeepLinkStatusUseCase provideDataStoreSource(NotificationSettingsDataRepository dataStoreDataSource) {
        return new DeepLinkStatusUseCase(dataStoreDataSource);
    }

    public final DeepLinkParamsUseCase provideDataStoreEditor(NotificationSettingsDataRepository dataStoreDataSource) {
        return new DeepLinkParamsUseCase(dataStoreDataSource);
    }

    /**
     * Needs both the repository and an EncryptionHelper. The same pair goes to
     * SaveBiometricPasswordUseCase and CreateCipherUseCase.
     */
    public final EncryptPasswordUseCase provideEncryptedDataStoreReaderWriter(NotificationSettingsDataRepository dataStoreDataSource, EncryptionHelper cryptoManager) {
        return new EncryptPasswordUseCase(dataStoreDataSource, cryptoManager);
    }

    public final SaveBiometricPasswordUseCase provideEncryptedDataStore(NotificationSettingsDataRepository dataStoreDataSource, EncryptionHelper cryptoManager) {
        return new SaveBiometricPasswordUseCase(dataStoreDataSource, cryptoManager);
    }

    /**
     * Unlike the providers around it, SetLocalAuthUseCase receives no EncryptionHelper.
     */
    public final SetLocalAuthUseCase provideEncryptedDataStoreEditor(NotificationSettingsDataRepository dataStoreDataSource) {
        return new SetLocalAuthUseCase(dataStoreDataSource);
    }

    public final CreateCipherUseCase provideEncryptedDataStoreCrypto(NotificationSettingsDataRepository dataStoreDataSource, EncryptionHelper cryptoManager) {
        return new CreateCipherUseCase(dataStoreDataSource, cryptoManager);
    }
}
