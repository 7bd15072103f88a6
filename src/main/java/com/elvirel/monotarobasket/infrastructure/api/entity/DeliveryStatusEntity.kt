/*
 * Tracking record for one shipment, read from JSON through Moshi: invoice number, carrier name and
 * link, a nested status object, and a list of detail entries.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class DeliveryStatusEntity(
    @Json(name = "ship_invoice_no") val shipInvoiceNo: String,
    @Json(name = "deliverer_name") val deliveryName: String,
    @Json(name = "deliverer_url") val delivererUrl: String,
    @Json(name = "elvirel_delivery_status") val elvirelDeliveryStatus: ElvirelDeliveryStatusEntity,
    @Json(name = "delivery_detail") val deliveryDetailList: List<DeliveryDetailEntity>,
)
