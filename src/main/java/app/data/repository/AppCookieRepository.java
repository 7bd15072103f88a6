/*
 * Adapts a WebCookieStore to WebDataStoreRepository. Each query reads the store when the method is
 * called and returns a Single that has already succeeded with that snapshot, so a later subscriber
 * sees the value from call time, not from subscription time. Saving analytics parameters goes
 * straight through to the store's analytics cookies.
 */
package app.data.repository;

import app.cookie.WebCookieStore;
import app.data.source.WebDataStoreRepository;

import com.elvirel.monotarobasket.domain.model.AnalyticsParameter;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AppCookieRepository implements WebDataStoreRepository {
    private final WebCookieStore appCookieManager;

    public AppCookieRepository(WebCookieStore appCookieStore) {
        this.appCookieManager = appCookieStore;
    }

    @Override // app.data.source.WebDataStoreRepository
    public Single<Map<String, String>> getWebStoreValues() {
        SingleSubject<Map<String, String>> subject = SingleSubject.create();
        // The map has exactly one entry, keyed "Cookie", whose value is the store's whole cookie
        // string.
        subject.onSuccess(MapsKt.mapOf(TuplesKt.to("Cookie", this.appCookieManager.getCookieString())));
        return subject;
    }

    @Override // app.data.source.WebDataStoreRepository
    public void saveAnalyticsParameter(AnalyticsParameter analyticsParameter) {
        this.appCookieManager.setAnalyticsCookies(analyticsParameter);
    }

    @Override // app.data.source.WebDataStoreRepository
    public Single<Boolean> observeSyncEnabled() {
        SingleSubject<Boolean> subject = SingleSubject.create();
        // Sync counts as enabled exactly when the store reports its necessary cookies present, and
        // the Single carries that same boolean.
        boolean loggedIn = this.appCookieManager.hasNecessaryCookies();
        // flushCookies runs again on every check that finds the user logged in, not just the
        // first.
        if (loggedIn) {
            this.appCookieManager.flushCookies();
        }
        subject.onSuccess(loggedIn);
        return subject;
    }
}
