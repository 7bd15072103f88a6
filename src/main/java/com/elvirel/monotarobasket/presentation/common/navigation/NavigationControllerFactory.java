/*
 * Builds NavigationController for dependency injection from ten Providers held by the factory. The
 * constructor and create only store the providers. Each call to get resolves all ten and passes
 * the results to newInstance, which calls the controller's constructor. The field and parameter
 * names do not describe the types they hold: intentProvider supplies a WebStoreFlagStore, and
 * appStateProvider supplies an AnalyticsTracker. The declared types, in order, are what tie each
 * provider to a constructor argument.
 */
package com.elvirel.monotarobasket.presentation.common.navigation;

import app.analytics.notifications.CheckNetworkConnectionUseCase;
import app.analytics.notifications.PushNotificationCheckSource;
import app.analytics.notifications.PushTokenSource;
import app.analytics.notifications.UserStatusRepository;
import app.analytics.notifications.WebStoreFlagStore;
import app.auth.biometric.usecase.LocalAuthStatusUseCase;
import app.auth.biometric.usecase.SetLocalAuthUseCase;
import dagger.internal.Factory;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import javax.inject.Provider;

public final class NavigationControllerFactory implements Factory<NavigationController> {
  /**
   * The field names say nothing about the types they hold. When changing the wiring, go by the
   * generic type, not the name.
   */
  private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
  private final Provider<WebStoreFlagStore> intentProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> sessionProvider;
  private final Provider<CheckNetworkConnectionUseCase> cookieProvider;
  private final Provider<PushNotificationCheckSource> toastProvider;
  private final Provider<UserStatusRepository> tabProvider;
  private final Provider<PushTokenSource> screenProvider;
  private final Provider<LocalAuthStatusUseCase> widgetProvider;
  private final Provider<SetLocalAuthUseCase> listenerProvider;
  private final Provider<AnalyticsTracker> appStateProvider;

  /**
   * Only stores the providers. No dependency is resolved until get runs, so creating the factory
   * does not yet need an activity or any use case.
   */
  public NavigationControllerFactory(Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
      Provider<WebStoreFlagStore> intentProvider, Provider<io.reactivex.disposables.CompositeDisposable> sessionProvider,
      Provider<CheckNetworkConnectionUseCase> cookieProvider,
      Provider<PushNotificationCheckSource> toastProvider,
      Provider<UserStatusRepository> tabProvider, Provider<PushTokenSource> screenProvider,
      Provider<LocalAuthStatusUseCase> widgetProvider,
      Provider<SetLocalAuthUseCase> listenerProvider, Provider<AnalyticsTracker> appStateProvider) {
    this.activityProvider = activityProvider;
    this.intentProvider = intentProvider;
    this.sessionProvider = sessionProvider;
    this.cookieProvider = cookieProvider;
    this.toastProvider = toastProvider;
    this.tabProvider = tabProvider;
    this.screenProvider = screenProvider;
    this.widgetProvider = widgetProvider;
    this.listenerProvider = listenerProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * A static alternative to the constructor that takes the same ten providers in the same order.
   */
  public static NavigationControllerFactory create(Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
      Provider<WebStoreFlagStore> intentProvider, Provider<io.reactivex.disposables.CompositeDisposable> sessionProvider,
      Provider<CheckNetworkConnectionUseCase> cookieProvider,
      Provider<PushNotificationCheckSource> toastProvider,
      Provider<UserStatusRepository> tabProvider, Provider<PushTokenSource> screenProvider,
      Provider<LocalAuthStatusUseCase> widgetProvider,
      Provider<SetLocalAuthUseCase> listenerProvider, Provider<AnalyticsTracker> appStateProvider) {
    return new NavigationControllerFactory(activityProvider, intentProvider, sessionProvider, cookieProvider, toastProvider, tabProvider, screenProvider, widgetProvider, listenerProvider, appStateProvider);
  }

  /**
   * The arguments reach NavigationController's constructor in this exact order. All ten parameter
   * types are distinct, so swapping two of them fails to compile instead of silently miswiring.
   */
  public static NavigationController newInstance(androidx.appcompat.app.AppCompatActivity activity,
      WebStoreFlagStore intent, io.reactivex.disposables.CompositeDisposable session, CheckNetworkConnectionUseCase cookie,
      PushNotificationCheckSource toast, UserStatusRepository tab,
      PushTokenSource screen, LocalAuthStatusUseCase widget,
      SetLocalAuthUseCase listener, AnalyticsTracker appState) {
    return new NavigationController(activity, intent, session, cookie, toast, tab, screen, widget, listener, appState);
  }

  @Override
  public NavigationController get() {
    // Calls every provider once, in field order, and builds a new NavigationController on each
    // call. Whether the dependencies passed in are shared or new depends on how each Provider is
    // scoped.
    return newInstance(activityProvider.get(), intentProvider.get(), sessionProvider.get(), cookieProvider.get(), toastProvider.get(), tabProvider.get(), screenProvider.get(), widgetProvider.get(), listenerProvider.get(), appStateProvider.get());
  }
}
