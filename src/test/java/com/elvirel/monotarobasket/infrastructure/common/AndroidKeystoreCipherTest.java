package com.elvirel.monotarobasket.infrastructure.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.elvirel.monotarobasket.testing.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class AndroidKeystoreCipherTest {
    @Test
    public void passwordIsEncryptedAndDecryptedBack() throws Exception {
        AndroidKeyStoreStandIn.install();
        EncryptionHelper helper = new AndroidKeystoreCipher();
        String alias = BiometricKey.LOGIN_PASSWORD.getValue();
        EncryptedData data = helper.encrypt("pässwörd-123", helper.getCipher(alias));
        assertNotEquals("pässwörd-123", new String(data.getEncryptedText(), StandardCharsets.UTF_8));
        Cipher cipher = helper.initCipher(alias, data.getInitializationVector());
        assertEquals("pässwörd-123", helper.decrypt(data.getEncryptedText(), cipher));
    }
}
