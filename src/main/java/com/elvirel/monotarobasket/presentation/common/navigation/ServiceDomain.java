/*
 * Pairs each service constant with a fixed domain string, read through getDomain. Four of the five
 * strings start with a dot; the last does not.
 */
package com.elvirel.monotarobasket.presentation.common.navigation;

public enum ServiceDomain {
    ELVIREL(".shop.example"),
    EX_ELVIREL(".ex-store.example"),
    IN_ELVIREL(".in-store.example"),
    ELVIREL_INQUIRY_DEV(".custhelp.com"),
    CREDIT_CARD_SERVICE("service3.smartcapsule.jp");

    private final String domain;

    ServiceDomain(String domain) {
        this.domain = domain;
    }

    public final String getDomain() {
        return domain;
    }
}
