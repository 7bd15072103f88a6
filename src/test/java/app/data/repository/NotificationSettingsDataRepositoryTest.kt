/*
 * These tests exercise NotificationSettingsDataRepository over the default shared preferences.
 * They cover notification settings saved one entry at a time and read back as one object, plus the
 * encrypted password and its enable flag. Every save returns a Single that is blocked on, so each
 * write is complete before the next read.
 */
package app.data.repository

import android.preference.PreferenceManager
import app.storage.prefs.SharedPrefsStore
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange
import com.elvirel.monotarobasket.infrastructure.common.EncryptedData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings kept on the device through SharedPrefsStore. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsDataRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is built the same way as the web screen kit builds it, so both read and write the same
     * default preferences.
     */
    private val repository = NotificationSettingsDataRepository(
        SharedPrefsStore(context, PreferenceManager.getDefaultSharedPreferences(context))
    )

    @Test
    fun notificationSettingsAreSavedAndReadBack() {
        repository.saveNotificationSubscriptionChannel(null).blockingGet() // the defaults: PB and all
        // Saving a sale category, a ship channel or a time range each adds that one entry to the
        // stored settings.
        repository.saveNotificationCategorySale(NotificationCategorySale(12, null, null)).blockingGet()
        repository.saveNotificationSubscriptionShipChannel(NotificationSubscriptionShipChannel.ShipDelay).blockingGet()
        repository.savePushTimeRange(NotificationTimeRange("timeRange002", "")).blockingGet()
        // Reads every saved piece back as a single settings object.
        val settings = repository.userNotificationSettings.blockingGet()
        assertEquals(listOf(NotificationSubscriptionChannel.PrivateBrand, NotificationSubscriptionChannel.All), settings.channels)
        assertEquals(listOf(NotificationSubscriptionShipChannel.ShipDelay), settings.shipChannels)
        assertEquals(listOf(12), settings.categories.map { it.code })
        assertEquals("timeRange002", settings.timeRange.code)

        // saving an entry again switches it off
        repository.saveNotificationCategorySale(NotificationCategorySale(12, null, null)).blockingGet()
        // PrivateBrand was on from the defaults, so saving it again turns it off and leaves only
        // All. Saving category 12 a second time likewise removes it and leaves no categories.
        repository.saveNotificationSubscriptionChannel(NotificationSubscriptionChannel.PrivateBrand).blockingGet()
        val after = repository.userNotificationSettings.blockingGet()
        assertEquals(listOf(NotificationSubscriptionChannel.All), after.channels)
        assertEquals(emptyList<NotificationCategorySale>(), after.categories)
    }

    @Test
    fun encryptedPasswordIsKeptUntilCleared() {
        assertFalse(repository.hasEncryptedData().blockingGet())
        // The text bytes 1, 2, 3 and the vector byte 9 are stored separately and read back byte
        // for byte.
        repository.saveEncryptedData(EncryptedData(byteArrayOf(1, 2, 3), byteArrayOf(9))).blockingGet()
        val read = repository.encryptedData.blockingGet()
        assertArrayEquals(byteArrayOf(1, 2, 3), read.encryptedText)
        assertArrayEquals(byteArrayOf(9), read.initializationVector)
        // Clearing removes the stored data, so hasEncryptedData reads false again.
        repository.clearEncryptedData().blockingGet()
        assertFalse(repository.hasEncryptedData().blockingGet())
        // The enabled flag is kept apart from the data: it can be set after clearing and reads
        // back true.
        assertTrue(repository.setEncryptionEnabled(true).blockingGet() && repository.isEncryptionEnabled.blockingGet())
    }
}
