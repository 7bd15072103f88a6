/*
 * Moshi model for the "android" array of app version entries.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class AppAndroidVersionEntity (
    @Json(name = "android") val appVersionEntityList: List<AppVersionEntity>
)
