package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

/**
 * elvirelNo is the only nullable field; a missing or null value for any other key fails parsing.
 * disp and invalid arrive as Int, while canReturn stays a String.
 */
data class OrderDetailEntity(
    @Json(name = "recv_detail_no") val recvDetailNo: Int,
    @Json(name = "detail_type") val detailType: Int,
    @Json(name = "elvirel_no") val elvirelNo: String?,
    @Json(name = "elvirel_no_url") val elvirelNoUrl: String,
    @Json(name = "product_name") val productName: String,
    @Json(name = "product_code") val productCode: String,
    @Json(name = "image") val image: String,
    @Json(name = "cost_center") val costCenter: String,
    @Json(name = "maker_name") val makerName: String,
    @Json(name = "product_no") val productNo: String,
    @Json(name = "quantity_per_apiece") val quantityPerApiece: String,
    @Json(name = "op_code") val opCode: String,
    @Json(name = "disp") val disp: Int,
    @Json(name = "invalid") val invalid: Int,
    @Json(name = "total_return_quantity") val totalReturnQuantity: Int,
    @Json(name = "can_return") val canReturn: String,
    @Json(name = "bunno_info") val bunnoInfo: List<OrderBunnoEntity>,
)
