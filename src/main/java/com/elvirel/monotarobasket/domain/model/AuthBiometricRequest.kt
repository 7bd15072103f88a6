package com.elvirel.monotarobasket.domain.model

/**
 * パブリックなJSと連携する際使用するパラメータのデータクラスです
 *
 * passwordを保持します。
 * jsCallBack JSのcallbackメソッド名を保持します。
 */
data class AuthBiometricRequest(
    val password: String = "",
    val jsCallBack: String? = null)
