/*
 * A shared, stateless RxJava Function that wraps an Order in an OrderHistoryDetail. The view
 * model's fetch chain passes this instance to map.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import com.elvirel.monotarobasket.domain.model.Order;

import kotlin.jvm.internal.Intrinsics;

final class OrderHistoryDetailMapper<T, R> implements io.reactivex.functions.Function {
    public static final OrderHistoryDetailMapper instance = new OrderHistoryDetailMapper();

    public final OrderHistoryDetail map(Order response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return new OrderHistoryDetail(response);
    }

    @Override
    public Object apply(Object value) {
        // The cast means any input that is not an Order throws ClassCastException.
        return map((Order) value);
    }
}
