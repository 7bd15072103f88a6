/*
 * Mutable coupon record whose defaults let it be built empty and filled in later; the three
 * private fields still count in equals, hashCode, toString and copy.
 */
package com.elvirel.monotarobasket.domain.model

import java.util.Date

data class Coupon(
    var couponId: String= "",
    var couponName: String= "",
    var elvirelNo: String= "",
    var lowerLimit: Int= 0,
    var price: Int= 0,
    var rate: Int= 0,
    var couponCode: Int= 0,
    var validFrom: Date?= null,
    var validTo: Date?= null,
    private var quantity: Int= 0,
    private var isUse: Int= 0,
    private var couponType: Int= 0
) {
}
