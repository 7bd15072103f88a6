package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json
import java.util.Date

/**
 * 出荷Entity
 */
data class OrderShipEntity(
    // 出荷予定日
    @Json(name = "ship_confirm_day")
    val shipConfirmDay: Date?,

    @Json(name = "ship_detail")
    val shipDetail: List<OrderShipDetailEntity>
)
