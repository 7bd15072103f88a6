/*
 * Sale category keyed by its code, with an optional display name and image URL.
 */
package com.elvirel.monotarobasket.domain.model

import java.net.URL

data class NotificationCategorySale(
    val code: Int,
    val name: String? = null,
    val imageUrl: URL? = null
) {

}
