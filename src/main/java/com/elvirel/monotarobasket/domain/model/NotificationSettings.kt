/*
 * Groups on/off flags by channel, ship channel, time range and sale category; category lookups
 * match code, name and imageUrl together.
 */
package com.elvirel.monotarobasket.domain.model

data class NotificationSettings(
    val channels: Map<NotificationSubscriptionChannel, Boolean>,
    val shipChannels: Map<NotificationSubscriptionShipChannel, Boolean>,
    val timeRange: Map<NotificationTimeRange, Boolean>,
    val categories: Map<NotificationCategorySale, Boolean>
) {

}
