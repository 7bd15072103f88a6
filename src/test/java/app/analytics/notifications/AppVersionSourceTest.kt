package app.analytics.notifications

import android.preference.PreferenceManager
import app.cookie.WebCookieStore
import app.data.repository.ElvirelRepository
import app.data.repository.NotificationSettingsDataRepository
import app.storage.prefs.SharedPrefsStore
import com.elvirel.monotarobasket.application.di.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import shopserver.ShopApiServer

/** The update offer, from the stand-in server's version table (installed app: 1.0.0). */
@RunWith(RobolectricTestRunner::class)
class AppVersionSourceTest {
    private lateinit var server: ShopApiServer
    private lateinit var source: AppVersionSource
    private val context = RuntimeEnvironment.getApplication()
    private val dataStore = NotificationSettingsDataRepository(
        SharedPrefsStore(context, PreferenceManager.getDefaultSharedPreferences(context))
    )

    @Before
    fun setUp() {
        server = ShopApiServer.start(0)
        System.setProperty("shop.baseUrl", server.baseUrl())
        val module = NetworkModule()
        val moshi = module.provideMoshi()
        val cookies = WebCookieStore(context)
        val api = module.createElvirelApi(module.buildRetrofitWithMoshi(module.createClientBuilder(context, cookies), moshi))
        val json = module.createJsonDownloadClient(module.buildRetrofit(module.createWebClientBuilder(context, cookies), moshi))
        source = AppVersionSourceImpl(ElvirelRepository(context, api, json), dataStore)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.baseUrl")
    }

    private fun offered(osVersion: String): List<Int>? {
        ShadowBuild.setVersionRelease(osVersion)
        return source.observeUpdatableAppVersion().blockingGet().orNull()?.appVersionName
    }

    @Test
    fun updateIsOfferedForTheRunningOsUntilDeclined() {
        assertEquals(listOf(5, 9, 0), offered("7.1.2"))
        assertEquals(null, offered("4.4")) // no entry for this OS
        assertEquals(listOf(6, 5, 0), offered("14"))

        // declining 6.5.0 (as the update dialog does) stops the offer
        val latest = source.observeUpdatableAppVersion().blockingGet().get()
        NotificationAppVersionChecker(dataStore).isUpdateRequired(latest).blockingGet()
        assertEquals(null, offered("14"))
    }

    @Test
    fun noUpdateWhenTheInstalledVersionIsNotOlder() {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "6.5.0"
        assertEquals(null, offered("14"))
    }
}
