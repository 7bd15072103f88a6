/*
 * Moshi model of a response message whose two fields are nullable, so absent keys parse.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class CommonResponseMessageEntity(
    @Json(name = "code") val code: String?,
    @Json(name = "default_text") val defaultText: String?)
