package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

/**
 * 配送時間帯Entity
 */
data class PushTimeRangeEntity(
    // 配送時間帯コード
    @Json(name = "pushTimeRangeCode")
    val code: String,

    // 配送時間帯名
    @Json(name = "pushTimeRangeName")
    val name: String,

    // 表示順
    @Json(name = "displayOrder")
    val displayOrder: Int,

    // 配送時間帯無効
    @Json(name = "invalid")
    val invalid: Int
)
