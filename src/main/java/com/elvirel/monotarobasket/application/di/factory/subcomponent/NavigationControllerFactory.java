/*
 * Assembles a NavigationController from eleven inputs: one NavigationModule held directly and ten
 * values pulled from providers. Those ten are the activity, a CompositeDisposable and eight
 * use-case, repository or tracker objects. The constructor or create only stores the providers.
 * get reads all ten in a fixed order and passes them to the static provideNavigationController,
 * which hands them on to NavigationModule.provideNavigationController. Nothing is cached, and the
 * module method constructs a new controller each time, so every get yields a fresh
 * NavigationController.
 */
package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import app.analytics.notifications.CheckNetworkConnectionUseCase;
import app.analytics.notifications.PushNotificationCheckSource;
import app.analytics.notifications.PushTokenSource;
import app.analytics.notifications.UserStatusRepository;
import app.analytics.notifications.WebStoreFlagStore;
import app.auth.biometric.usecase.LocalAuthStatusUseCase;
import app.auth.biometric.usecase.SetLocalAuthUseCase;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class NavigationControllerFactory implements dagger.internal.Factory<NavigationController> {
  /**
   * Module whose provideNavigationController does the construction; the same module instance is
   * reused for every get.
   */
  private final NavigationModule module;

  /**
   * The wildcard lets this provider yield any AppCompatActivity subtype; get passes the value on
   * as a plain AppCompatActivity.
   */
  private final javax.inject.Provider<? extends androidx.appcompat.app.AppCompatActivity> activityProvider;

  /**
   * Field names here differ from their element types: this one supplies a WebStoreFlagStore, and
   * deviceTokenUseCaseProvider supplies a PushTokenSource, so match by type when wiring.
   */
  private final javax.inject.Provider<WebStoreFlagStore> putToWebStorageUseCaseProvider;

  /**
   * Supplies the RxJava CompositeDisposable that the controller is built with; nothing in this
   * factory disposes it.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  private final javax.inject.Provider<CheckNetworkConnectionUseCase> checkNetworkConnectionUseCaseProvider;

  private final javax.inject.Provider<PushNotificationCheckSource> requireToAllowPushNotificationUseCaseProvider;

  private final javax.inject.Provider<UserStatusRepository> putUserStatusUseCaseProvider;

  private final javax.inject.Provider<PushTokenSource> deviceTokenUseCaseProvider;

  /**
   * Supplies LocalAuthStatusUseCase, while the next field supplies SetLocalAuthUseCase; they
   * travel as adjacent arguments in that order.
   */
  private final javax.inject.Provider<LocalAuthStatusUseCase> checkBiometricAuthPermissionUseCaseProvider;

  private final javax.inject.Provider<SetLocalAuthUseCase> updateBiometricAuthPermissionUseCaseProvider;

  private final javax.inject.Provider<AnalyticsTracker> appTrackerProvider;

  public NavigationControllerFactory(NavigationModule module,
      javax.inject.Provider<? extends androidx.appcompat.app.AppCompatActivity> activityProvider,
      javax.inject.Provider<WebStoreFlagStore> putToWebStorageUseCaseProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      javax.inject.Provider<CheckNetworkConnectionUseCase> checkNetworkConnectionUseCaseProvider,
      javax.inject.Provider<PushNotificationCheckSource> requireToAllowPushNotificationUseCaseProvider,
      javax.inject.Provider<UserStatusRepository> putUserStatusUseCaseProvider,
      javax.inject.Provider<PushTokenSource> deviceTokenUseCaseProvider,
      javax.inject.Provider<LocalAuthStatusUseCase> checkBiometricAuthPermissionUseCaseProvider,
      javax.inject.Provider<SetLocalAuthUseCase> updateBiometricAuthPermissionUseCaseProvider,
      javax.inject.Provider<AnalyticsTracker> appTrackerProvider) {
    // The constructor stores references only; no provider is invoked until get runs.
    this.module = module;
    this.activityProvider = activityProvider;
    this.putToWebStorageUseCaseProvider = putToWebStorageUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.checkNetworkConnectionUseCaseProvider = checkNetworkConnectionUseCaseProvider;
    this.requireToAllowPushNotificationUseCaseProvider = requireToAllowPushNotificationUseCaseProvider;
    this.putUserStatusUseCaseProvider = putUserStatusUseCaseProvider;
    this.deviceTokenUseCaseProvider = deviceTokenUseCaseProvider;
    this.checkBiometricAuthPermissionUseCaseProvider = checkBiometricAuthPermissionUseCaseProvider;
    this.updateBiometricAuthPermissionUseCaseProvider = updateBiometricAuthPermissionUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public NavigationController get() {
    // Providers are read left to right in constructor order, activity first and appTracker last.
    // If one throws, the later ones are not read and the module is never reached.
    return provideNavigationController(module, activityProvider.get(), putToWebStorageUseCaseProvider.get(), compositeDisposableProvider.get(), checkNetworkConnectionUseCaseProvider.get(), requireToAllowPushNotificationUseCaseProvider.get(), putUserStatusUseCaseProvider.get(), deviceTokenUseCaseProvider.get(), checkBiometricAuthPermissionUseCaseProvider.get(), updateBiometricAuthPermissionUseCaseProvider.get(), appTrackerProvider.get());
  }

  public static NavigationControllerFactory create(NavigationModule module,
      javax.inject.Provider<? extends androidx.appcompat.app.AppCompatActivity> activityProvider, javax.inject.Provider<WebStoreFlagStore> putToWebStorageUseCaseProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      javax.inject.Provider<CheckNetworkConnectionUseCase> checkNetworkConnectionUseCaseProvider,
      javax.inject.Provider<PushNotificationCheckSource> requireToAllowPushNotificationUseCaseProvider,
      javax.inject.Provider<UserStatusRepository> putUserStatusUseCaseProvider,
      javax.inject.Provider<PushTokenSource> deviceTokenUseCaseProvider,
      javax.inject.Provider<LocalAuthStatusUseCase> checkBiometricAuthPermissionUseCaseProvider,
      javax.inject.Provider<SetLocalAuthUseCase> updateBiometricAuthPermissionUseCaseProvider,
      javax.inject.Provider<AnalyticsTracker> appTrackerProvider) {
    // Equivalent to the constructor and checks none of the providers for null, so a null provider
    // only surfaces when get runs.
    return new NavigationControllerFactory(module, activityProvider, putToWebStorageUseCaseProvider, compositeDisposableProvider, checkNetworkConnectionUseCaseProvider, requireToAllowPushNotificationUseCaseProvider, putUserStatusUseCaseProvider, deviceTokenUseCaseProvider, checkBiometricAuthPermissionUseCaseProvider, updateBiometricAuthPermissionUseCaseProvider, appTrackerProvider);
  }

  /**
   * Usable without a factory instance when all ten values are already resolved; NavigationModule
   * then checks each of them for null before building.
   */
  public static NavigationController provideNavigationController(NavigationModule instance,
      androidx.appcompat.app.AppCompatActivity activity, WebStoreFlagStore putToWebStorageUseCase, io.reactivex.disposables.CompositeDisposable compositeDisposable,
      CheckNetworkConnectionUseCase checkNetworkConnectionUseCase,
      PushNotificationCheckSource requireToAllowPushNotificationUseCase,
      UserStatusRepository putUserStatusUseCase, PushTokenSource deviceTokenUseCase,
      LocalAuthStatusUseCase checkBiometricAuthPermissionUseCase,
      SetLocalAuthUseCase updateBiometricAuthPermissionUseCase, AnalyticsTracker appTracker) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before being
    // returned, as in every factory in this package.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNavigationController(activity, putToWebStorageUseCase, compositeDisposable, checkNetworkConnectionUseCase, requireToAllowPushNotificationUseCase, putUserStatusUseCase, deviceTokenUseCase, checkBiometricAuthPermissionUseCase, updateBiometricAuthPermissionUseCase, appTracker));
  }
}
