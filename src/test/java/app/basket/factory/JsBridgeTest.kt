/*
 * Drives the _native bridge of a WebScreenKit built on a Robolectric AppCompatActivity and checks
 * the JavaScript each call sends back. Every bridge method takes the name of a page callback;
 * kit.answer(name, code, value) builds the expected call, and the answer is read as the last entry
 * in kit.scripts. Answers have the form callback(code, value, error): 0 is success, and the errors
 * seen here are -1 canceled, -2 bad input, -3 not found and 1 for a failed decrypt. In the
 * biometric test the requests the bridge's view model publishes are handed by hand to a
 * BiometricAuthViewModel.
 */
package app.basket.factory

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import app.auth.biometric.usecase.CreateCipherUseCase
import app.auth.biometric.usecase.DecryptPasswordUseCase
import app.auth.biometric.usecase.SaveBiometricPasswordUseCase
import app.auth.biometric.usecase.SetLocalAuthUseCase
import com.elvirel.monotarobasket.domain.model.AuthBiometricRequest
import com.elvirel.monotarobasket.domain.model.BiometricStatus
import com.elvirel.monotarobasket.infrastructure.common.AndroidKeystoreCipher
import com.elvirel.monotarobasket.presentation.login.BiometricAuthViewModel
import com.elvirel.monotarobasket.testing.AndroidKeyStoreStandIn
import com.google.common.base.Optional
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import rx_activity_result2.HolderActivity
import rx_activity_result2.RxActivityResult
import java.time.Duration

