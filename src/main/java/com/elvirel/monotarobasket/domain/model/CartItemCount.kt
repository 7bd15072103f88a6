/*
 * Holds the cart's item count for display, with null read as 0 and negatives rejected; a count of
 * zero gives empty text and View.INVISIBLE. The factories convert String or Double input and throw
 * ValidationException when it is null or cannot be parsed.
 */
package com.elvirel.monotarobasket.domain.model

import android.view.View
import app.biometric.error.ValidationException

/**
 * カートに入っているアイテムの数の値を持つデータクラスです。
 * @property _value アイテムの数
 */
data class CartItemCount(
    private val _value: Int?
) {
    val value: Int
    val stringValue: String
        get() {
            return if (this.value == 0) "" else this.value.toString()
        }

    val visibility: Int
        get() {
            return if (this.value == 0) View.INVISIBLE else View.VISIBLE
        }

    /**
     * value is fixed here: null gives 0, and -1 throws ValidationException.
     */
    init {
        if (_value == null) {
            value = 0
        } else if (_value >= 0) {
            value = _value
        } else {
            throw ValidationException("value is ${_value}")
        }
    }

    companion object {
        @Throws(ValidationException::class)
        fun factory(value: String?): CartItemCount {
            // "12" gives 12, while "abc" or null throws; "-3" parses, but the constructor then
            // throws.
            val intValue = value?.toIntOrNull()
            return if (intValue != null) {
                CartItemCount(intValue)
            } else {
                throw ValidationException("value is ${value}")
            }
        }

        @Throws(ValidationException::class)
        fun factory(value: Double?): CartItemCount {
            return if (value != null) {
                // toInt truncates toward zero, so 2.9 gives 2.
                CartItemCount(value.toInt())
            } else {
                throw ValidationException("value is ${value}")
            }
        }

        val EMPTY = CartItemCount(0)
    }
}
