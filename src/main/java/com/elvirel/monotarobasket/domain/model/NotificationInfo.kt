/*
 * Records whether notifications are permitted, plus channel names, which default to an empty list.
 */
package com.elvirel.monotarobasket.domain.model

data class NotificationInfo(
    val hasPermission: Boolean,
    val channels: List<String> = arrayListOf()
)
