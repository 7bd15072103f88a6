/*
 * Checks which app update AppVersionSourceImpl offers for the running Android release, from the
 * version table StandInShop provides, and that a version passed through
 * NotificationAppVersionChecker is then no longer offered. One source instance answers for several
 * releases in a row, because offered() sets the release on ShadowBuild before each query.
 */
package app.analytics.notifications

import com.elvirel.monotarobasket.testing.StandInShop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The update offer, from the stand-in server's version table (installed app: 1.0.0). */
@RunWith(RobolectricTestRunner::class)
class AppVersionSourceTest {
    private val shop = StandInShop()
    private val context = shop.context
    private val dataStore = shop.dataStore
    private val source: AppVersionSource = AppVersionSourceImpl(shop.repository, dataStore)

    @After
    fun tearDown() = shop.stop()

    /**
     * Gives the offered version as its number parts, for example 6.5.0 as [6, 5, 0], or null when
     * the source emits an empty Optional.
     */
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
        // Only the effect on the shared dataStore matters here: the returned value is discarded,
        // and the next offered("14") reads the same store.
        NotificationAppVersionChecker(dataStore).isUpdateRequired(latest).blockingGet()
        assertEquals(null, offered("14"))
    }

    @Test
    fun noUpdateWhenTheInstalledVersionIsNotOlder() {
        // Raising the installed versionName to 6.5.0, the newest version offered for release 14,
        // means that entry is not newer than the installed app.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "6.5.0"
        assertEquals(null, offered("14"))
    }
}
