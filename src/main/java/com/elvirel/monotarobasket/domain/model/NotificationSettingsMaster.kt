/*
 * Bundles the available notification time ranges and category sales into one value.
 */
package com.elvirel.monotarobasket.domain.model

data class NotificationSettingsMaster(
    val timeRanges: List<NotificationTimeRange>,
    val categories: List<NotificationCategorySale>,
)
