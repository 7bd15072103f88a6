/*
 * These tests check WebCookieStore in both directions. Cookies set on the pages' host are copied
 * into requests for the API's host, and cookies from API responses are written back onto the
 * pages' host. The API host is set through the shop.baseUrl system property, and tearDown clears
 * it.
 */
package app.cookie

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shop pages' WebView cookies on the way to and from the API client's cookie jar (the API on another host). */
@RunWith(RobolectricTestRunner::class)
class WebCookieStoreTest {
    private val pages = "https://www.shop.example"
    private val shop = "http://127.0.0.1:8080"
    private val store = WebCookieStore(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        System.clearProperty("shop.baseUrl")
    }

    @Test
    fun pageCookiesGoToApiRequestsAndResponseCookiesBackToThePages() {
        System.setProperty("shop.baseUrl", shop)
        val url = "$shop/api/coupon/get".toHttpUrl()
        // With no page cookies yet, the store reports the required cookies as missing.
        assertFalse(store.hasNecessaryCookies())
        CookieManager.getInstance().setCookie(pages, "shop_session=abc")

        val sent = store.createCookies(url)
        assertEquals(listOf("shop_session=abc"), sent.map { "${it.name}=${it.value}" })
        // The page cookie is re-scoped to the API request's host before it is sent.
        assertEquals("127.0.0.1", sent[0].domain)
        assertTrue(store.hasNecessaryCookies())

        // A response cookie parsed for the API URL appears in the pages' cookie string.
        store.addCookies(listOf(Cookie.parse(url, "cart=3")!!))
        assertTrue(CookieManager.getInstance().getCookie(pages).contains("cart=3"))
    }
}
