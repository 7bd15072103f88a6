/*
 * Pairs a notification time range code with its name and defines a default code constant.
 */
package com.elvirel.monotarobasket.domain.model

data class NotificationTimeRange(val code: String = "", val name: String = "") {
    companion object {
        const val DEFAULT_TIME_RANGE_CODE = "timeRange001"
    }
}
