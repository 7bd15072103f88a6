/*
 * Tests of the notification settings list, run against the `StandInShop` server. `loadRows`
 * prepares a first start: it creates the app's notification channel (optionally), runs the
 * settings migrator and loads the view model's rows. The tests then bind the ship row, toggle its
 * delay switch and check the registration of device `"token-7"` on the server. With notifications
 * off, a toggle raises a dialog, and declining it leaves both the switch and the server
 * subscription on.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.analytics.notifications.NotificationSettingsFacade
import app.analytics.notifications.NotificationSettingsMigratorImpl
import app.analytics.notifications.UserNotificationSettingsUpdater
import app.databinding.NotificationSettingsBinding
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.testing.StandInShop
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The notification settings fed by the stand-in shop server; a toggle is registered there. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingListViewModelTest {
    /**
     * Each test instance gets a fresh shop, stopped in `tearDown`.
     */
    private val shop = StandInShop()
    private val viewModel = NotificationSettingListViewModel(
        CompositeDisposable(), shop.pushSubscription, NotificationSettingsFacade(shop.repository, shop.dataStore),
        NotificationSettingItemFactory(UserNotificationSettingsUpdater(shop.dataStore), shop.pushSubscription, shop.tracker),
        shop.userStatus
    )

    @After
    fun tearDown() = shop.stop()

    private fun loadRows(notificationsAllowed: Boolean): List<NotificationSettingHost> {
        // first start: the app's notification channel (unless notifications are off) and the default settings
        if (notificationsAllowed) {
            // A channel with id `"default"` and high importance is what makes notifications count
            // as allowed. Without it, the second test's toggle asks first.
            shop.context.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel("default", "お知らせ", NotificationManager.IMPORTANCE_HIGH))
        }
        // The migrator writes the default settings before `load` reads them. `blockingGet` waits
        // until it is done.
        NotificationSettingsMigratorImpl(shop.dataStore, shop.dataStore, shop.prefs).migrate().blockingGet()
        var rows: List<NotificationSettingHost> = emptyList()
        // The subscription is made before `load`, so the emission that `load` causes is caught in
        // `rows`.
        viewModel.itemsSubject.subscribe { rows = it }
        viewModel.load(shop.navigationController())
        // Waits until the first non-empty list has arrived.
        shop.await { rows.isNotEmpty() }
        return rows
    }

    /**
     * The view is inflated without a parent. `executePendingBindings` applies the view model at
     * once, so the switches show its values before any click.
     */
    private fun shipRow(ship: ShipSettingViewModel) = DataBindingUtil.bind<NotificationSettingsBinding>(
        LayoutInflater.from(shop.context).inflate(R.layout.view_notification_setting_ship, null)
    )!!.apply {
        viewModel = ship
        executePendingBindings()
    }

    @Test
    fun settingsAreListedAndAToggleReachesTheServer() {
        val rows = loadRows(notificationsAllowed = true)
        // Six rows, in this order: the header, ship, sale and time-range rows, then one row per
        // category.
        assertEquals(
            listOf("Header", "Ship", "Sale", "PushTimeRange", "Category", "Category"),
            rows.map { it.viewType.name }
        )
        assertTrue((rows[2] as SaleSettingItem).isEnabled)
        assertEquals(0, (rows[3] as NotificationTimeRangeViewModel).selectedPosition)
        // The two category rows carry codes 12 and 11, in that order.
        assertEquals(listOf(12, 11), rows.drop(4).map { (it as CategorySettingItem).notificationCategorySale.code })
        // After loading, the server already has the `shipDelay` subscription for this device. The
        // toggle below removes it.
        assertTrue("shipDelay" in shop.server.devices().getValue("token-7").subscriptions)

        // the ship row shows the switches' values; switching one off goes to its view model
        val ship = rows[1] as ShipSettingViewModel
        val binding = shipRow(ship)
        assertTrue(binding.mShipDelaySwitch.isChecked && binding.mShipNoticeSwitch.isChecked && binding.mArrivalSwitch.isChecked)
        binding.mShipDelaySwitch.performClick()
        shop.await { !ship.isShipDelayEnabled } // set once the server has taken it
        assertFalse("shipDelay" in shop.server.devices().getValue("token-7").subscriptions)
        assertFalse(binding.mShipDelaySwitch.isChecked)
    }

    @Test
    fun withNotificationsOffAToggleAsksAndDecliningPutsTheSwitchBack() {
        val ship = loadRows(notificationsAllowed = false)[1] as ShipSettingViewModel
        val binding = shipRow(ship)
        binding.mShipDelaySwitch.performClick()
        shop.await { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shop.await { binding.mShipDelaySwitch.isChecked } // redrawn on
        // Declining keeps the setting on in the view model and leaves the server subscription in
        // place.
        assertTrue(ship.isShipDelayEnabled)
        assertTrue("shipDelay" in shop.server.devices().getValue("token-7").subscriptions)
    }
}
