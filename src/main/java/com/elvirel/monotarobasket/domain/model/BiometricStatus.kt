/*
 * A closed set of results for biometric password handling, so a when over it can cover every case;
 * BiometricReady carries a Cipher and Error wraps the thrown cause.
 */
package com.elvirel.monotarobasket.domain.model

import javax.crypto.Cipher

/**
 * 生体認証のドメインオブジェクトのデータクラスです。
 *
 */
sealed class BiometricStatus {
    object PermissionNotSaved : BiometricStatus()
    data class PasswordUpdated(val passwordIsNull : Boolean = false) : BiometricStatus()
    data class BiometricReady(val cipher: Cipher) : BiometricStatus()
    data class PasswordFetched(val password: String) : BiometricStatus()
    data class Error(val throwable: Throwable) : BiometricStatus()
}
