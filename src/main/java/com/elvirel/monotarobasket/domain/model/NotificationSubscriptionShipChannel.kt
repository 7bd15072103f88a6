/*
 * Enumerates shipping-related notification channels, each tied to a string code.
 */
package com.elvirel.monotarobasket.domain.model

enum class NotificationSubscriptionShipChannel(val value: String) {
    ShipNotice("shipNotice"),
    ShipDelay("shipDelay"),
    ArrivalNotice("arrivalNotice");

    companion object {

        /**
         * Looks up by exact, case-sensitive code, so "shipDelay" gives ShipDelay; an unmatched
         * code throws NoSuchElementException from first.
         */
        fun typeOf(str: String): NotificationSubscriptionShipChannel {
            return NotificationSubscriptionShipChannel.values().first { it.value == str }
        }
    }
}
