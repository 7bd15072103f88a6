/*
 * Enumerates keys for biometric data; its one constant, LOGIN_PASSWORD, carries the string that
 * getValue returns.
 */
package com.elvirel.monotarobasket.infrastructure.common;

public enum BiometricKey {
    LOGIN_PASSWORD("biometricPassword");

    private final String value;

    BiometricKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
