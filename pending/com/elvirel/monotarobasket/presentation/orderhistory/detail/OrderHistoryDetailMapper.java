package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import com.elvirel.monotarobasket.domain.model.Order;

import kotlin.g0.d.k_2;

/**
 * Holds no state, so one shared instance serves every fetch. Each call wraps the order in a new
 * OrderHistoryDetail.
 */
final class OrderHistoryDetailMapper<T, R> implements d.a.u.f_2 {
    public static final OrderHistoryDetailMapper instance = new OrderHistoryDetailMapper();

    public final OrderHistoryDetail map(Order response) {
        k_2.f(response, "response");
        return new OrderHistoryDetail(response);
    }

    @Override
    public Object b(Object value) {
        return map((Order) value);
    }
}
