/*
 * One shipment split within an order line: status text, three optional dates, split number and
 * type, direct-shipment marker, statement number and link, and price.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json
import java.util.Date

data class OrderBunnoEntity(
    @Json(name = "delivery_status") val deliveryStatus: String,
    @Json(name = "delivery_situation_date") val deliverySituationDate: Date? = null,
    @Json(name = "ship_closing_date") val shipClosingDate: Date? = null,
    @Json(name = "ship_confirm") val shipConfirm: Date? = null,
    @Json(name = "recv_bunno_no") val recvBunnoNo: String,
    @Json(name = "bunno_type") val bunnoType: Int,
    @Json(name = "direct_shipment") val directShipment: String,
    @Json(name = "statement_no") val statementNo: String,
    @Json(name = "statement_url") val statementUrl: String,
    @Json(name = "price") val price: OrderPriceEntity,
)
