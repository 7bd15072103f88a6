/*
 * Status block nested inside a delivery record: code and text as strings, with a report date that
 * may be null.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json
import java.util.Date

data class ElvirelDeliveryStatusEntity(
    @Json(name = "status_code") val statusCode: String,
    @Json(name = "status_text") val statusText: String,
    @Json(name = "report_date") val reportDate: Date?
)
