/*
 * Root of the version response, whose package-named JSON key wraps the android version list.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class AppVersionResultEntity (
    @Json(name = "com.elvirel.monotarobasket") val result: AppAndroidVersionEntity
)
