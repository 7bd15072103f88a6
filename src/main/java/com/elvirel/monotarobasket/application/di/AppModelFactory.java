/*
 * Builds the AppInitializer by passing a disposable scope and five collaborators to
 * AppModule.provideAppViewModel, then rejects a null result. Unlike the provider-backed factories
 * here, it holds no state and offers only the static call, so the caller must already hold every
 * argument.
 */
package com.elvirel.monotarobasket.application.di;

import app.analytics.notifications.AnalyticsSource;
import app.analytics.notifications.NotificationSettingsMigrator;
import app.analytics.notifications.PushNotificationEnabledUseCase;
import app.analytics.notifications.UserStatusSource;

import com.elvirel.monotarobasket.application.AppInitializer;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;

public final class AppModelFactory {
  public static AppInitializer provide(AppModule component, io.reactivex.disposables.CompositeDisposable scope,
      NotificationSettingsMigrator phoneModel, UserStatusSource userStatusSource,
      AnalyticsSource analyticsSource, AnalyticsTracker analyticsService,
      PushNotificationEnabledUseCase tokenManager) {
    AppInitializer initializer = component.provideAppViewModel(scope, phoneModel, userStatusSource, analyticsSource, analyticsService, tokenManager);
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // initializer.
    dagger.internal.Preconditions.checkNotNullFromProvides(initializer);
    return initializer;
  }
}
