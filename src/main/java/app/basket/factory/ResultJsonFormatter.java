/*
 * Turns an Optional into a script literal: an absent value gives the text null, a String is
 * wrapped in single quotes after its own single quotes are escaped, and any other value becomes
 * JSON through Moshi.
 */
package app.basket.factory;

import app.format.CookieStringsKt;

import com.google.common.base.Optional;

import com.squareup.moshi.Moshi;

public final class ResultJsonFormatter {
    public final String toJsonString(Optional<? extends Object> from) {
        Object value = from.orNull();
        String result;
        if (value != null) {
            if (value instanceof String) {
                result = "'" + CookieStringsKt.escapeSingleQuotes((String)value) + "'";
            } else {
                // A new Moshi with Kotlin reflection is built on every call, and serializeNulls
                // keeps null properties in the output instead of dropping them.
                Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build();
                result = moshi.adapter(Object.class).serializeNulls().toJson(value);
            }
        } else {
            result = "null";
        }

        return result;
    }
}
