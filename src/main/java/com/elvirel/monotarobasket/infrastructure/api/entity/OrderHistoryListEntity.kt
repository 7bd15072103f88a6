/*
 * Wraps the order summaries of one history response together with its order_count and order_hit
 * integers.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

data class OrderHistoryListEntity(
    @Json(name = "order_history") val orderHistoryList: List<OrderHistoryEntity>,
    @Json(name = "order_count") val orderCount: Int,
    @Json(name = "order_hit") val orderHit: Int,
)
