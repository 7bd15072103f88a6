/*
 * Runs statuses through one HomeHeaderState shared by UserStatusManager, which writes, and
 * UserStatusSourceImpl, which reads, with no server or Android runtime involved. put() builds each
 * status from a key string and a raw value with UserStatus.factory and blocks until it is stored.
 */
package app.analytics.notifications

import app.biometric.error.ValidationException
import app.data.repository.HomeHeaderState
import com.elvirel.monotarobasket.domain.model.CartItemCount
import com.elvirel.monotarobasket.domain.model.User
import org.junit.Assert.assertEquals
import org.junit.Test

/** Statuses the web page puts (status_put) and reads back (status_fetch) through the header state. */
class UserStatusTest {
    private val state = HomeHeaderState()
    private val updater: UserStatusRepository = UserStatusManager(state)
    private val source: UserStatusSource = UserStatusSourceImpl(state)

    private fun put(key: String, value: Any?) =
        updater.setUserStatus(UserStatus.factory.fromKeyString(key, value)).blockingGet()

    @Test
    fun statusesPutByThePageAreReadBack() {
        // The count arrives as the string "3" and is read back as CartItemCount(3), so the factory
        // parses numeric strings.
        put("CartItemCount", "3")
        put("User", mapOf("name" to "山田", "organization" to "工房", "userId" to "u1"))
        put("SearchUrl", "https://www.shop.example/s/?q=")
        assertEquals(UserStatus.CartItemCountStatus(CartItemCount(3)), source.getUserStatus(AppSettingKey.CartItemCount).blockingGet())
        assertEquals(CartItemCount(3), source.cartItemCount.blockingFirst())
        assertEquals(User("山田", "工房", "u1"), source.user.blockingFirst().orNull())
        // Turns every status into its key/value pair; ScreenName reads app_home although it was
        // never put, so that value comes from the state itself.
        val all = source.userStatuses.blockingGet().associate { it.toKeyValue().let { (k, v) -> k to v } }
        assertEquals("https://www.shop.example/s/?q=", all[AppSettingKey.SearchUrl])
        assertEquals("app_home", all[AppSettingKey.ScreenName])

        // resetting for native screens turns search and cart back on, with the default search page
        put("SearchEnabled", "false")
        // setFlagEnabled(true) overrides the SearchEnabled false put just before it.
        updater.setFlagEnabled(true).blockingGet()
        assertEquals(true, source.observeSearchEnabled().blockingFirst())
        val searchUrl = source.getUserStatus(AppSettingKey.SearchUrl).blockingGet() as UserStatus.SearchUrlStatus
        // After the reset the search URL is the state's currentScreenName, not the URL put
        // earlier.
        assertEquals(state.currentScreenName, searchUrl.url)
    }

    @Test(expected = ValidationException::class)
    fun unknownKeyIsRejected() {
        // Cart is not a known key, so put() must throw ValidationException for the test to pass.
        put("Cart", 1)
    }
}
