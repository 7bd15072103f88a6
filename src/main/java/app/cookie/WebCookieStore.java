/*
 * Bridges the WebView cookie jar and OkHttp for one fixed shop URL. Reads start at
 * getCookieString, which getCookieMap parses into name/value pairs. createCookies turns those
 * pairs into OkHttp cookies, and hasNecessaryCookies checks them against a string-array resource.
 * Writes go through CookieManager.setCookie in addCookies and setAnalyticsCookies. All state lives
 * in the process-wide CookieManager. setAnalyticsCookies flushes it itself, while addCookies
 * leaves the flush to a later flushCookies call.
 */
package app.cookie;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.data.util.UrlUtil;
import app.format.CookieStringsKt;
import app.basket.factory.WebViewConfig;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.AnalyticsParameter;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebCookieStore {
    private final Context context;

    public WebCookieStore(@NotNull Context context) {
        this.context = context;
    }

    private final Map<String, String> getCookieMap() {
        String cookieString = getCookieString();
        // An empty cookie string short-circuits to an empty map, so parseCookie is only handed
        // non-empty input.
        var empty = cookieString.length() == 0;
        return !empty ? CookieStringsKt.parseCookie(cookieString) : new HashMap<>();
    }

    /**
     * Returns false when any name maps to a missing or empty value, and true for an empty names
     * array; for example, names {a, b} against {a=1, b=} gives false.
     */
    private final boolean hasAllCookies(@NotNull Map<String, String> receiver, String[] names) {
        List<String> list = new ArrayList<>(names.length);

        for(String name: names) {
            list.add(receiver.get(name));
        }

        // every named cookie must have a non-empty value
        for (String value : list) {
            if (value == null || value.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one Cookie per stored cookie from its key, its value and url.host(). With no cookies, the
     * list is empty.
     */
    public final List<Cookie> createCookies(@NotNull HttpUrl url) {
        var map = getCookieMap();
        List<Cookie> list = new ArrayList<>(map.size());

        for(var entry: map.entrySet()) {
            var key = entry.getKey();
            var value = entry.getValue();
            var builder = new Cookie.Builder();
            builder.name(key);
            builder.value(value);
            // Every cookie gets the request URL's host as its domain, whichever host the stored
            // cookie came from.
            builder.domain(url.host());
            list.add(builder.build());
        }

        return list;
    }

    @NotNull
    public final String getCookieString() {
        String cookie = CookieManager.getInstance().getCookie("https://www.shop.example");
        // CookieManager gives null when the URL has no cookies; mapping that to an empty string
        // lets getCookieMap treat it as no cookies.
        return cookie != null ? cookie : "";
    }

    public final boolean hasNecessaryCookies() {
        var receiver = getCookieMap();
        String[] stringArray = context.getResources().getStringArray(R.array.necessary_cookies_secure);
        return this.hasAllCookies(receiver, stringArray);
    }

    public final void setAnalyticsCookies(@NotNull AnalyticsParameter analyticsParams) {
        CookieManager cookieManager = CookieManager.getInstance();
        // The custom user agent is URL-encoded before it becomes a cookie value, so characters
        // such as spaces and semicolons cannot split the cookie.
        cookieManager.setCookie("https://www.shop.example", "spappCustomUA=" + UrlUtil.encode(WebViewConfig.Companion.getUserAgent()) + "; SameSite=None; Secure");
        // A throwaway WebView is created only to read the platform default user agent and is
        // destroyed right after.
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        String userAgentString = settings.getUserAgentString();
        webView.destroy();
        String encodedUserAgent = UrlUtil.encode(userAgentString);
        // The default user-agent cookie is written only when encoding returns a non-null value.
        if (encodedUserAgent != null) {
            cookieManager.setCookie("https://www.shop.example", "spappDefaultUA=" + encodedUserAgent + "; SameSite=None; Secure");
        }

        String clientId = analyticsParams.getClientId();
        if (clientId != null) {
            cookieManager.setCookie("https://www.shop.example", "kGAIClientId=" + clientId + "; SameSite=None; Secure");
        }

        // Flushing writes the new cookies to persistent storage now rather than whenever
        // CookieManager next does so.
        flushCookies();
    }

    @NotNull
    public final WebCookieStore addCookies(@Nullable List<Cookie> cookies) {
        if (cookies == null) return this;
        for (var cookie: cookies) {
            // toString gives each cookie in Set-Cookie form with its attributes, and each is
            // stored under the fixed shop URL whatever its own domain. A null list is a no-op, and
            // this is returned for chaining.
            CookieManager.getInstance().setCookie("https://www.shop.example", cookie.toString());
        }
        return this;
    }

    public final void flushCookies() {
        CookieManager.getInstance().flush();
    }
}
