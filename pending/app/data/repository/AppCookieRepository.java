package app.data.repository;

import app.cookie.WebCookieStore;
import app.data.source.WebDataStoreRepository;

import com.elvirel.monotarobasket.domain.model.AnalyticsParameter;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.Map;

import kotlin.b0.e0;
import kotlin.u;

/**
 * Exposes the web cookie store to the data layer.
 */
public final class AppCookieRepository implements WebDataStoreRepository {
    private final WebCookieStore appCookieManager;

    public AppCookieRepository(WebCookieStore appCookieStore) {
        this.appCookieManager = appCookieStore;
    }

    @Override // app.data.source.WebDataStoreRepository
    public Single<Map<String, String>> getCookies() {
        // The subject succeeds before it is returned, so the cookies are the ones present at call
        // time, not at subscription.
        SingleSubject<Map<String, String>> subject = SingleSubject.create();
        subject.onSuccess(e0.c(u.a("Cookie", this.appCookieManager.getRawCookies())));
        return subject;
    }

    @Override // app.data.source.WebDataStoreRepository
    public void trackAnalytics(AnalyticsParameter analyticsParameter) {
        this.appCookieManager.setAnalyticsParameter(analyticsParameter);
    }

    @Override // app.data.source.WebDataStoreRepository
    public Single<Boolean> isLoggedIn() {
        SingleSubject<Boolean> subject = SingleSubject.create();
        boolean loggedIn = this.appCookieManager.isLoggedIn();
        // handleLoggedIn runs again on every check that finds the user logged in, not just the
        // first.
        if (loggedIn) {
            this.appCookieManager.handleLoggedIn();
        }
        subject.onSuccess(loggedIn);
        return subject;
    }
}
