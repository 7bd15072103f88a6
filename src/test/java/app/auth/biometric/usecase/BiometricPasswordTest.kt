/*
 * Saves a login password through the biometric use cases and reads it back. All of them share one
 * store over the default SharedPreferences and one AndroidKeystoreCipher. AndroidKeyStoreStandIn
 * is installed before each test so the cipher has a keystore under Robolectric. Saving needs
 * SetLocalAuthUseCase(true) first, and reading needs CreateCipherUseCase to produce the unlocked
 * cipher that DecryptPasswordUseCase then takes.
 */
package app.auth.biometric.usecase

import android.preference.PreferenceManager
import app.biometric.error.NotAvailableException
import app.core.usecase.NoParams
import app.data.repository.NotificationSettingsDataRepository
import app.storage.prefs.SharedPrefsStore
import com.elvirel.monotarobasket.infrastructure.common.AndroidKeystoreCipher
import com.elvirel.monotarobasket.testing.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login password kept for biometric login, encrypted with a key of the (stand-in) Android keystore. */
@RunWith(RobolectricTestRunner::class)
class BiometricPasswordTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = NotificationSettingsDataRepository(
        SharedPrefsStore(context, PreferenceManager.getDefaultSharedPreferences(context))
    )
    private val cipher = AndroidKeystoreCipher()

    /**
     * Runs before each test, so both tests start with the keystore installed.
     */
    @Before
    fun setUp() = AndroidKeyStoreStandIn.install()

    @Test
    fun passwordIsEncryptedAndDecryptedBack() {
        assertTrue(SetLocalAuthUseCase(store).execute(true).blockingGet())
        assertTrue(SaveBiometricPasswordUseCase(store, cipher).execute("pässwörd-123").blockingGet())
        assertTrue(LocalAuthEnabledUseCase(store).execute(NoParams()).blockingGet())
        // The stored bytes, read as UTF-8, must not contain the plain password, which shows the
        // text was changed before storing.
        assertFalse(String(store.encryptedData.blockingGet().encryptedText, Charsets.UTF_8).contains("pässwörd"))

        // DecryptPasswordUseCase needs the cipher this call returns, so the two calls must run in
        // this order.
        val unlocked = CreateCipherUseCase(store, cipher).execute(NoParams()).blockingGet()
        assertEquals("pässwörd-123", DecryptPasswordUseCase(store, cipher).execute(unlocked).blockingGet())

        // an empty password removes the stored one
        SaveBiometricPasswordUseCase(store, cipher).execute("").blockingGet()
        // Local auth was switched on above, yet this gives false once the password is gone, so the
        // result also depends on a stored password.
        assertFalse(LocalAuthEnabledUseCase(store).execute(NoParams()).blockingGet())
    }

    @Test
    fun nothingIsStoredWithoutBiometricPermission() {
        SetLocalAuthUseCase(store).execute(false).blockingGet()
        // With permission off, both saving and preparing a cipher fail with NotAvailableException
        // rather than emitting false.
        SaveBiometricPasswordUseCase(store, cipher).execute("secret").test().assertError(NotAvailableException::class.java)
        CreateCipherUseCase(store, cipher).execute(NoParams()).test().assertError(NotAvailableException::class.java)
        assertFalse(LocalAuthStatusUseCase(store).execute(NoParams()).blockingGet())
        // The refused save leaves no encrypted data behind.
        assertFalse(store.hasEncryptedData().blockingGet())
    }
}
