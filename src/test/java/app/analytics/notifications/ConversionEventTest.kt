/*
 * Saves deep-link parameters with DeepLinkParamsUseCase, then sends two user properties through
 * FirebaseEventTracker and checks what reaches the ApiClient. Both use one
 * NotificationSettingsDataRepository over the default SharedPreferences, so the tracker finds the
 * parameters saved first when it sends later.
 */
package app.analytics.notifications

import android.preference.PreferenceManager
import app.api.ApiClient
import app.data.repository.FirebaseAnalyticsRepository
import app.data.repository.NotificationSettingsDataRepository
import app.deeplink.usecase.DeepLinkParamsUseCase
import app.storage.prefs.SharedPrefsStore
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Ad parameters of a deep link go with the conversion events that the web page logs. */
@RunWith(RobolectricTestRunner::class)
class ConversionEventTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = NotificationSettingsDataRepository(
        SharedPrefsStore(context, PreferenceManager.getDefaultSharedPreferences(context))
    )
    /**
     * One entry per sendRequest call, as (target, key, values), in call order.
     */
    private val sent = mutableListOf<Triple<String, String, Map<String, String?>>>()

    /** The analytics service: records what reaches it. */
    private val analytics = object : ApiClient {
        // The call is recorded when the Single is built, not when it is subscribed, and the Single
        // always succeeds with Unit.
        override fun sendRequest(target: String, key: String, values: Map<String, String>) =
            Single.just(Unit).also { sent += Triple(target, key, values) }
        // The other two ApiClient methods throw, so any path that reaches them fails the test.
        override fun getData(target: String): Single<Unit> = throw UnsupportedOperationException()
        override fun uploadFile(target: String, name: String, enabled: Boolean, value: String): Single<Unit> =
            throw UnsupportedOperationException()
    }

    @Test
    fun conversionEventsCarryTheDeepLinkParams() {
        DeepLinkParamsUseCase(store).execute(mapOf("gclid" to "abc", "utm_source" to "mail")).blockingGet()
        val tracker: LogFirebaseUseCase = FirebaseEventTracker(FirebaseAnalyticsRepository(analytics), store)
        tracker.setUserProperty("purchase", "RO0005511").blockingGet()
        tracker.setUserProperty("view_item", "1234").blockingGet()
        // Only the purchase event carries parameters: gclid keeps its saved value, gbraid maps to
        // null because it was never saved, and utm_source is not sent; view_item gets an empty
        // map.
        assertEquals(Triple("purchase", "RO0005511", mapOf("gclid" to "abc", "gbraid" to null)), sent[0])
        assertEquals(Triple("view_item", "1234", emptyMap<String, String>()), sent[1])
    }
}
