/*
 * Robolectric tests for AnalyticsTracker, driven with a Google Analytics tracker built from the
 * app's global_tracker config. Each test reads back the hits that tracker recorded (parameters
 * keyed like "&t" or "&cd") and the Firebase event bundles. Two private classes carry
 * @ScreenTracked, so trackScreen can read a screen name, a category and a pageView flag from them.
 * initialize() runs before each test; each test then calls tracker methods and checks the last hit
 * or event.
 */
package com.elvirel.monotarobasket.application.analytics

import android.net.Uri
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.elvirel.monotarobasket.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screen views from @ScreenTracked, the web screen's names and the tracking parameters of a link. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    /**
     * The query part of the screen name is sent in the hit but dropped from the name the tracker
     * keeps, as the first test checks.
     */
    @ScreenTracked(screenName = "app_coupon?tab=1", categoryName = "app_coupon")
    private class CouponScreen

    /**
     * With pageView = false, trackScreen must add no hit for this screen.
     */
    @ScreenTracked(screenName = "app_dialog", categoryName = "app_dialog", pageView = false)
    private class Dialog

    private val ga = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).newTracker(R.xml.global_tracker)
    private val tracker = AnalyticsTracker(ga)
    /**
     * A getter, so each read returns the events recorded up to that moment.
     */
    private val firebase get() = FirebaseAnalytics.getInstance(null).events()

    @Before
    fun setUp() = tracker.initialize()

    @Test
    fun annotatedScreenSendsAScreenViewAndKeepsItsNameWithoutTheQuery() {
        tracker.trackScreen(CouponScreen())
        val hit = ga.hits().last()
        assertEquals("screenview", hit["&t"])
        assertEquals("app_coupon?tab=1", hit["&cd"])
        assertEquals("app_coupon", tracker.screenName)
        assertEquals("app_coupon", tracker.categoryName)
        assertEquals("screen_view", firebase.last().getString("event_name"))
        // a screen without page view sends none and keeps the category
        tracker.trackScreen(Dialog())
        // Still a single hit: the Dialog added none, so the coupon screen view stays the only one.
        assertEquals(1, ga.hits().size)
        assertEquals("app_coupon", tracker.categoryName)
    }

    @Test
    fun eventsCarryTheUserAndFallBackToTheScreenAsCategory() {
        tracker.trackWebView("/sp/cart/")
        tracker.setUserId("u123")
        // An empty category falls back to the current screen name, which trackWebView just set to
        // the page path, so &ec becomes "/sp/cart/".
        tracker.sendEvent("", "touch_logo")
        val hit = ga.hits().last()
        assertEquals("/sp/cart/", hit["&ec"])
        assertEquals("touch_logo", hit["&ea"])
        assertEquals("u123", hit["&cd3"])
        // &cd1 is "1" while a user id is set; after setUserId(null) it becomes an empty string.
        assertEquals("1", hit["&cd1"])
        // after a logout the hits are no longer marked as logged in
        tracker.setUserId(null)
        tracker.sendEvent("", "touch_logo")
        assertEquals("", ga.hits().last()["&cd1"])
    }

    @Test
    fun trackingLinkWithoutAPositionSendsTheProductSelection() {
        // The link has no ga_ep_product_position, yet it still yields a select_item event, and
        // ga_value=12 reaches the hit's event value &ev.
        tracker.handleTrackingUri(Uri.parse("shopapp://home?ga_epa_product_action_list=top&ga_ep_product_name=P100&ga_category=c&ga_action=a&ga_value=12"))
        val selected = firebase.last { it.getString("event_name") == "select_item" }
        assertEquals("P100", selected.getString("item_name"))
        assertEquals("12", ga.hits().last()["&ev"])
        // a position that is no whole number is left out
        tracker.handleTrackingUri(Uri.parse("shopapp://home?ga_epa_product_action_list=top&ga_ep_product_name=P200&ga_ep_product_position=2.5"))
        // Because 2.5 is not a whole number, no location is stored, and getLong gives the Bundle
        // default for a missing long, 0.
        assertEquals(0L, firebase.last().getLong("location_id"))
    }
}
