package com.elvirel.monotarobasket.application;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;

import app.analytics.notifications.AnalyticsSource;
import app.analytics.notifications.NotificationSettingsMigrator;
import app.analytics.notifications.PushNotificationEnabledUseCase;
import app.analytics.notifications.UserStatusSource;

import b.b.a.b.i.f_2;
import b.b.b.a.e_2;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.AnalyticsParameter;
import com.elvirel.monotarobasket.domain.model.User;

import d.a.u.d_2;

import java.util.List;
import java.util.ListIterator;

import kotlin.g0.d.k_2;

/**
 * Every subscription made here is added to the single disposables container, which dispose() acts
 * on.
 */
public final class AppInitializer {
    private final d.a.s.a_2 disposables;
    private final NotificationSettingsMigrator initializeEnvSettingsUseCase;
    private final AnalyticsTracker gaTracker;
    private final AnalyticsSource analyticsCookieUseCase;
    private final PushNotificationEnabledUseCase registrationIntentUseCase;

    public AppInitializer(d.a.s.a_2 compositeDisposable,
                          NotificationSettingsMigrator initializeAppEnvSettingsUseCase,
                          UserStatusSource userStatusUseCase,
                          AnalyticsTracker gaTracker,
                          AnalyticsSource setAnalyticsCookieUseCase,
                          PushNotificationEnabledUseCase startRegistrationIntentServiceUseCase) {
        k_2.f(compositeDisposable, "compositeDisposable");
        k_2.f(initializeAppEnvSettingsUseCase, "initializeAppEnvSettingsUseCase");
        k_2.f(userStatusUseCase, "userStatusUseCase");
        k_2.f(gaTracker, "gaTracker");
        k_2.f(setAnalyticsCookieUseCase, "setAnalyticsCookieUseCase");
        k_2.f(startRegistrationIntentServiceUseCase, "startRegistrationIntentServiceUseCase");
        disposables = compositeDisposable;
        initializeEnvSettingsUseCase = initializeAppEnvSettingsUseCase;
        this.gaTracker = gaTracker;
        analyticsCookieUseCase = setAnalyticsCookieUseCase;
        registrationIntentUseCase = startRegistrationIntentServiceUseCase;

        // The subscription starts in the constructor, so user ids reach the tracker from
        // construction on; a null result or a null user is skipped and leaves the tracker
        // untouched.
        d.a.s.b_2 userDisposable = userStatusUseCase.getUser().L(new d_2<e_2<User>>() {
            @Override
            public final void g(e_2<User> userResult) {
                if (userResult != null) {
                    User user = userResult.e();
                    if (user != null) {
                        getGaTracker(AppInitializer.this).setUserId(user.getUserId());
                    }
                }
            }
        });
        k_2.b(userDisposable, "userStatusUseCase.user.s…d\n            }\n        }");
        d.a.y.a_2.a(userDisposable, disposables);

        // Null screen names are ignored, and each non-null one is sent to trackWebView.
        d.a.s.b_2 screenNameDisposable = userStatusUseCase.getScreenName().L(new d_2<String>() {
            @Override
            public final void g(String screenName) {
                if (screenName != null) {
                    getGaTracker(AppInitializer.this).trackWebView(screenName);
                }
            }
        });
        k_2.b(screenNameDisposable, "userStatusUseCase.screen…)\n            }\n        }");
        d.a.y.a_2.a(screenNameDisposable, disposables);
    }

    /**
     * Static accessors used by the anonymous subscribers above and below.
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
        // Success and failure both only log, so a failed environment setup is not passed on to
        // callers.
        d.a.s.b_2 disposable = initializeEnvSettingsUseCase.migrate()
                .y(InitSuccessLogger.INSTANCE, InitErrorLogger.INSTANCE);
        k_2.b(disposable, "initializeAppEnvSettings…)\n            }\n        )");
        d.a.y.a_2.a(disposable, disposables);
    }

    /**
     * Stateless, so one shared instance serves every call.
     */
    static final class InitSuccessLogger<T> implements d_2<Boolean> {
        public static final InitSuccessLogger INSTANCE;

        @Override
        public final void g(Boolean aBoolean) {
            l.a.a_2.a("通知設定情報初期化成功");
        }

        static {
            INSTANCE = new InitSuccessLogger();
        }
    }

    static final class InitErrorLogger<T> implements d_2<Throwable> {
        public static final InitErrorLogger INSTANCE;

        @Override
        public final void g(Throwable throwable) {
            l.a.a_2.h(throwable);
        }

        static {
            INSTANCE = new InitErrorLogger();
        }
    }

    /**
     * Acts on the container that holds the constructor's subscriptions as well as those added
     * later.
     */
    public final void dispose() {
        disposables.d();
    }

    public final void trackVisibleFragment(Activity activity) {
        k_2.f(activity, "activity");
        // Activities that are not an androidx.fragment.app.e_2 are skipped without tracking
        // anything.
        androidx.fragment.app.e_2 fragmentActivity = (androidx.fragment.app.e_2) (!(activity instanceof androidx.fragment.app.e_2) ? null : activity);
        if (fragmentActivity != null) {
            n fragmentManager = fragmentActivity.y();
            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.t0();
                if (fragments !=null) {
                    // Walks from the end so the last fragment for which v0() is true is tracked;
                    // if none matches, nothing is tracked.
                    ListIterator<Fragment> li = fragments.listIterator(fragments.size());
                    Fragment fragment = null;
                    while (li.hasPrevious()) {
                        Fragment item = (Fragment) li.previous();
                        k_2.b(item, "it");
                        if (item.v0()) {
                            fragment = item;
                            break;
                        }
                    }
                    if (fragment != null) {
                        gaTracker.applyScreenTracked(fragment);
                    }
                }
            }
        }
    }

    public final void onLaunchFinished() {
        l.a.a_2.a("onFinishLaunching is called");
        // The cookie is sent only once the instance id callback fires; environment setup below
        // starts without waiting for it.
        gaTracker.getAppInstanceId().e(new f_2<String>() {
            @Override
            public final void d(String it) {
                getAnalyticsCookieUseCase(AppInitializer.this).send(new AnalyticsParameter(it));
            }
        });
        initializeAppEnvSettings();
    }

    public final void startRegistrationIntentService() {
        // The mask 1 marks the first parameter as defaulted, so the false passed here is replaced
        // by the default value.
        d.a.s.b_2 disposable = PushNotificationEnabledUseCase.DefaultImpls.execute(registrationIntentUseCase, false, 1, null).K();
        k_2.b(disposable, "startRegistrationIntentS…ase.execute().subscribe()");
        d.a.y.a_2.a(disposable, disposables);
    }
}
