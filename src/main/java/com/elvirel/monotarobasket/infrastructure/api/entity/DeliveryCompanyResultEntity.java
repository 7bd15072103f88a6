/*
 * Pairs a hit count with the delivery company list from an API response. Both fields take part in
 * equality, hashing and toString.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import java.util.List;
import java.util.Objects;

public final class DeliveryCompanyResultEntity {
    private final int hit;
    private final List<DeliveryCompanyEntity> result;

    public DeliveryCompanyResultEntity(int i, List<DeliveryCompanyEntity> list) {
        this.hit = i;
        this.result = list;
    }

    public final int getHit() {
        return this.hit;
    }

    public final List<DeliveryCompanyEntity> getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only when both the hit count and the list match. Two null lists count as a
            // match.
            return (obj instanceof DeliveryCompanyResultEntity) && this.hit == ((DeliveryCompanyResultEntity) obj).hit && Objects.equals(this.result, ((DeliveryCompanyResultEntity) obj).result);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as hit * 31 + list hash. For example, hit 2 with a null list gives
        // 62 + 0 = 62.
        int i = this.hit * 31;
        List<DeliveryCompanyEntity> list = this.result;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeliveryCompanyResultEntity(hit=" + this.hit + ", result=" + this.result + ")";
    }
}
