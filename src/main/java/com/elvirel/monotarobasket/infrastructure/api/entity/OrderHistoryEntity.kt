/*
 * Summarises one order in the history list, decoded by Moshi.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json
import java.util.Date

/**
 * Only recvOrderNo is required; the other fields default to null when the key is absent.
 */
data class OrderHistoryEntity(
    @Json(name = "recv_order_no") val recvOrderNo: Int,
    @Json(name = "recv_order_date") val recvOrderDate: Date? = null,
    @Json(name = "ro_form_no") val roFormNo: String? = null,
    @Json(name = "delivery_status") val deliveryStatus: Int? = null,
)
