/*
 * Robolectric tests that boot the app through its launcher screen and then check four things: the
 * main screen, list screens reached by links and filled from a ShopApiServer, a push message
 * turned into a notification, and device token registration. One server is started before all
 * tests and stopped after them, so every test talks to the same server. Each test first calls
 * main(), which launches the app, waits for the splash to start its next activity and follows to
 * that screen. The later steps of each test assume the app is already running.
 */
package com.elvirel.monotarobasket.application

import android.app.Activity
import android.app.Notification
import com.elvirel.monotarobasket.testing.AppHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopApiServer

/** The app as the host starts it: App and its Dagger graph, the screens, push and the device registration. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A getter rather than a stored value, so each read returns the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every link in these tests is built from this resource scheme, so the tests follow the app's
     * scheme without edits.
     */
    private val scheme get() = app.getString(com.elvirel.monotarobasket.R.string.custom_scheme)

    private fun main(): Activity {
        val splash = AppHost.launch(app)
        assertEquals("SplashActivity", splash.javaClass.simpleName)
        // Polls until the splash has asked for its next activity; following any earlier would find
        // nothing started.
        AppHost.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return AppHost.follow(app, splash)
    }

    /** Opens [uri] through UrlSchemeActivity and waits until the screen shows [text] (loaded from the stand-in server). */
    private fun opens(uri: String, text: String) {
        val screen = AppHost.follow(app, AppHost.open(app, uri))
        assertEquals("MainActivity", screen.javaClass.simpleName)
        assertTrue("$uri shows $text: ${AppHost.texts(screen.window.decorView)}",
            AppHost.idleUntil {
                // Each failed check scrolls the screen down before the next poll, so text below
                // the visible area can still come into view; also passes the boolean through
                // unchanged.
                AppHost.texts(screen.window.decorView).any { it.contains(text) }.also { if (!it) AppHost.scrollDown(screen.window.decorView) }
            })
    }

    @Test
    fun startsThroughSplashToMainWithTheInjectedGraph() {
        assertTrue(app is App)
        assertEquals("MainActivity", main().javaClass.simpleName)
    }

    @Test
    fun listScreensOpenWithDataFromTheServer() {
        main()
        // Granted before any screen opens, so every screen reached afterwards sees the permission
        // as held.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        opens("$scheme://basket/user/coupon", "工具 10%OFF")
        opens("$scheme://basket/user/orderhistory/list", "RO0005511")
        opens("$scheme://basket/user/orderhistory/detail?ro_form_no=RO0005500", "ナベ小ねじ M4×10 (100本入)")
        opens("$scheme://basket/user/notificationsetting", "いつでも")
    }

    @Test
    fun pushMessageShowsNotification() {
        main()
        val link = "$scheme://basket/user/coupon"
        // push gives null when nothing was posted; error() then fails the test with a clear
        // message instead of a later null dereference.
        val n: Notification = AppHost.push(app, mapOf("title" to "タイムセール", "message" to "本日18時まで", "uri" to link)) ?: error("no notification")
        assertEquals("タイムセール", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("本日18時まで", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the app is in front, so a tap opens the main screen on the message's link
        val opens = shadowOf(n.contentIntent).savedIntent
        // The component's class name is fully qualified, so only the part after the last dot is
        // compared.
        assertEquals("MainActivity", opens.component!!.className.substringAfterLast('.'))
        assertEquals(link, opens.dataString)
    }

    @Test
    fun tokenRegistrationReachesTheServer() {
        main()
        // Waits until running the queued jobs reports more than zero, which is what drives the
        // registration work here.
        assertTrue(AppHost.idleUntil { AppHost.runQueuedJobs(app) > 0 })
        // Registration is confirmed from the server side: its device list must become non-empty.
        assertTrue(AppHost.idleUntil { server.devices().isNotEmpty() })
    }

    companion object {
        private lateinit var server: ShopApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppHost.stopServer(server)
    }
}
