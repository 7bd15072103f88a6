/*
 * Builds DeepLinkHandler for dependency injection, despite the class name, from five stored
 * Providers. get resolves all five and hands them to newInstance, which calls the handler's
 * constructor in a fixed order. The names do not describe the types: routerProvider holds an
 * AnalyticsTracker and appStateProvider holds a DeepLinkParamsUseCase.
 */
package com.elvirel.monotarobasket.presentation.common.navigation;

import app.analytics.notifications.LogFirebaseUseCase;
import app.deeplink.usecase.DeepLinkParamsUseCase;
import dagger.internal.Factory;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import javax.inject.Provider;

public final class NavigationPresenterFactory implements Factory<DeepLinkHandler> {
  private final Provider<NavigationController> controllerProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> sessionProvider;
  private final Provider<AnalyticsTracker> routerProvider;
  private final Provider<LogFirebaseUseCase> analyticsProvider;
  private final Provider<DeepLinkParamsUseCase> appStateProvider;

  /**
   * Only stores the providers. The NavigationController and the other dependencies are not
   * resolved until get is called.
   */
  public NavigationPresenterFactory(Provider<NavigationController> controllerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> sessionProvider, Provider<AnalyticsTracker> routerProvider,
      Provider<LogFirebaseUseCase> analyticsProvider,
      Provider<DeepLinkParamsUseCase> appStateProvider) {
    this.controllerProvider = controllerProvider;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.appStateProvider = appStateProvider;
  }

  public static NavigationPresenterFactory create(Provider<NavigationController> controllerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> sessionProvider, Provider<AnalyticsTracker> routerProvider,
      Provider<LogFirebaseUseCase> analyticsProvider,
      Provider<DeepLinkParamsUseCase> appStateProvider) {
    return new NavigationPresenterFactory(controllerProvider, sessionProvider, routerProvider, analyticsProvider, appStateProvider);
  }

  /**
   * The argument order must match DeepLinkHandler's constructor. All five parameter types differ,
   * so a swap fails to compile.
   */
  public static DeepLinkHandler newInstance(NavigationController controller, io.reactivex.disposables.CompositeDisposable session,
      AnalyticsTracker router, LogFirebaseUseCase analytics,
      DeepLinkParamsUseCase appState) {
    return new DeepLinkHandler(controller, session, router, analytics, appState);
  }

  @Override
  public DeepLinkHandler get() {
    // Resolves each provider once per call and returns a new handler every time.
    return newInstance(controllerProvider.get(), sessionProvider.get(), routerProvider.get(), analyticsProvider.get(), appStateProvider.get());
  }
}
