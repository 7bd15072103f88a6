/*
 * Describes one shipment, decoded by Moshi: the deliverer's name and code, the inquiry link, the
 * invoice number, and a productList of OrderProductEntity items.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class OrderShipDetailEntity(
    @Json(name = "deliverer_name") val delivererName: String,
    @Json(name = "deliverer_code") val delivererCode: Int,
    @Json(name = "inquiry_url") val inquiryUrl: String,
    @Json(name = "ship_invoice_no") val shipInvoiceNo: String,
    @Json(name = "product_list") val productList: List<OrderProductEntity>
)
