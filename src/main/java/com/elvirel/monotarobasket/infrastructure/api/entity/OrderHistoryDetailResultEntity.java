/*
 * Holds a list of OrderHistoryDetailEntity under the property result. equals, hashCode and
 * toString are derived from that one reference, so two holders with equal lists, or both with
 * null, compare equal.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import java.util.List;
import java.util.Objects;

public final class OrderHistoryDetailResultEntity {
    private final List<OrderHistoryDetailEntity> result;

    public OrderHistoryDetailResultEntity(List<OrderHistoryDetailEntity> result) {
        this.result = result;
    }

    public final List<OrderHistoryDetailEntity> getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object other) {
        // Same-instance check first; otherwise Objects.equals compares the lists and treats two
        // nulls as equal.
        if (this != other) {
            if (other instanceof OrderHistoryDetailResultEntity) {
                OrderHistoryDetailResultEntity entity = (OrderHistoryDetailResultEntity)other;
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
        List<OrderHistoryDetailEntity> result = this.result;
        // A null list hashes to 0, which keeps hashCode consistent with equals for null results.
        return result != null ? result.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OrderHistoryDetailResultEntity(result=" + this.result + ")";
    }
}
