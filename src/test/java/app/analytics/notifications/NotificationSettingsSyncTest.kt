/*
 * Takes notification settings through their whole path. The migrator seeds defaults,
 * UserNotificationSettingsUpdater writes choices to the dataStore, PushSubscriptionManager sends
 * them to the server for the device token, and NotificationSettingsFacade reads them back for the
 * screen. All of these share the StandInShop's repository and dataStore, so each step sees the
 * writes of the one before it, and each sync runs after the updates it is expected to carry.
 */
package app.analytics.notifications

import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel
import com.elvirel.monotarobasket.testing.StandInShop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notification settings chosen through the use cases, then sent to the stand-in shop server. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsSyncTest {
    /** The device token "token-9" comes from the push service. */
    private val shop = StandInShop("token-9")
    private val server = shop.server
    private val repository = shop.repository
    private val prefs = shop.prefs
    private val dataStore = shop.dataStore
    private val pushTokens = shop.pushTokens

    @After
    fun tearDown() = shop.stop()

    @Test
    fun chosenSettingsReachTheServer() {
        // first start: every notification on, the first time range
        assertTrue(NotificationSettingsMigratorImpl(dataStore, dataStore, prefs).migrate().blockingGet())
        val screen = NotificationSettingsFacade(repository, dataStore)
        val updater: NotificationSettingsUpdater = UserNotificationSettingsUpdater(dataStore)
        val sync: ObservableFlag = PushSubscriptionManager(pushTokens, repository, dataStore)

        // The master lists come from the repository; items are picked by code (category 12, time
        // range timeRange002) rather than by position.
        val master = screen.notificationSettings.blockingGet()
        val sale = master.categories.keys.first { it.code == 12 }
        val lateHours = master.timeRange.keys.first { it.code == "timeRange002" }
        updater.setCategorySaleSubscription(sale).blockingGet()
        updater.setShipSubscriptionChannel(NotificationSubscriptionShipChannel.ShipDelay).blockingGet()
        updater.setTimeRange(lateHours).blockingGet()
        assertTrue(sync.observe().blockingGet())
        // getValue throws if no device was registered under token-9, so this line also checks that
        // the sync used the push token.
        val device = server.devices().getValue("token-9")
        // The expected order is PB, the two shipping notices, then the chosen category written as
        // c-12; ShipDelay does not appear, matching the false reported for it below.
        assertEquals(listOf("PB", "shipNotice", "arrivalNotice", "c-12"), device.subscriptions)
        assertEquals("timeRange002", device.pushTimeRange)
        val shown = screen.notificationSettings.blockingGet()
        assertEquals(true, shown.categories[sale])
        assertEquals(false, shown.shipChannels[NotificationSubscriptionShipChannel.ShipDelay])
        assertEquals(true, shown.timeRange[lateHours])

        // switching all notifications off keeps only the shipping notices
        updater.setSubscriptionChannel(NotificationSubscriptionChannel.All).blockingGet()
        // The sync must run again after the change; the server only learns of settings when
        // observe() is called.
        assertTrue(sync.observe().blockingGet())
        // PB and c-12 are dropped, while shipNotice and arrivalNotice stay in their earlier order.
        assertEquals(listOf("shipNotice", "arrivalNotice"), server.devices().getValue("token-9").subscriptions)
    }
}
