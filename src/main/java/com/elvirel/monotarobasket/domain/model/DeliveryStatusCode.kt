/*
 * Maps code strings to delivery states; typeOf returns None for any string that matches no listed
 * code.
 */
package com.elvirel.monotarobasket.domain.model

enum class DeliveryStatusCode(private val code: String) {
    TransportingToShop("0101"),
    DeliveryFromShop("0102"),
    CompletedFromShop("0103"),
    Absence("0104"),
    NotAcquired("0105"),
    LinkToShipper("0201"),
    NoLinkToShipper("0202"),
    None("");

    companion object {
        /**
         * Linear search over values(), comparing the private code, so "0102" gives
         * DeliveryFromShop and "9999" gives None.
         */
        fun typeOf(value: String): DeliveryStatusCode = DeliveryStatusCode.values().find { it.code == value } ?: None
    }
}
