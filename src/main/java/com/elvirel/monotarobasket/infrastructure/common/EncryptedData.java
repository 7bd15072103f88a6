/*
 * Pairs cipher output with the initialization vector it was produced with, as returned by
 * EncryptionHelper.encrypt. The constructor stores both array references as given and the getters
 * hand the same arrays back, so a caller that changes an array also changes this object.
 */
package com.elvirel.monotarobasket.infrastructure.common;

import java.util.Arrays;

public final class EncryptedData {
    private final byte[] encryptedText;
    private final byte[] initializationVector;

    public EncryptedData(byte[] encryptedText, byte[] initializationVector) {
        this.encryptedText = encryptedText;
        this.initializationVector = initializationVector;
    }

    public final byte[] getEncryptedText() {
        return encryptedText;
    }

    public final byte[] getInitializationVector() {
        return initializationVector;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EncryptedData) {
            EncryptedData data = (EncryptedData) other;
            // arrays are compared by reference
            return encryptedText == data.encryptedText && initializationVector == data.initializationVector;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes both arrays by content, combined as textHash * 31 + ivHash.
        return Arrays.hashCode(encryptedText) * 31 + Arrays.hashCode(initializationVector);
    }

    @Override
    public String toString() {
        // Prints every byte of both arrays, for example EncryptedData(encryptedText=[1, 2],
        // initializationVector=[3]).
        return "EncryptedData(encryptedText=" + Arrays.toString(encryptedText) + ", initializationVector="
                + Arrays.toString(initializationVector) + ")";
    }
}
