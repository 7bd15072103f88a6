/*
 * Immutable bundle of WebView settings: the two client objects plus six boolean switches, read
 * back through getters. The user agent and the bridge name are class-wide constants, reached
 * through Companion or through the static getters that forward to it. The masked constructor swaps
 * in defaults for the arguments it is told to replace and then calls the full constructor.
 */
package app.basket.factory;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewConfig {
    private final WebViewClient webViewClient;
    private final WebChromeClient webChromeClient;
    private final boolean cacheEnabled;
    private final boolean javaScriptEnabled;
    private final boolean domStorageEnabled;
    private final boolean loadImages;
    private final boolean supportZoom;
    private final boolean useWideViewPort;
    /**
     * Shared by every instance and readable only through getUserAgent, either on Companion or as
     * the static method.
     */
    private static final String userAgent = "androidExampleShopApp v6.5.0";
    private static final String bridgeName = "XMLHttpRequest";
    public static final WebViewConfig.Companion Companion = new WebViewConfig.Companion((DefaultConstructorMarker)null);

    public final WebViewClient getWebViewClient() {
        return this.webViewClient;
    }

    public final WebChromeClient getWebChromeClient() {
        return this.webChromeClient;
    }

    /**
     * Takes every value as given; webChromeClient may be null, which is what the masked
     * constructor passes when bit 2 is set.
     */
    public WebViewConfig(WebViewClient webViewClient, WebChromeClient webChromeClient, boolean cacheEnabled, boolean javaScriptEnabled, boolean domStorageEnabled, boolean loadImages, boolean supportZoom, boolean useWideViewPort) {
        super();
        this.webViewClient = webViewClient;
        this.webChromeClient = webChromeClient;
        this.cacheEnabled = cacheEnabled;
        this.javaScriptEnabled = javaScriptEnabled;
        this.domStorageEnabled = domStorageEnabled;
        this.loadImages = loadImages;
        this.supportZoom = supportZoom;
        this.useWideViewPort = useWideViewPort;
    }

    // Default-argument constructor: each set bit in defaultMask replaces that argument with its default
    public WebViewConfig(WebViewClient webViewClient, WebChromeClient webChromeClient, boolean cacheEnabled, boolean javaScriptEnabled, boolean domStorageEnabled, boolean loadImages, boolean supportZoom, boolean useWideViewPort, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 1 is never checked, so webViewClient always comes from the caller. For example,
        // defaultMask 18 is 2 plus 16: webChromeClient becomes null and domStorageEnabled false,
        // while the other booleans keep the values passed in. defaultMask 252 applies every
        // boolean default, so cache, JavaScript, images, zoom and wide viewport become true and
        // DOM storage false.
        this(webViewClient,
                (defaultMask & 2) != 0 ? (WebChromeClient)null : webChromeClient,
                (defaultMask & 4) != 0 ? true : cacheEnabled,
                (defaultMask & 8) != 0 ? true : javaScriptEnabled,
                (defaultMask & 16) != 0 ? false : domStorageEnabled,
                (defaultMask & 32) != 0 ? true : loadImages,
                (defaultMask & 64) != 0 ? true : supportZoom,
                (defaultMask & 128) != 0 ? true : useWideViewPort);
    }

    /**
     * Static forwarder that lets callers read the constant without going through Companion.
     */
    public static final String getUserAgent() {
        return WebViewConfig.Companion.getUserAgent();
    }

    public static final String getBridgeName() {
        return WebViewConfig.Companion.getBridgeName();
    }

    public final boolean isLoadImages() {
        return this.loadImages;
    }

    public final boolean isSupportZoom() {
        return this.supportZoom;
    }

    public final boolean isJavaScriptEnabled() {
        return this.javaScriptEnabled;
    }

    public final boolean isDomStorageEnabled() {
        return this.domStorageEnabled;
    }

    public final boolean isUseWideViewPort() {
        return this.useWideViewPort;
    }

    public final boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public static final class Companion {
        public final String getUserAgent() {
            return WebViewConfig.userAgent;
        }

        public final String getBridgeName() {
            return WebViewConfig.bridgeName;
        }

        private Companion() {
        }

        /**
         * Ignores the marker and forwards to the private constructor; this is what creates the
         * single Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
