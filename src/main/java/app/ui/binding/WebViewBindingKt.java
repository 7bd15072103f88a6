/*
 * Binding helpers that load a URL with extra request headers and apply a WebViewConfig to a
 * WebView. The clients, JavaScript, zoom and DOM storage settings come from the config, while
 * file-URL cross access and remote content debugging are always turned off.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.basket.factory.WebViewConfig;

import java.util.Map;

public final class WebViewBindingKt
{
    public static final void loadUrlWithHeaders(final WebView $this$loadUrlWithHeaders, final String url, final Map<String, String> map) {
        // The extra headers go only with this load request, not with later navigations or
        // subresource requests.
        $this$loadUrlWithHeaders.loadUrl(url, map);
    }
    
    @SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
    public static final void setWebViewConfig(final WebView $this$setWebViewConfig, final WebViewConfig webViewConfig) {
        $this$setWebViewConfig.setWebViewClient(webViewConfig.getWebViewClient());
        // A null chrome client leaves any client already set in place rather than clearing it.
        if (webViewConfig.getWebChromeClient() != null) {
            $this$setWebViewConfig.setWebChromeClient(webViewConfig.getWebChromeClient());
        }
        final WebSettings settings = $this$setWebViewConfig.getSettings();
        settings.setJavaScriptEnabled(webViewConfig.isJavaScriptEnabled());
        // One zoom flag drives both pinch zoom and the on-screen zoom buttons.
        settings.setBuiltInZoomControls(webViewConfig.isSupportZoom());
        settings.setDisplayZoomControls(webViewConfig.isSupportZoom());
        settings.setDomStorageEnabled(webViewConfig.isDomStorageEnabled());
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // This static switch applies to the whole process, so it turns debugging off for every
        // WebView in the app, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
    }
}
