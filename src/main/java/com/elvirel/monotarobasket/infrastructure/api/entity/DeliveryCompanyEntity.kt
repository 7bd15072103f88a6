/*
 * Moshi model of a delivery carrier, mapping deliverer_* and inquiry_* keys onto its name, code,
 * inquiry URL, phone number and captions.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

/**
 * The hasDeliveryStatus field is kept as the raw Int from the JSON.
 */
data class DeliveryCompanyEntity(
    @Json(name = "deliverer_name") val deliveryName: String,
    @Json(name = "deliverer_code") val deliveryCode: Int,
    @Json(name = "deliverer_alias") val delivererAlias: String,
    @Json(name = "inquiry_url") val inquiryUrl: String,
    @Json(name = "inquiry_phone_no") val inquiryPhoneNo: String,
    @Json(name = "inquiry_caption") val inquiryCaption: String,
    @Json(name = "inquiry_caption_for_fax") val inquiryCaptionForFax: String,
    @Json(name = "has_delivery_status") val hasDeliveryStatus: Int)
