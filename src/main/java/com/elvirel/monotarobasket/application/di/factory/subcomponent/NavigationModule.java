/*
 * Builds a NavigationController directly from ten arguments after checking each for null, creating
 * a new instance on every call. NavigationControllerFactory feeds it from providers and wraps the
 * result in a further null check.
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

/**
 * Has no fields, so one instance can serve any number of calls with no shared state between them.
 */
public final class NavigationModule {
    /**
     * Checks run in parameter order, so when several arguments are null the exception names the
     * earliest one. For example, with a null activity and a null appTracker, the exception names
     * activity.
     */
    public final NavigationController provideNavigationController(androidx.appcompat.app.AppCompatActivity activity, WebStoreFlagStore putToWebStorageUseCase, io.reactivex.disposables.CompositeDisposable compositeDisposable, CheckNetworkConnectionUseCase checkNetworkConnectionUseCase, PushNotificationCheckSource requireToAllowPushNotificationUseCase, UserStatusRepository putUserStatusUseCase, PushTokenSource deviceTokenUseCase, LocalAuthStatusUseCase checkBiometricAuthPermissionUseCase, SetLocalAuthUseCase updateBiometricAuthPermissionUseCase, AnalyticsTracker appTracker) {
        // Every argument goes to Intrinsics.checkNotNullParameter with its exact name before
        // construction. A new parameter needs the same call with its own name string.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(putToWebStorageUseCase, "putToWebStorageUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkNetworkConnectionUseCase, "checkNetworkConnectionUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requireToAllowPushNotificationUseCase, "requireToAllowPushNotificationUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(putUserStatusUseCase, "putUserStatusUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceTokenUseCase, "deviceTokenUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkBiometricAuthPermissionUseCase, "checkBiometricAuthPermissionUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateBiometricAuthPermissionUseCase, "updateBiometricAuthPermissionUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appTracker, "appTracker");
        // Reached only when all ten checks pass; the argument order here must match the
        // NavigationController constructor.
        return new NavigationController(activity, putToWebStorageUseCase, compositeDisposable, checkNetworkConnectionUseCase, requireToAllowPushNotificationUseCase, putUserStatusUseCase, deviceTokenUseCase, checkBiometricAuthPermissionUseCase, updateBiometricAuthPermissionUseCase, appTracker);
    }
}