/** The page calls the app through _native; the app answers the callback the page named. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    /**
     * setup() takes the activity through create, start and resume, so the kit works with a running
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val kit = WebScreenKit(activity)
    private val bridge = kit.bridge

    /**
     * Throws NoSuchElementException if no script has been sent yet.
     */
    private fun lastAnswer() = kit.scripts.last()

    /**
     * For answers that arrive later, this alternates advancing the main looper by 20 ms with a 10
     * ms real sleep until done() holds or 5 seconds pass; the final assert fails the test on
     * timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun webStorageValuesArePutAndFetched() {
        // The false flag marks the value as not raw, so "12" comes back unquoted as 12; compare
        // the raw memo below, which comes back quoted.
        bridge.store_put("coupon", "12", false, "onPut")
        assertEquals(kit.answer("onPut", 0, "true"), lastAnswer())
        bridge.store_fetch("coupon", "onFetch")
        assertEquals(kit.answer("onFetch", 0, "12"), lastAnswer())

        // a raw value stays a string, and comes back as one JS string literal
        bridge.store_put("memo", "it's\nfine", true, "onPut")
        bridge.store_fetch("memo", "onFetch")
        // The expected literal has the quote and the newline escaped and is wrapped in single
        // quotes.
        assertEquals(kit.answer("onFetch", 0, "'it\\'s\\nfine'"), lastAnswer())

        // A missing key answers -3 with a null value and an error object holding code, debugInfo
        // and message.
        bridge.store_fetch("nothing", "onMissing")
        assertTrue(lastAnswer(), lastAnswer().contains("onMissing(-3,null,{\"code\":-3,\"debugInfo\":\"The input key was not found\",\"message\":\"見つかりませんでした。\"})"))
        // The key "undefined" counts as bad input (-2), not as missing.
        bridge.store_fetch("undefined", "onBadKey")
        assertTrue(lastAnswer(), lastAnswer().contains("onBadKey(-2,null,{\"code\":-2,"))
    }

    @Test
    fun encryptedValuesAreStoredEncodedAndDecryptedBack() {
        bridge.store_put_encrypt("eUserId", "山田 太郎", true, "onPut")
        assertEquals(kit.answer("onPut", 0, "true"), lastAnswer())
        // Values live in the default SharedPreferences under the key with webStore_ in front, and
        // the encrypted one must differ from the plain text.
        val stored = PreferenceManager.getDefaultSharedPreferences(kit.context).all["webStore_eUserId"]
        assertNotEquals("山田 太郎", stored)
        bridge.store_fetch_decrypt("eUserId", "onFetch")
        assertEquals(kit.answer("onFetch", 0, "'山田 太郎'"), lastAnswer())

        // a value that cannot be decoded: the user id reads as empty, any other key fails
        bridge.store_put("eUserId", "%E5%", true, "onPut")
        bridge.store_fetch_decrypt("eUserId", "onFetch")
        // For eUserId the failure becomes an empty string; for token below, the callback gets code
        // 1 instead.
        assertEquals(kit.answer("onFetch", 0, "''"), lastAnswer())
        bridge.store_put("token", "%E5%", true, "onPut")
        bridge.store_fetch_decrypt("token", "onFetch")
        assertTrue(lastAnswer(), lastAnswer().contains("onFetch(1,null,{\"code\":1,"))
    }

    @Test
    fun userStatusesArePutAndFetched() {
        bridge.status_put("CartItemCount", "3", "onPut")
        assertEquals(kit.answer("onPut", 0, "true"), lastAnswer())
        bridge.status_fetch("User", "onUser")
        // Before any User status is put, fetching it answers success with null, not a not-found
        // error.
        assertEquals(kit.answer("onUser", 0, "null"), lastAnswer())
        bridge.status_put("User", "{\"name\":\"山田\",\"organization\":\"工房\",\"userId\":\"u1\"}", "onPut")
        assertEquals(kit.answer("onPut", 0, "true"), lastAnswer())
        bridge.status_fetch("User", "onUser")
        assertEquals(kit.answer("onUser", 0, "{\"name\":\"山田\",\"organization\":\"工房\",\"userId\":\"u1\"}"), lastAnswer())

        // putAll takes one JSON object of several statuses: CouponCount as a JSON number,
        // SearchEnabled as a boolean.
        bridge.status_putAll("{\"CouponCount\":2,\"SearchEnabled\":false}", "onPutAll")
        assertEquals(kit.answer("onPutAll", 0, "true"), lastAnswer())
        bridge.status_fetchAll("onAll")
        // fetchAll answers with every status in one JSON object; the CartItemCount put earlier as
        // the string "3" comes back as the number 3.
        assertTrue(lastAnswer(), lastAnswer().contains("onAll(0,{\"CartItemCount\":3,\"CouponCount\":2,\"User\":{\"name\":\"山田\""))
        assertTrue(lastAnswer(), lastAnswer().contains("\"SearchEnabled\":false"))

        // An unknown status key answers not found (-3) with a null value.
        bridge.status_fetch("Cart", "onUnknown")
        assertTrue(lastAnswer(), lastAnswer().contains("onUnknown(-3,null,"))
        bridge.status_putAll("null", "onNull") // JSON null holds no statuses
        assertTrue(lastAnswer(), lastAnswer().contains("onNull(-2,null,"))
    }

    @Test
    fun notificationInfoAndEventsAreAnswered() {
        bridge.fetchNotificationInfo("onInfo")
        // In this test environment the app reports no notification permission and no channels.
        assertEquals(kit.answer("onInfo", 0, "{\"hasPermission\":false,\"channels\":[]}"), lastAnswer())
        // A null argument is bad input and answers -2.
        bridge.setLoading(null, "onLoading")
        assertTrue(lastAnswer(), lastAnswer().contains("onLoading(-2,null,"))
    }

    @Test
    fun theUserIdThePageSetsIsFirebasesUserIdAndNoEvent() {
        val firebase = FirebaseAnalytics.getInstance(kit.context)
        // The event count is taken before the call so the last assert can show that no event was
        // added.
        val logged = firebase.events().size
        bridge.setAnalyticsUserId("u100", "onUserId")
        assertEquals(kit.answer("onUserId", 0, "true"), lastAnswer())
        assertEquals("u100", firebase.userId())
        assertEquals(logged, firebase.events().size)
    }

    @Test
    fun shareCanceledInTheChooserAnswersCanceled() {
        // RxActivityResult must be registered with the application before onShareUrl, which starts
        // a HolderActivity to wait for the chooser's result.
        RxActivityResult.register(RuntimeEnvironment.getApplication())
        bridge.onShareUrl("{\"title\":\"Drill\",\"url\":\"https://www.shop.example/p/0001/2345/\"}", "onShare")
        val holderIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Robolectric does not launch started activities by itself, so the holder is built from
        // its intent to reach the chooser it starts.
        val holder = Robolectric.buildActivity(HolderActivity::class.java, holderIntent).create().get()
        val chooser = shadowOf(holder).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Canceling the chooser answers -1 to the page.
        shadowOf(holder).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        assertTrue(lastAnswer(), lastAnswer().contains("onShare(-1,null,{\"code\":-1,"))

        // An empty url is rejected as bad input (-2).
        bridge.onShareUrl("{\"title\":\"Drill\",\"url\":\"\"}", "onShare")
        assertTrue(lastAnswer(), lastAnswer().contains("onShare(-2,null,"))
    }

    @Test
    fun biometricPasswordIsSavedAndFetchedForThePage() {
        AndroidKeyStoreStandIn.install()
        val cipher = AndroidKeystoreCipher()
        val store = kit.store
        // Built on the kit's own store, so the password it saves is the one the bridge's view
        // model later reports and fetches.
        val biometric = BiometricAuthViewModel(CompositeDisposable(), SetLocalAuthUseCase(store), DecryptPasswordUseCase(store, cipher),
            SaveBiometricPasswordUseCase(store, cipher), CreateCipherUseCase(store, cipher))

        bridge.biometricAuthSavePassword("pässwörd", "onSaved")
        // The save request is published on passwordAuthRequests rather than answered at once.
        idleUntil { kit.viewModel.passwordAuthRequests.value != null }
        assertEquals(AuthBiometricRequest("pässwörd", "onSaved"), kit.viewModel.passwordAuthRequests.value)
        biometric.updatePassword(kit.viewModel.passwordAuthRequests.value!!)
        idleUntil { biometric.biometricStatus.value != null }
        // The first update stops at PermissionNotSaved; acceptBiometricPermission then lets the
        // save finish as PasswordUpdated, and the page's callback name is kept in jsCallback.
        assertEquals(BiometricStatus.PermissionNotSaved, biometric.biometricStatus.value)
        biometric.acceptBiometricPermission()
        idleUntil { biometric.biometricStatus.value is BiometricStatus.PasswordUpdated }
        assertEquals("onSaved", biometric.jsCallback)

        // With the biometric manager set to authenticate, updateBiometricJs sends two assignments:
        // hasPassword, true after the save above, and isAvailable.
        Shadow.extract<ShadowBiometricManager>(kit.context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        kit.viewModel.updateBiometricJs(false)
        idleUntil { kit.scripts.size >= 2 }
        assertEquals(listOf("native.biometricsAuth.hasPassword = true;", "native.biometricsAuth.isAvailable = true;"), kit.scripts.takeLast(2))

        bridge.biometricAuthFetchPassword("onPassword")
        idleUntil { kit.viewModel.authRequests.value != null }
        // Fetching takes three steps: the request gives BiometricReady with a cipher,
        // fetchPassword decrypts with that cipher, and sendResult answers the page with the
        // password as a JS string under the callback the view model kept.
        biometric.prepareBiometricAuth(kit.viewModel.authRequests.value!!)
        idleUntil { biometric.biometricStatus.value is BiometricStatus.BiometricReady }
        biometric.fetchPassword((biometric.biometricStatus.value as BiometricStatus.BiometricReady).cipher)
        idleUntil { biometric.biometricStatus.value is BiometricStatus.PasswordFetched }
        bridge.sendResult(Optional.of((biometric.biometricStatus.value as BiometricStatus.PasswordFetched).password), biometric.jsCallback)
        assertEquals(kit.answer("onPassword", 0, "'pässwörd'"), lastAnswer())
    }
}
