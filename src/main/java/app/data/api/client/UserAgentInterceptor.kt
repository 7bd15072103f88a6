package app.data.api.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends API requests with the WebView's user agent, as the shop's pages are sent.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
