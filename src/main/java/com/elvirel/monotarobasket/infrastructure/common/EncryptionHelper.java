/*
 * Declares the cipher contract for string encryption. getCipher obtains a Cipher for a key alias,
 * encrypt turns a string into EncryptedData with such a cipher, initCipher builds a cipher from an
 * alias plus an initialization vector such as the one EncryptedData keeps, and decrypt turns
 * ciphertext bytes back into a string.
 */
package com.elvirel.monotarobasket.infrastructure.common;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public interface EncryptionHelper {
    EncryptedData encrypt(String plainText, Cipher cipher);

    Cipher initCipher(String alias, byte[] initializationVector);

    /**
     * Only this method declares checked keystore, certificate, provider and padding exceptions, so
     * callers must catch or rethrow them.
     */
    Cipher getCipher(String alias) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, NoSuchPaddingException;

    String decrypt(byte[] encryptedText, Cipher cipher);
}
