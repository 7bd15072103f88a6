/*
 * Moshi model of a coupon whose name, number and quantity fields are nullable.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json
import java.util.Date

data class CouponEntity(@Json(name = "coupon_id") val couponId: String,
                        @Json(name = "coupon_name") val couponName: String?,
                        @Json(name = "elvirel_no") val elvirelNo: String?,
                        @Json(name = "lower_limit") val lowerLimit: Int,
                        val price: Int,
                        val rate: Int,
                        @Json(name = "coupon_code") val couponCode: Int,
                        @Json(name = "valid_from") val validFrom: Date,
                        @Json(name = "valid_to") val validTo: Date,
                        val quantity: String?,
                        @Json(name = "is_use") val isUse: Int,
                        @Json(name = "coupon_type") val couponType: Int)
