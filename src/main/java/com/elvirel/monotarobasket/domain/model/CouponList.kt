/*
 * Wraps a list of coupons; as a plain class, instances compare by identity.
 */
package com.elvirel.monotarobasket.domain.model

class CouponList (val list: List<Coupon>) {
}
