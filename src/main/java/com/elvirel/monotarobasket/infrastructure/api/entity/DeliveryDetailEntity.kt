/*
 * Moshi model of one delivery status report; reportDate and storeFaxNo are nullable, and
 * reportDate still needs a registered Date adapter.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json
import java.util.Date

data class DeliveryDetailEntity(
    @Json(name = "report_date") val reportDate: Date?,
    @Json(name = "store_name") val storeName: String,
    @Json(name = "store_phone_no") val storePhoneNo: String,
    @Json(name = "store_fax_no") val storeFaxNo: String?,
    @Json(name = "status_code") val statusCode: String,
    @Json(name = "status_text") val statusText: String)
