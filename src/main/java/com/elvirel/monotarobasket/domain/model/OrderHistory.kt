/*
 * Order history row whose fields all default, allowing construction with any argument subset.
 */
package com.elvirel.monotarobasket.domain.model

import java.util.Date

data class OrderHistory(
    val receiveOrderNo: Int = 0,
    val receiveOrderDate: Date? = null,
    val roFormNo: String? = null,
    val deliveryStatus: OrderDeliveryStatus? = null
)
