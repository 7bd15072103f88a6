/*
 * Order history entries with current and overall counts kept separately.
 */
package com.elvirel.monotarobasket.domain.model

data class OrderHistoryList(
    val list: List<OrderHistory>,
    val orderCount: Int, // 現在の履歴件数
    val orderHit: Int // 全体の件数
)
