package app.data.api.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the given cookie string (the shop's cookies when the client was built) as the Cookie
 * header. The cookie jar, which OkHttp applies after this, replaces it when it has cookies.
 */
class CookieInterceptor(private val rawCookies: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (rawCookies.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Cookie", rawCookies).build())
    }
}
