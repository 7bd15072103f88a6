/*
 * Encrypts and decrypts strings with a 256-bit AES key held in the Android keystore under a
 * caller-chosen name, using GCM without padding. A caller gets an encrypting cipher from
 * getCipher, passes it to encrypt, and must store both the ciphertext and the IV returned in
 * EncryptedData. To decrypt, the caller passes the same key name and the stored IV to initCipher,
 * then hands that cipher to decrypt. Both paths go through getOrCreateKey, so the first use of a
 * name creates its key and later uses reuse it.
 */
package com.elvirel.monotarobasket.infrastructure.common

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class AndroidKeystoreCipher : EncryptionHelper {

    /**
     * CipherのAlgorism/ブロックモード/paddingスキームを指定してインスタンスを生成する
     */
    private fun createCipher(): Cipher {
        return Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_GCM + "/" +
                    KeyProperties.ENCRYPTION_PADDING_NONE
        )
    }

    /**
     * Keystoreからキーを取得する
     */
    @Throws(Exception::class)
    private fun getOrCreateKey(keyName: String): SecretKey {

        // The keystore must be loaded before any lookup, and AndroidKeyStore takes no stream or
        // password, hence null.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }

        // すでに生成したキーがあれば返す
        keyStore.getKey(keyName, null)?.let {
            return it as SecretKey
        }

        // キーの生成
        return KeyGenParameterSpec
            .Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
            .let {
                // Generating through the AndroidKeyStore provider stores the new key under
                // keyName, so the next getKey call finds it.
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore").run {
                    init(it)
                    generateKey()
                }
            }
    }

    /**
     * 暗号化
     */
    override fun encrypt(text: String, cipher: Cipher): EncryptedData {

        val charset = charset("UTF-8")

        val encryptedText = cipher.doFinal(text.toByteArray(charset))

        return EncryptedData(encryptedText, cipher.iv)
    }

    @Throws(Exception::class)
    override fun getCipher(keyName: String): Cipher {

        // キーの生成
        val key = getOrCreateKey(keyName)

        // Cipherの生成/初期化
        val cipher = createCipher()
        // No IV is given here, so the cipher picks its own, and encrypt reads it back through
        // cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, key)

        return cipher
    }

    /**
     * Cipherのインスタンスを生成して初期化する。
     */
    override fun initCipher(keyName: String, initializationVector: ByteArray): Cipher {

        // キーの生成
        val key = getOrCreateKey(keyName)

        // Cipherの生成/初期化
        val cipher = createCipher()
        // The IV must be the one returned by encrypt. With a different IV or altered ciphertext,
        // doFinal in decrypt throws instead of returning text.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, initializationVector))

        return cipher
    }

    /**
     * 復号
     */
    override fun decrypt(encryptedText: ByteArray, cipher: Cipher): String {
        val plain = cipher.doFinal(encryptedText)
        val charset = charset("UTF-8")
        return String(plain,  charset)
    }

}
