/*
 * Wraps the category sale list from an API response. Equality and hashing follow the wrapped list,
 * and a null list is allowed.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import java.util.List;
import java.util.Objects;

public final class CategorySaleResultEntity {
    private final List<CategorySaleEntity> result;

    public CategorySaleResultEntity(List<CategorySaleEntity> list) {
        this.result = list;
    }

    public final List<CategorySaleEntity> getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns true at once. Otherwise the result is equal only for the same
        // class with equal lists, and Objects.equals treats two null lists as equal.
        if (this != obj) {
            return (obj instanceof CategorySaleResultEntity) && Objects.equals(this.result, ((CategorySaleResultEntity) obj).result);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CategorySaleEntity> list = this.result;
        // A null list hashes to 0, which stays consistent with equals treating two nulls alike.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CategorySaleResultEntity(result=" + this.result + ")";
    }
}
