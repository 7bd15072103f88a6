/*
 * Moshi model of one app version entry, mapping the minOSversion and maxOSversion JSON keys onto
 * differently cased properties.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class AppVersionEntity (
    @Json(name = "minOSversion") val minOSVersion: String,
    @Json(name = "maxOSversion") val maxOSVersion: String,
    @Json(name = "appVersionName") val appVersionName: String,
    @Json(name = "message") val message: String
)
