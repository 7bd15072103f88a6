package com.elvirel.monotarobasket.domain.model

/**
 * 計測用のパラメーターを保持するクラス
 *
 * @property clientId clientIdの値
 */
class AnalyticsParameter(
    val clientId: String?
)
