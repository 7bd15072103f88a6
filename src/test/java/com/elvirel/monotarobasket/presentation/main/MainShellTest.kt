/*
 * Robolectric tests of the main screen's drawer, drawer header, toolbar, progress overlay and
 * update prompt. Each test binds a data-binding layout to a view model built on
 * `UserStatusSourceImpl` over `host.header`, or on the drawer's `DrawerNavigation`. It then pushes
 * values into the header's `observe*()` streams or presses menu items, drains the main looper with
 * `idle()`, and checks visibility, text, opened fragments and tracked events. The Rx IO scheduler
 * is swapped for a trampoline before each test and restored after, so scheduled IO work runs on
 * the calling thread. Then draining the main looper is enough to settle the screen.
 */
package com.elvirel.monotarobasket.presentation.main

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import app.analytics.notifications.AppVersionSourceImpl
import app.analytics.notifications.NotificationAppVersionChecker
import app.analytics.notifications.UserStatusSourceImpl
import app.basket.factory.WebViewFragment
import app.databinding.MainDrawerBinding
import app.databinding.MainHeaderBaseBinding
import app.databinding.ToolbarBasketBinding
import app.databinding.ToolbarSearchBinding
import app.drawer.ActivityResult
import app.drawer.ActivityResultListener
import app.drawer.DrawerNavigation
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.domain.model.CartItemCount
import com.elvirel.monotarobasket.domain.model.CouponCount
import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability
import com.elvirel.monotarobasket.domain.model.User
import com.elvirel.monotarobasket.presentation.common.progress.ProgressView
import com.elvirel.monotarobasket.presentation.coupon.CouponListFragment
import com.elvirel.monotarobasket.testing.AppHost
import com.elvirel.monotarobasket.testing.StandInShop
import com.elvirel.monotarobasket.testing.fragments
import com.elvirel.monotarobasket.testing.lastEvent
import com.elvirel.monotarobasket.testing.shellKit
import com.google.common.base.Optional
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/** The main screen's drawer, header, toolbar, progress overlay and update prompt. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own kit from
     * `shellKit()` with its own activity, header, store and navigation controller.
     */
    private val host = shellKit()
    /**
     * All the view models below read this one source, so a value accepted into `host.header`
     * reaches the drawer, the header and the toolbar alike.
     */
    private val source = UserStatusSourceImpl(host.header)

    /**
     * The trampoline runs work given to `Schedulers.io()` at once on the thread that schedules it,
     * instead of on a background pool.
     */
    @Before
    fun runIoWorkInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Restores the default scheduler handlers, so the trampoline does not carry over into other
     * test classes run in the same JVM.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * Runs every task queued on the main looper, so pending data-binding updates and main-thread
     * observers have run before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A present `Optional` means a signed-in user. The name and organization given here are the
     * values the header test reads back from its text views.
     */
    private fun signIn() = host.header.observeUser().accept(Optional.of(User("山田 太郎", "山田工房", "u1")))

    /**
     * Expects the most recently added fragment to be a `WebViewFragment`; any other fragment fails
     * the cast. Returns the URL passed to it under `"key_url"`.
     */
    private fun webPage() = (host.fragments.last() as WebViewFragment).requireArguments().getString("key_url")

    @Test
    fun drawerMenuAndHeaderFollowTheSignedInUser() {
        val binding = DataBindingUtil.setContentView<MainDrawerBinding>(host.activity, R.layout.activity_main)
        binding.presenter = UserCouponViewModel(source)
        // The drawer's header view is bound on its own. `bind` returns null for a view that is not
        // a data-binding layout, and the `!!` then fails the test at this point.
        val header = DataBindingUtil.bind<MainHeaderBaseBinding>(binding.navigationView.getHeaderView(0))!!
        header.viewModel = UserStatusViewModel(source)
        idle()
        val menu = binding.navigationView.menu
        // The header's first child is the member block. It stays `GONE` until a user is signed in.
        val memberBlock = (header.root as ViewGroup).getChildAt(0)
        assertTrue(menu.findItem(R.id.menu_login).isVisible)
        assertFalse(menu.findItem(R.id.menu_logout).isVisible)
        assertEquals(View.GONE, memberBlock.visibility)

        signIn()
        idle()
        assertFalse(menu.findItem(R.id.menu_login).isVisible)
        assertTrue(menu.findItem(R.id.menu_logout).isVisible)
        assertFalse(menu.findItem(R.id.menu_coupon).isVisible) // no usable coupon yet
        assertEquals(View.VISIBLE, memberBlock.visibility)
        assertEquals("山田 太郎", header.nameText.text.toString())
        assertEquals("山田工房", header.organizationText.text.toString())

        // Before any coupon count arrives, the coupon entry is hidden. A count of 2 makes it
        // appear.
        host.header.observeCouponCount().accept(CouponCount(2))
        idle()
        assertTrue(menu.findItem(R.id.menu_coupon).isVisible)
    }

    @Test
    fun drawerItemsOpenTheirScreensAndReportLogout() {
        // The biometric setting is fixed before `bind`, so the drawer starts from a known store
        // state.
        host.store.setEncryptionEnabled(false)
        val binding = DataBindingUtil.setContentView<MainDrawerBinding>(host.activity, R.layout.activity_main)
        val results = mutableListOf<ActivityResult>()
        // Every `ActivityResult` the drawer reports is appended to `results`, so `results.last()`
        // is the report of the latest action.
        DrawerNavigation(CompositeDisposable(), host.activity, host.navigationController).bind(binding.toolbar,
            binding.drawerLayout, binding.navigationView, true, ActivityResultListener { results += it })
        val menu = binding.navigationView.menu

        // `performIdentifierAction` runs the item's action as a tap in the drawer would, with no
        // flags.
        menu.performIdentifierAction(R.id.menu_coupon, 0)
        assertTrue(host.fragments.last() is CouponListFragment)
        assertEquals("select_menu" to "coupon", lastEvent())
        menu.performIdentifierAction(R.id.menu_help, 0)
        assertEquals("https://help.shop.example", webPage())

        // After opening the coupon list and the help page, the latest report has all three flags
        // false.
        assertEquals(ActivityResult(false, false, false), results.last())

        // offline, logout only explains why it cannot; the drawer reports that nobody logged out,
        // with nothing to reload
        val connectivity = host.activity.getSystemService(ConnectivityManager::class.java)
        // Giving the active network null capabilities makes the app read the device as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        menu.performIdentifierAction(R.id.menu_logout, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dialog's click handler and the drawer's report run before the result is
        // checked.
        idle()
        assertEquals(ActivityResult(false, false, true), results.last())
    }

    @Test
    fun fingerprintSwitchShowsAndChangesTheBiometricSetting() {
        // This test uses its own kit, built with `started = true`, instead of the shared `host`.
        val started = shellKit(started = true)
        // Set before `bind`, so the switch is drawn checked, as asserted below.
        started.store.setEncryptionEnabled(true)
        val binding = DataBindingUtil.setContentView<MainDrawerBinding>(started.activity, R.layout.activity_main)
        DrawerNavigation(CompositeDisposable(), started.activity, started.navigationController).bind(binding.toolbar,
            binding.drawerLayout, binding.navigationView, true, null)
        idle()
        val fingerprint = binding.navigationView.menu.findItem(R.id.menu_fingerprint).actionView as SwitchCompat
        assertTrue(fingerprint.isChecked)
        // `blockingGet` on the next line waits for the store's `Single`, so no looper drain is
        // needed between the click and the check.
        fingerprint.performClick()
        assertFalse(started.store.isEncryptionEnabled().blockingGet())
        assertEquals("select_menu" to "fingerprint_off", lastEvent())
    }

    @Test
    fun toolbarShowsTheCartOfASignedInUserAndOpensCartAndSearch() {
        // One `BasketViewModel` drives both the cart and the search toolbar bindings, so both
        // follow the same signed-in state.
        val toolbar = BasketViewModel(source, host.navigationController)
        val cart = ToolbarBasketBinding.inflate(host.activity.layoutInflater).apply { viewModel = toolbar }
        val search = ToolbarSearchBinding.inflate(host.activity.layoutInflater).apply { viewModel = toolbar }
        idle()
        // With nobody signed in, the cart is hidden while search shows.
        assertEquals(View.GONE, cart.root.visibility)
        assertEquals(View.VISIBLE, search.root.visibility)

        signIn()
        // A count of 3 is shown as the cart's title text `"3"`. The `false` on the next line hides
        // the search entry.
        host.header.observeCartItemCount().accept(CartItemCount(3))
        host.header.observeSearchEnabled().accept(false)
        idle()
        assertEquals(View.VISIBLE, cart.root.visibility)
        assertEquals("3", cart.title.text.toString())
        assertEquals(View.GONE, search.root.visibility)

        // Each click opens a web page fragment, and `webPage()` reads the URL it was given.
        cart.root.performClick()
        assertEquals("https://www.shop.example/shopMain.py?func=shop.basket.showListServlet.ShowListServlet", webPage())
        search.root.performClick()
        assertEquals("https://www.shop.example/sp/common/keyword_search.shtml", webPage())
    }

    @Test
    fun thePageTurnsTheCartOffAndOn() {
        val cart = ToolbarBasketBinding.inflate(host.activity.layoutInflater)
            .apply { viewModel = BasketViewModel(source, host.navigationController) }
        signIn()
        // The flag arrives through `host.bridge` as the strings `"false"` and `"true"`, not as
        // booleans. With a user signed in, the cart follows the latest value.
        host.bridge.status_put("ShoppingCartEnabled", "false", "cb")
        idle()
        assertEquals(View.GONE, cart.root.visibility)
        host.bridge.status_put("ShoppingCartEnabled", "true", "cb")
        idle()
        assertEquals(View.VISIBLE, cart.root.visibility)
    }

    @Test
    fun progressOverlayShowsAndHides() {
        // The overlay is the view's first child. Its visibility changes only once the main looper
        // has been drained after `show()` or `hide()`.
        val progress = ProgressView(host.activity)
        progress.show()
        idle()
        assertTrue(progress.isShowing())
        assertEquals(View.VISIBLE, progress.getChildAt(0).visibility)
        progress.hide()
        idle()
        assertFalse(progress.isShowing())
        assertEquals(View.GONE, progress.getChildAt(0).visibility)
    }

    @Test
    fun declinedUpdateIsNotOfferedAgain() {
        // The server is stopped in `finally`, so `shop.baseUrl` is cleared even when an assertion
        // fails.
        val server = AppHost.startServer()
        try {
            // Sets `Build.VERSION.RELEASE` for the duration of this test.
            ShadowBuild.setVersionRelease("14")
            // Play services availability is fixed at `OK`, so the version check runs without that
            // gate.
            val viewModel = MainActivityViewModel(host.navigationController, { GooglePlayServiceAvailability.OK },
                CompositeDisposable(), AppVersionSourceImpl(StandInShop.repositoryOf(host.activity), host.store),
                NotificationAppVersionChecker(host.store), host.tracker)

            viewModel.checkAppVersion()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            // The negative button is the decline. It is tracked as `touch_cancel` under
            // `app_update_confirm`.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idle()
            assertEquals("app_update_confirm" to "touch_cancel", lastEvent())

            // A second check after a decline shows no new dialog. The latest dialog is still the
            // same instance, compared by identity with `===`.
            viewModel.checkAppVersion()
            idle()
            assertTrue(ShadowDialog.getLatestDialog() === dialog)
        } finally {
            AppHost.stopServer(server)
        }
    }
}
