/*
 * Robolectric tests that start the real App with DeviceInstrumentation shadows, go from the splash
 * to MainActivity and drive its drawer. They cover back-key handling with the coupon screen open,
 * and a logout that succeeds or whose page fails. Each test instance starts its own server in a
 * field initializer, and tearDown stops it. The logOut helper confirms the drawer's dialog and
 * finds the screen in front. It waits until the logout page's WebView has a URL, then ends that
 * page load normally or with an error.
 */
package com.elvirel.monotarobasket.presentation.main

import android.Manifest
import android.content.DialogInterface
import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.JobIntentService
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.App
import com.elvirel.monotarobasket.presentation.coupon.CouponListFragment
import com.elvirel.monotarobasket.testing.AppHost
import com.elvirel.monotarobasket.testing.DeviceInstrumentation
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The started app's main screen (splash, then the injected MainActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [DeviceInstrumentation::class])
@Suppress("DEPRECATION")
class MainScreenTest {
    /**
     * Runs when JUnit creates the instance, that is, before each test.
     */
    private val server = AppHost.startServer()

    @After
    fun tearDown() {
        AppHost.stopServer(server)
        // JobIntentService keeps, for the whole process, the job scheduler of the first app that
        // queued work; forget it, so that the next test's app queues on its own
        JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    private fun main(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val splash = AppHost.launch(app)
        AppHost.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return AppHost.follow(app, splash) as MainActivity
    }

    /**
     * performIdentifierAction runs the drawer item's handler as a tap would, without opening the
     * drawer; idle then lets the resulting work run.
     */
    private fun MainActivity.select(menuId: Int) {
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(menuId, 0)
        AppHost.idle()
    }

    @Test
    fun backClosesTheScreenOnTopThenLeavesTheApp() {
        val main = main()
        val backKey = main.findViewById<View>(R.id.back_key)
        // The back key stays hidden while no screen is stacked on the main one.
        assertEquals(View.GONE, backKey.visibility)

        main.select(R.id.menu_coupon)
        // back is ignored while the coupons load (progress shown)
        AppHost.idleUntil { !main.isShowing() }
        assertTrue(main.supportFragmentManager.fragments.last() is CouponListFragment)
        assertEquals(View.VISIBLE, backKey.visibility)

        // The first back press removes the coupon screen and hides the back key again, while the
        // activity stays open.
        main.onBackPressed()
        AppHost.idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is CouponListFragment })
        assertEquals(View.GONE, backKey.visibility)
        assertFalse(main.isFinishing)

        // With nothing stacked on the main screen, back finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** Logs out from the drawer: the logout screen's page loads (or fails to, with [error]); returns the screen in front then. */
    private fun MainActivity.logOut(error: Boolean = false): Activity {
        select(R.id.menu_logout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A task that starts from the main screen; settle is used after each step to get the
        // screen in front.
        val task = AppHost.Task(application).apply { activities.add(this@logOut) }
        val logout = task.settle()
        // The page load can only be ended once the logout screen's WebView has a URL to load.
        assertTrue(AppHost.idleUntil { AppHost.webView(logout)?.url != null })
        AppHost.page(AppHost.webView(logout)!!, error)
        return task.settle()
    }

    @Test
    fun aLogoutDoneAsksToAllowNotifications() {
        val main = main()
        assertSame(main, main.logOut())
        // After a successful logout the main screen asks for exactly one permission,
        // POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission?.requestedPermissions?.single())
    }

    @Test
    fun aLogoutWhosePageFailsLeavesTheMainScreenAsItWas() {
        val main = main()
        val page = AppHost.webView(main)!!
        // A copy taken before the logout, so later changes to the live list cannot affect the
        // comparison.
        val fragments = main.supportFragmentManager.fragments.toList()
        assertSame(main, main.logOut(error = true))
        assertEquals(fragments, main.supportFragmentManager.fragments)
        // The main screen's WebView must not have been reloaded.
        assertEquals(0, shadowOf(page).reloadInvocations)
        // No permission request follows a failed logout.
        assertNull(shadowOf(main).lastRequestedPermission)
    }
}
