package app.data.api.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives requests the headers the app's WebView sends: its user agent and the app's package as
 * X-Requested-With.
 */
class WebViewHeaderInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .header("X-Requested-With", "com.elvirel.monotarobasket")
                .build()
        )
}
