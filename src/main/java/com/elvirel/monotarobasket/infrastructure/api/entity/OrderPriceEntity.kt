/*
 * Holds an order line's price figures as strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class OrderPriceEntity(
    @Json(name = "unit_price") val unitPrice: String,
    @Json(name = "quantity") val quantity: String,
    @Json(name = "amount") val amount: String,
    @Json(name = "tax") val tax: String
)
