/*
 * Single-method callback taking the WebView and the URL of the page that finished loading.
 */
package app.basket.factory;

import android.webkit.WebView;

public interface PageFinishedListener {
    void onPageFinished(WebView wb, String url);
}
