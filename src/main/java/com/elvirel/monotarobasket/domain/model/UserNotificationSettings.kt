/*
 * Groups notification channel lists, ship channel lists, a time range and sale categories into one
 * read-only value.
 */
package com.elvirel.monotarobasket.domain.model

data class UserNotificationSettings(
    val channels: List<NotificationSubscriptionChannel>,
    val shipChannels: List<NotificationSubscriptionShipChannel>,
    val timeRange: NotificationTimeRange,
    val categories: List<NotificationCategorySale>
)
