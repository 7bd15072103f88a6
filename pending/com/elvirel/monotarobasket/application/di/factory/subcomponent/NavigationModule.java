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
 * Stateless module with no fields, so each call builds a separate NavigationController.
 */
public final class NavigationModule {
    public final NavigationController provideNavigationController(androidx.appcompat.app.e_2 activity, WebStoreFlagStore putToWebStorageUseCase, d.a.s.a_2 compositeDisposable, CheckNetworkConnectionUseCase checkNetworkConnectionUseCase, PushNotificationCheckSource requireToAllowPushNotificationUseCase, UserStatusRepository putUserStatusUseCase, PushTokenSource deviceTokenUseCase, LocalAuthStatusUseCase checkBiometricAuthPermissionUseCase, SetLocalAuthUseCase updateBiometricAuthPermissionUseCase, AnalyticsTracker appTracker) {
        // Every argument goes to kotlin.g0.d.k_2.f with its exact parameter name before
        // construction. A new parameter needs the same call with its own name string.
        kotlin.g0.d.k_2.f(activity, "activity");
        kotlin.g0.d.k_2.f(putToWebStorageUseCase, "putToWebStorageUseCase");
        kotlin.g0.d.k_2.f(compositeDisposable, "compositeDisposable");
        kotlin.g0.d.k_2.f(checkNetworkConnectionUseCase, "checkNetworkConnectionUseCase");
        kotlin.g0.d.k_2.f(requireToAllowPushNotificationUseCase, "requireToAllowPushNotificationUseCase");
        kotlin.g0.d.k_2.f(putUserStatusUseCase, "putUserStatusUseCase");
        kotlin.g0.d.k_2.f(deviceTokenUseCase, "deviceTokenUseCase");
        kotlin.g0.d.k_2.f(checkBiometricAuthPermissionUseCase, "checkBiometricAuthPermissionUseCase");
        kotlin.g0.d.k_2.f(updateBiometricAuthPermissionUseCase, "updateBiometricAuthPermissionUseCase");
        kotlin.g0.d.k_2.f(appTracker, "appTracker");
        // All ten arguments pass straight through in declaration order. Nothing is wrapped or
        // reordered.
        return new NavigationController(activity, putToWebStorageUseCase, compositeDisposable, checkNetworkConnectionUseCase, requireToAllowPushNotificationUseCase, putUserStatusUseCase, deviceTokenUseCase, checkBiometricAuthPermissionUseCase, updateBiometricAuthPermissionUseCase, appTracker);
    }
}
