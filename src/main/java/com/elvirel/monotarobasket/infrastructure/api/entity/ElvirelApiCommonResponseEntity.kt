/*
 * Common response envelope holding status_code and an optional message, from which a success flag
 * is set once at construction.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class ElvirelApiCommonResponseEntity(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "message") val message: CommonResponseMessageEntity?
) {

    private var success: Boolean = false

    /**
     * Only exactly 200 counts as success, so 201 or 204 leave success false.
     */
    init {
        if (statusCode == 200) {
            success = true
        }
    }

    fun isSuccess() = success
}
