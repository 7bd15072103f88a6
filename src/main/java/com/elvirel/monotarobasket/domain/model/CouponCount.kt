/*
 * Holds a coupon count that is never negative; the factories convert raw numbers or text and throw
 * ValidationException on bad input.
 */
package com.elvirel.monotarobasket.domain.model

import app.biometric.error.ValidationException

data class CouponCount(private val _value: Int?) {

    // A missing count is treated as zero; negative counts are rejected.
    val value = when (_value) {
        null -> 0
        in 0..Int.MAX_VALUE -> _value
        else -> throw ValidationException("value is $_value")
    }

    companion object {
        @Throws(ValidationException::class)
        fun factory(value: Double?) = value?.toInt()?.let { CouponCount(it) } ?: throw ValidationException("value is $value")
        @Throws(ValidationException::class)
        fun factory(value: String?) = value?.toIntOrNull()?.let { CouponCount(it) } ?: throw ValidationException("value is $value")

        val EMPTY = CouponCount(0)
    }
}
