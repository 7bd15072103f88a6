/*
 * Wraps the delivery status list from an API response. Value equality and hashing are based on
 * that list, which may be null.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import java.util.List;
import java.util.Objects;

public final class DeliveryStatusResultEntity {
    private final List<DeliveryStatusEntity> result;

    public DeliveryStatusResultEntity(List<DeliveryStatusEntity> list) {
        this.result = list;
    }

    public final List<DeliveryStatusEntity> getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Identity returns true. Otherwise the other object must be the same class, with a
            // list equal by Objects.equals, and null equals null.
            return (obj instanceof DeliveryStatusResultEntity) && Objects.equals(this.result, ((DeliveryStatusResultEntity) obj).result);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<DeliveryStatusEntity> list = this.result;
        // A null list hashes to 0, matching the null-tolerant equals.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "DeliveryStatusResultEntity(result=" + this.result + ")";
    }
}
