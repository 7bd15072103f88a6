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

/**
 * Holds the module plus one provider per NavigationController argument. Nothing is resolved until
 * get() is called.
 */
public final class NavigationControllerFactory implements c.b.c_2<NavigationController> {
  private final NavigationModule module;

  private final e.a.a_2<androidx.appcompat.app.e_2> activityProvider;

  private final e.a.a_2<WebStoreFlagStore> putToWebStorageUseCaseProvider;

  private final e.a.a_2<d.a.s.a_2> compositeDisposableProvider;

  private final e.a.a_2<CheckNetworkConnectionUseCase> checkNetworkConnectionUseCaseProvider;

  private final e.a.a_2<PushNotificationCheckSource> requireToAllowPushNotificationUseCaseProvider;

  private final e.a.a_2<UserStatusRepository> putUserStatusUseCaseProvider;

  private final e.a.a_2<PushTokenSource> deviceTokenUseCaseProvider;

  private final e.a.a_2<LocalAuthStatusUseCase> checkBiometricAuthPermissionUseCaseProvider;

  private final e.a.a_2<SetLocalAuthUseCase> updateBiometricAuthPermissionUseCaseProvider;

  private final e.a.a_2<AnalyticsTracker> appTrackerProvider;

  /**
   * The parameter order here is the order in which get() reads the providers. It must stay aligned
   * with provideNavigationController, or same-typed slots would be wired wrongly only if types
   * ever coincide.
   */
  public NavigationControllerFactory(NavigationModule module,
      e.a.a_2<androidx.appcompat.app.e_2> activityProvider,
      e.a.a_2<WebStoreFlagStore> putToWebStorageUseCaseProvider,
      e.a.a_2<d.a.s.a_2> compositeDisposableProvider,
      e.a.a_2<CheckNetworkConnectionUseCase> checkNetworkConnectionUseCaseProvider,
      e.a.a_2<PushNotificationCheckSource> requireToAllowPushNotificationUseCaseProvider,
      e.a.a_2<UserStatusRepository> putUserStatusUseCaseProvider,
      e.a.a_2<PushTokenSource> deviceTokenUseCaseProvider,
      e.a.a_2<LocalAuthStatusUseCase> checkBiometricAuthPermissionUseCaseProvider,
      e.a.a_2<SetLocalAuthUseCase> updateBiometricAuthPermissionUseCaseProvider,
      e.a.a_2<AnalyticsTracker> appTrackerProvider) {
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

  /**
   * Reads all ten providers left to right on every call. Each get() therefore re-fetches its
   * dependencies and asks the module for a new controller, since the module keeps no state.
   */
  @Override
  public NavigationController get() {
    return provideNavigationController(module, activityProvider.get(), putToWebStorageUseCaseProvider.get(), compositeDisposableProvider.get(), checkNetworkConnectionUseCaseProvider.get(), requireToAllowPushNotificationUseCaseProvider.get(), putUserStatusUseCaseProvider.get(), deviceTokenUseCaseProvider.get(), checkBiometricAuthPermissionUseCaseProvider.get(), updateBiometricAuthPermissionUseCaseProvider.get(), appTrackerProvider.get());
  }

  /**
   * Takes the same arguments as the constructor in the same order. Keep the two in step when
   * adding a dependency.
   */
  public static NavigationControllerFactory create(NavigationModule module,
      e.a.a_2<androidx.appcompat.app.e_2> activityProvider, e.a.a_2<WebStoreFlagStore> putToWebStorageUseCaseProvider,
      e.a.a_2<d.a.s.a_2> compositeDisposableProvider,
      e.a.a_2<CheckNetworkConnectionUseCase> checkNetworkConnectionUseCaseProvider,
      e.a.a_2<PushNotificationCheckSource> requireToAllowPushNotificationUseCaseProvider,
      e.a.a_2<UserStatusRepository> putUserStatusUseCaseProvider,
      e.a.a_2<PushTokenSource> deviceTokenUseCaseProvider,
      e.a.a_2<LocalAuthStatusUseCase> checkBiometricAuthPermissionUseCaseProvider,
      e.a.a_2<SetLocalAuthUseCase> updateBiometricAuthPermissionUseCaseProvider,
      e.a.a_2<AnalyticsTracker> appTrackerProvider) {
    return new NavigationControllerFactory(module, activityProvider, putToWebStorageUseCaseProvider, compositeDisposableProvider, checkNetworkConnectionUseCaseProvider, requireToAllowPushNotificationUseCaseProvider, putUserStatusUseCaseProvider, deviceTokenUseCaseProvider, checkBiometricAuthPermissionUseCaseProvider, updateBiometricAuthPermissionUseCaseProvider, appTrackerProvider);
  }

  /**
   * Static, so code without a factory can reuse this wiring. It forwards its ten dependencies
   * unchanged, in order, to the module's instance method.
   */
  public static NavigationController provideNavigationController(NavigationModule instance,
      androidx.appcompat.app.e_2 activity, WebStoreFlagStore putToWebStorageUseCase, d.a.s.a_2 compositeDisposable,
      CheckNetworkConnectionUseCase checkNetworkConnectionUseCase,
      PushNotificationCheckSource requireToAllowPushNotificationUseCase,
      UserStatusRepository putUserStatusUseCase, PushTokenSource deviceTokenUseCase,
      LocalAuthStatusUseCase checkBiometricAuthPermissionUseCase,
      SetLocalAuthUseCase updateBiometricAuthPermissionUseCase, AnalyticsTracker appTracker) {
    // The module's result passes through c.b.e_2.e before being returned, as in every factory in
    // this package.
    return c.b.e_2.e(instance.provideNavigationController(activity, putToWebStorageUseCase, compositeDisposable, checkNetworkConnectionUseCase, requireToAllowPushNotificationUseCase, putUserStatusUseCase, deviceTokenUseCase, checkBiometricAuthPermissionUseCase, updateBiometricAuthPermissionUseCase, appTracker));
  }
}
