/*
 * Names a product and its quantity within a shipment, both kept as strings.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class OrderProductEntity(
    @Json(name = "product_name") val productName: String,
    @Json(name = "quantity") val quantity: String
)
