/*
 * Wires app-wide analytics and setup work to RxJava streams and Play Services tasks, keeping every
 * subscription in one shared CompositeDisposable. The constructor subscribes at once to the user
 * stream, which sets the tracker's user id, and to the screen-name stream, which tracks web views.
 * onLaunchFinished sends the app instance id through the cookie use case and runs the settings
 * migration, and startRegistrationIntentService runs the push use case. trackVisibleFragment
 * reports the last visible fragment of a FragmentActivity. dispose() ends all of these, so calls
 * that add subscriptions afterwards have them disposed at once by the composite.
 */
package com.elvirel.monotarobasket.application;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.notifications.AnalyticsSource;
import app.analytics.notifications.NotificationSettingsMigrator;
import app.analytics.notifications.PushNotificationEnabledUseCase;
import app.analytics.notifications.UserStatusSource;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.base.Optional;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.AnalyticsParameter;
import com.elvirel.monotarobasket.domain.model.User;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class AppInitializer {
    private final CompositeDisposable disposables;
    private final NotificationSettingsMigrator initializeEnvSettingsUseCase;
    private final AnalyticsTracker gaTracker;
    private final AnalyticsSource analyticsCookieUseCase;
    private final PushNotificationEnabledUseCase registrationIntentUseCase;

    /**
     * Both stream subscriptions start during construction, so user id and screen updates reach the
     * tracker before onLaunchFinished is called.
     */
    public AppInitializer(CompositeDisposable compositeDisposable,
                          NotificationSettingsMigrator initializeAppEnvSettingsUseCase,
                          UserStatusSource userStatusUseCase,
                          AnalyticsTracker gaTracker,
                          AnalyticsSource setAnalyticsCookieUseCase,
                          PushNotificationEnabledUseCase startRegistrationIntentServiceUseCase) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(initializeAppEnvSettingsUseCase, "initializeAppEnvSettingsUseCase");
        Intrinsics.checkNotNullParameter(userStatusUseCase, "userStatusUseCase");
        Intrinsics.checkNotNullParameter(gaTracker, "gaTracker");
        Intrinsics.checkNotNullParameter(setAnalyticsCookieUseCase, "setAnalyticsCookieUseCase");
        Intrinsics.checkNotNullParameter(startRegistrationIntentServiceUseCase, "startRegistrationIntentServiceUseCase");
        disposables = compositeDisposable;
        initializeEnvSettingsUseCase = initializeAppEnvSettingsUseCase;
        this.gaTracker = gaTracker;
        analyticsCookieUseCase = setAnalyticsCookieUseCase;
        registrationIntentUseCase = startRegistrationIntentServiceUseCase;

        Disposable userDisposable = userStatusUseCase.getUser().subscribe(new Consumer<Optional<User>>() {
            @Override
            public final void accept(Optional<User> userResult) {
                // An absent Optional makes orNull() return null, so nothing is called and the
                // tracker keeps whatever user id it had before.
                if (userResult != null) {
                    User user = userResult.orNull();
                    if (user != null) {
                        getGaTracker(AppInitializer.this).setUserId(user.getUserId());
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(userDisposable, "userStatusUseCase.user.s…d\n            }\n        }");
        // Registering in the shared composite is what lets dispose() cancel this stream along with
        // the rest.
        DisposableKt.addTo(userDisposable, disposables);

        Disposable screenNameDisposable = userStatusUseCase.getScreenName().subscribe(new Consumer<String>() {
            @Override
            public final void accept(String screenName) {
                // Null screen names are dropped; every non-null value, an empty one included, is
                // sent to trackWebView.
                if (screenName != null) {
                    getGaTracker(AppInitializer.this).trackWebView(screenName);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(screenNameDisposable, "userStatusUseCase.screen…)\n            }\n        }");
        DisposableKt.addTo(screenNameDisposable, disposables);
    }

    /**
     * Static accessor read by the anonymous consumer and listener below to reach the private
     * tracker field.
     */
    public static final AnalyticsTracker getGaTracker(AppInitializer appInitializer) {
        return appInitializer.gaTracker;
    }

    public static final AnalyticsSource getAnalyticsCookieUseCase(AppInitializer appInitializer) {
        return appInitializer.analyticsCookieUseCase;
    }

    /**
     * アプリの利用環境設定値を初期化する
     */
    private void initializeAppEnvSettings() {
        // Runs the settings migration, logging a debug message on success and the throwable on
        // failure; the subscription joins the composite so dispose() can cut it short.
        Disposable disposable = initializeEnvSettingsUseCase.migrate()
                .subscribe(InitSuccessLogger.INSTANCE, InitErrorLogger.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "initializeAppEnvSettings…)\n            }\n        )");
        DisposableKt.addTo(disposable, disposables);
    }

    static final class InitSuccessLogger<T> implements Consumer<Boolean> {
        /**
         * Stateless shared instance, so one logger serves every migration call.
         */
        public static final InitSuccessLogger INSTANCE;

        @Override
        public final void accept(Boolean aBoolean) {
            timber.log.Timber.d("通知設定情報初期化成功");
        }

        static {
            INSTANCE = new InitSuccessLogger();
        }
    }

    static final class InitErrorLogger<T> implements Consumer<Throwable> {
        /**
         * Stateless shared instance passed as the error handler, so migration failures are logged
         * rather than left without a handler.
         */
        public static final InitErrorLogger INSTANCE;

        @Override
        public final void accept(Throwable throwable) {
            timber.log.Timber.e(throwable);
        }

        static {
            INSTANCE = new InitErrorLogger();
        }
    }

    /**
     * Disposes the composite itself, not just its contents, which ends the constructor streams and
     * any migration or push work still running.
     */
    public final void dispose() {
        disposables.dispose();
    }

    public final void trackVisibleFragment(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Activities that are not a FragmentActivity are skipped without tracking
        // anything.
        androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) (!(activity instanceof androidx.fragment.app.FragmentActivity) ? null : activity);
        if (fragmentActivity != null) {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            // Fragments are looked up only when the activity returns a manager, and nothing is
            // tracked otherwise.
            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments !=null) {
                    // Walks from the end so the last fragment for which isVisible() is true is tracked;
                    // if none matches, nothing is tracked.
                    ListIterator<Fragment> li = fragments.listIterator(fragments.size());
                    Fragment fragment = null;
                    while (li.hasPrevious()) {
                        Fragment item = (Fragment) li.previous();
                        Intrinsics.checkNotNullExpressionValue(item, "it");
                        if (item.isVisible()) {
                            fragment = item;
                            break;
                        }
                    }
                    if (fragment != null) {
                        gaTracker.trackScreen(fragment);
                    }
                }
            }
        }
    }

    public final void onLaunchFinished() {
        timber.log.Timber.d("onFinishLaunching is called");
        // The listener fires only if the id task succeeds; on failure no cookie parameter is sent
        // and nothing is logged here.
        gaTracker.getAppInstanceId().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public final void onSuccess(String it) {
                // Wraps the instance id string in an AnalyticsParameter before handing it to the
                // cookie use case.
                getAnalyticsCookieUseCase(AppInitializer.this).send(new AnalyticsParameter(it));
            }
        });
        // Starts right away rather than waiting for the id task, so the migration and the cookie
        // send run independently in either order.
        initializeAppEnvSettings();
    }

    public final void startRegistrationIntentService() {
        // The mask value 1 tells DefaultImpls to use execute's own default for its first argument,
        // so the false passed here is replaced; subscribe() keeps no result handlers.
        Disposable disposable = PushNotificationEnabledUseCase.DefaultImpls.execute(registrationIntentUseCase, false, 1, (Object) null).subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, "startRegistrationIntentS…ase.execute().subscribe()");
        DisposableKt.addTo(disposable, disposables);
    }
}
