/*
 * Robolectric tests for DeepLinkHandler and for NavigationController's error mapping, built on a
 * shellKit host that supplies an activity, a navigation controller, a tracker and a store.
 * handleUri takes app-scheme and web links and acts on them in one of three ways. It may push a
 * fragment (a WebViewFragment with a key_url argument, the coupon list or the order history
 * detail), store values such as a gclid or a coupon id, or start a browser intent. A second test
 * asks the package manager which activities claim browsable links. A third checks the
 * NavigationResult each error type maps to, including a login driven through RxActivityResult's
 * HolderActivity.
 */
package com.elvirel.monotarobasket.presentation.common.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.analytics.notifications.FirebaseEventTracker
import app.api.firebase.FirebaseEventLogger
import app.basket.factory.WebViewFragment
import app.biometric.error.ApiException
import app.biometric.error.LoginRequiredException
import app.biometric.error.UriException
import app.data.repository.FirebaseAnalyticsRepository
import app.deeplink.usecase.DeepLinkParamsUseCase
import app.orderhistory.model.OrderHistoryDetailArguments
import com.elvirel.monotarobasket.presentation.coupon.CouponListFragment
import com.elvirel.monotarobasket.presentation.orderhistory.detail.OrderHistoryDetailFragment
import com.elvirel.monotarobasket.presentation.orderhistory.detail.TabType
import com.elvirel.monotarobasket.testing.fragments
import com.elvirel.monotarobasket.testing.shellKit
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx_activity_result2.HolderActivity
import java.net.URI

/** Links routed to their screens, and errors mapped to what the screens show. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host, and fragments and
     * store values do not carry over between tests.
     */
    private val host = shellKit()
    private val handler = DeepLinkHandler(host.navigationController, CompositeDisposable(), host.tracker,
        FirebaseEventTracker(FirebaseAnalyticsRepository(FirebaseEventLogger(host.activity)), host.store),
        DeepLinkParamsUseCase(host.store))

    /**
     * handleUri returns true when it handled the link; the link itself is the failure message.
     */
    private fun open(link: String, originalUrl: String? = null) =
        assertTrue(link, handler.handleUri(Uri.parse(link), originalUrl))

    /**
     * Reads the URL argument of the last fragment, which must be a WebViewFragment added under its
     * TAG.
     */
    private fun webPage() = (host.fragments.last() as WebViewFragment).let {
        assertEquals(WebViewFragment.TAG, it.tag)
        it.requireArguments().getString("key_url")
    }

    @Test
    fun linksOpenTheirScreens() {
        open("exampleapp://basket/category?category_code=1203")
        // category_code 1203 becomes the category path /s/c-1203/.
        assertEquals("https://www.shop.example/s/c-1203/", webPage())
        open("exampleapp://basket/productitem?elvirel_no=12345")
        // elvirel_no 12345 yields the product path /p/0001/2345.
        assertEquals("https://www.shop.example/p/0001/2345", webPage())
        // a link of the shop's own site stays in the app, gclid kept for the conversion
        open("https://www.shop.example/g/0042/?gclid=ad1", "www.shop.example")
        assertEquals("https://www.shop.example/g/0042/?gclid=ad1", webPage())
        // blockingGet waits for the stored link parameters, which must include the gclid.
        assertEquals("ad1", host.store.deepLinkParams.blockingGet()["gclid"])

        open("exampleapp://basket/copycoupon?division=on&couponId=C100")
        // The coupon id is written under the web storage key webStore_coupon, and the coupon list
        // is pushed.
        assertEquals("C100", host.store.getValue("webStore_coupon").blockingGet())
        assertTrue(host.fragments.last() is CouponListFragment)

        open("exampleapp://basket/user/orderhistory/detail?ro_form_no=R-100&init_segment_index=2")
        val detail = host.fragments.last() as OrderHistoryDetailFragment
        val arguments = detail.requireArguments().getParcelable<OrderHistoryDetailArguments>("key_order_history_detail_arguments")!!
        assertEquals("R-100", arguments.roFormNo)
        // init_segment_index=2 selects the ShipList tab.
        assertEquals(TabType.ShipList, arguments.state)

        // a web link whose url names no host opens the home page
        open("exampleapp://basket/web?url=%2Fp%2F0001%2F2345")
        // The decoded url /p/0001/2345 has no host, so the home page opens instead of that path.
        assertEquals("https://www.shop.example/", webPage())

        // a foreign link leaves the app for the browser
        val count = host.fragments.size
        open("https://elsewhere.example/page?x=1")
        // Robolectric's nextStartedActivity also takes the intent off the queue of started
        // activities.
        val browser = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.example/page?x=1", browser.dataString)
        assertEquals(count, host.fragments.size)
    }

    @Test
    fun theAppClaimsTheLinksItRoutes() {
        // Returns the simple names of the activities that answer a browsable VIEW intent for the
        // link, as declared by the installed intent filters.
        fun opener(link: String) = host.activity.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0)
            .map { it.activityInfo.name.substringAfterLast('.') }
        assertEquals(listOf("UrlSchemeActivity"), opener("exampleapp://basket/user/coupon"))
        assertEquals(listOf("UrlSchemeActivity"), opener("https://www.shop.example/p/0001/2345"))
        // This shop path is not claimed, so no in-app activity answers it.
        assertEquals(emptyList<String>(), opener("https://www.shop.example/main/rule/"))
        assertEquals(emptyList<String>(), opener("https://elsewhere.example/p/1"))
    }

    /**
     * test() subscribes at once, so each call's result can be asserted directly.
     */
    private fun handled(error: Throwable) = host.navigationController.handleError(error).test()

    @Test
    fun errorsMapToWhatTheScreenShows() {
        // A UriException is mapped by the path that failed. The delivery status and delivery
        // company calls have their own results; the order detail path shown gives NotFound.
        handled(UriException(URI("https://www.shop.example/api/delivery_status/2.1/get"), null))
            .assertValue(NavigationResult.NotFoundShippingInfo)
        handled(UriException(URI("https://www.shop.example/api/delivery/company/2.0/get"), null))
            .assertValue(NavigationResult.NotFoundDeliveryCompany)
        handled(UriException(URI("https://www.shop.example/api/order/detail"), null)).assertValue(NavigationResult.NotFound)
        // An ApiException maps to NetworkError, and an unrelated exception maps to OtherError.
        handled(ApiException("down")).assertValue(NavigationResult.NetworkError)
        handled(IllegalStateException()).assertValue(NavigationResult.OtherError)

        // a storage error asks for a login; its result decides
        val login = handled(LoginRequiredException("no session"))
        // The login starts through RxActivityResult, so the HolderActivity intent is taken from
        // the activity and the holder is built by hand. The holder's own for-result intent is the
        // login screen.
        val holder = Robolectric.buildActivity(HolderActivity::class.java, shadowOf(host.activity).nextStartedActivity).create().get()
        val loginIntent = shadowOf(holder).nextStartedActivityForResult.intent
        assertEquals("com.elvirel.monotarobasket.presentation.login.LoginActivity", loginIntent.component!!.className)
        // Nothing is emitted until the login screen returns a result.
        login.assertNoValues()
        // RESULT_OK from the login screen turns into LoginSuccess.
        shadowOf(holder).receiveResult(loginIntent, Activity.RESULT_OK, null)
        login.assertValue(NavigationResult.LoginSuccess)
    }
}
