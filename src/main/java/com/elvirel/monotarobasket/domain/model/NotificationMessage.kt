/*
 * Notification content with a title, body, optional link and image; the companion holds
 * compile-time constants shared by callers.
 */
package com.elvirel.monotarobasket.domain.model

import java.net.URI

data class NotificationMessage(
    val title: String,
    val message: String,
    val uri: URI?,
    val imageUri: String?
) {
    companion object {
        const val KEY_URL = "uri"
        const val NOTIFICATION_ID = 1
    }
}
