/*
 * Decodes detail-line type codes by ordinal; any code outside 0..3 becomes None.
 */
package com.elvirel.monotarobasket.domain.model

enum class OrderDetailType {
    None,    // 0
    Product, // 1
    Delivery,// 2
    Other;   // 3

    companion object {
        fun typeOf(bunnoType: Int) = values().find { it.ordinal == bunnoType } ?: None
    }
}
