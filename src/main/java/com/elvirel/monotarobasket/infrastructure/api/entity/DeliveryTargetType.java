/*
 * Two delivery target kinds. Target carries code 1 and NonTarget carries code 2, both exposed
 * through getCode.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

public enum DeliveryTargetType {
    Target(1),
    NonTarget(2);
    
    private final int code;

    private DeliveryTargetType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
