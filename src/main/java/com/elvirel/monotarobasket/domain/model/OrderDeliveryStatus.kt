/*
 * Decodes numeric delivery codes by ordinal; codes outside 0..6 and non-integer text give None.
 */
package com.elvirel.monotarobasket.domain.model

enum class OrderDeliveryStatus {
    None, // 0
    Accept, // 1: 受付
    PartlyShipped, // 2: 分納
    Shipped, // 3: 出荷
    Cancel, // 4: 取消
    Returned, // 5: 返品
    Pending; // 6: 保留

    companion object {
        /**
         * For example "3" parses to 3 and yields Shipped.
         */
        fun typeOf(statusString: String): OrderDeliveryStatus = statusString.toIntOrNull()?.let { typeOf(it) } ?: None
        fun typeOf(status: Int) = values().find { it.ordinal == status } ?: None
    }
}
