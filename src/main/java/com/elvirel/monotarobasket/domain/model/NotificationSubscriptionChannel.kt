/*
 * Maps subscription channel string codes to enum constants; typeOf needs an exact match or throws
 * NoSuchElementException.
 */
package com.elvirel.monotarobasket.domain.model

enum class NotificationSubscriptionChannel(val value: String) {
    PrivateBrand("PB"),
    All("all");

    companion object {

        fun typeOf(str: String): NotificationSubscriptionChannel {
            return NotificationSubscriptionChannel.values().first { it.value == str }
        }
    }
}
