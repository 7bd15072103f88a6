/*
 * A value class holding one non-null Order. Equality, hashing and the text form all come from that
 * order, so two instances that wrap equal orders are interchangeable.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import com.elvirel.monotarobasket.domain.model.Order;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryDetail {

    private final Order order;

    public OrderHistoryDetail(Order order) {
        // Null is rejected with an exception that names the order parameter, so the field is never
        // null once construction finishes.
        Intrinsics.checkNotNullParameter(order, "order");
        this.order = order;
    }

    public final Order getOrder() {
        return this.order;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise only another OrderHistoryDetail with
        // an equal order matches.
        if (this != other) {
            if (other instanceof OrderHistoryDetail) {
                OrderHistoryDetail orderHistoryDetail = (OrderHistoryDetail) other;
                if (Intrinsics.areEqual(this.order, orderHistoryDetail.order)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Order value = this.order;
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderHistoryDetail(order=");
        sb.append(this.order);
        sb.append(")");
        return sb.toString();
    }
}
