package app.analytics.notifications

import android.preference.PreferenceManager
import app.cookie.WebCookieStore
import app.data.repository.ElvirelRepository
import app.data.repository.NotificationSettingsDataRepository
import app.data.source.PushNotificationRepository
import app.storage.prefs.SharedPrefsStore
import com.elvirel.monotarobasket.application.di.NetworkModule
import com.elvirel.monotarobasket.domain.model.DeviceToken
import com.elvirel.monotarobasket.domain.model.NotificationMessage
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shopserver.ShopApiServer

/** Notification settings chosen through the use cases, then sent to the stand-in shop server. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsSyncTest {
    private lateinit var server: ShopApiServer
    private lateinit var repository: ElvirelRepository
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsStore(context, PreferenceManager.getDefaultSharedPreferences(context))
    private val dataStore = NotificationSettingsDataRepository(prefs)

    /** The device token comes from the push service. */
    private val pushTokens = object : PushNotificationRepository {
        override fun getDeviceToken(): Observable<DeviceToken> = Observable.just(DeviceToken("token-9"))
        override fun setPushEnabled(enabled: Boolean): Observable<Boolean> = throw UnsupportedOperationException()
        override fun sendNotification(message: NotificationMessage): Observable<Boolean> = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        server = ShopApiServer.start(0)
        System.setProperty("shop.baseUrl", server.baseUrl())
        val module = NetworkModule()
        val moshi = module.provideMoshi()
        val cookies = WebCookieStore(context)
        val api = module.createElvirelApi(module.buildRetrofitWithMoshi(module.createClientBuilder(context, cookies), moshi))
        val json = module.createJsonDownloadClient(module.buildRetrofit(module.createWebClientBuilder(context, cookies), moshi))
        repository = ElvirelRepository(context, api, json)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.baseUrl")
    }

    @Test
    fun chosenSettingsReachTheServer() {
        // first start: every notification on, the first time range
        assertTrue(NotificationSettingsMigratorImpl(dataStore, dataStore, prefs).migrate().blockingGet())
        val screen = NotificationSettingsFacade(repository, dataStore)
        val updater: NotificationSettingsUpdater = UserNotificationSettingsUpdater(dataStore)
        val sync: ObservableFlag = PushSubscriptionManager(pushTokens, repository, dataStore)

        val master = screen.notificationSettings.blockingGet()
        val sale = master.categories.keys.first { it.code == 12 }
        val lateHours = master.timeRange.keys.first { it.code == "timeRange002" }
        updater.setCategorySaleSubscription(sale).blockingGet()
        updater.setShipSubscriptionChannel(NotificationSubscriptionShipChannel.ShipDelay).blockingGet()
        updater.setTimeRange(lateHours).blockingGet()
        assertTrue(sync.observe().blockingGet())
        val device = server.devices().getValue("token-9")
        assertEquals(listOf("PB", "shipNotice", "arrivalNotice", "c-12"), device.subscriptions)
        assertEquals("timeRange002", device.pushTimeRange)
        val shown = screen.notificationSettings.blockingGet()
        assertEquals(true, shown.categories[sale])
        assertEquals(false, shown.shipChannels[NotificationSubscriptionShipChannel.ShipDelay])
        assertEquals(true, shown.timeRange[lateHours])

        // switching all notifications off keeps only the shipping notices
        updater.setSubscriptionChannel(NotificationSubscriptionChannel.All).blockingGet()
        assertTrue(sync.observe().blockingGet())
        assertEquals(listOf("shipNotice", "arrivalNotice"), server.devices().getValue("token-9").subscriptions)
    }
}
