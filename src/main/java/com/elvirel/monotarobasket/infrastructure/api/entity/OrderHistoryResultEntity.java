/*
 * Wraps one OrderHistoryListEntity under the property result. Equality, hash and string form all
 * come from that single reference, and a null result is allowed.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import java.util.Objects;

public final class OrderHistoryResultEntity {
    private final OrderHistoryListEntity result;

    public OrderHistoryResultEntity(OrderHistoryListEntity result) {
        this.result = result;
    }

    public final OrderHistoryListEntity getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise Objects.equals compares the results and treats
        // two nulls as equal.
        if (this != other) {
            if (other instanceof OrderHistoryResultEntity) {
                OrderHistoryResultEntity entity = (OrderHistoryResultEntity)other;
                if (Objects.equals(this.result, entity.result)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        OrderHistoryListEntity result = this.result;
        // Null maps to 0, so equal holders, including two with null results, always hash alike.
        return result != null ? result.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OrderHistoryResultEntity(result=" + this.result + ")";
    }
}
