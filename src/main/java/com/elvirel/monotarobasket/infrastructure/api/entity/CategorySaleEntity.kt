/*
 * Moshi model of a sale category that maps snake_case JSON keys such as category_code,
 * display_order and parent_category_code onto camelCase properties.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity

import com.squareup.moshi.Json

/**
 * The invalid and type fields stay as raw Int values from the JSON.
 */
data class CategorySaleEntity (
    @Json(name = "category_code") val code: Int,
    @Json(name = "name") val name: String,
    @Json(name = "url") val url: String,
    @Json(name = "display_order") val displayOrder: Int,
    @Json(name = "invalid") val invalid: Int,
    @Json(name = "parent_category_code") val parentCategoryCode: Int,
    @Json(name = "brand_code") val brandCode: Int,
    @Json(name = "type") val type: Int,
    @Json(name = "image") val imageUrl: String
)
