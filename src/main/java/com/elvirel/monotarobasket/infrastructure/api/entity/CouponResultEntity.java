/*
 * Wraps the coupon list from an API response. equals, hashCode and toString all follow the single
 * possibly-null list.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import java.util.List;
import java.util.Objects;

public final class CouponResultEntity {
    private final List<CouponEntity> result;

    public CouponResultEntity(List<CouponEntity> list) {
        this.result = list;
    }

    public final List<CouponEntity> getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Uses Objects.equals, so two instances that both hold a null list compare equal.
            return (obj instanceof CouponResultEntity) && Objects.equals(this.result, ((CouponResultEntity) obj).result);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CouponEntity> list = this.result;
        // A null list gives hash 0, which keeps equal instances hashing alike.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CouponResultEntity(result=" + this.result + ")";
    }
}
