/*
 * Carries one order's full record decoded from JSON by Moshi, binding each property to a
 * snake_case key. Header fields sit beside the ship and detail lists, so one decode yields the
 * whole order tree.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json
import java.util.Date

/**
 * No property is nullable or defaulted, so every key must be present in the response, and
 * recvOrderDate can only be read once a Date adapter is registered with Moshi.
 */
data class OrderHistoryDetailEntity(
    @Json(name = "recv_order_no") val recvOrderNo: Int,
    @Json(name = "ro_form_no") val roFormNo: String,
    @Json(name = "recv_order_date") val recvOrderDate: Date,
    @Json(name = "pay_method") val payMethod: Int,
    @Json(name = "pay_name") val payName: String,
    @Json(name = "customer_order_no") val customerOrderNo: String,
    @Json(name = "dest_zip") val destZip: String,
    @Json(name = "dest_zip_branch") val destZipBranch: Int,
    @Json(name = "dest_address1") val destAddress1: String,
    @Json(name = "dest_address2") val destAddress2: String,
    @Json(name = "dest_name") val destName: String,
    @Json(name = "dest_pic") val destPic: String,
    @Json(name = "memo") val memo: String,
    @Json(name = "total_amount") val totalAmount: Int,
    @Json(name = "total_tax") val totalTax: Int,
    @Json(name = "can_return") val canReturn: Int,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_name") val userName: String,
    @Json(name = "report_flg") val reportFlg: Int,
    @Json(name = "delivery_status") val deliveryStatus: Int,
    @Json(name = "ship") val shipList: List<OrderShipEntity>,
    @Json(name = "detail") val detailList: List<OrderDetailEntity>
)
