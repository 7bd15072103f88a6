package app.basket.factory;

import app.format.CookieStringsKt;

import b.b.b.a.e_2;

import com.squareup.moshi.Moshi;

public final class ResultJsonFormatter {
    /**
     * A String becomes a single-quoted literal around its escaped text, and a null value becomes
     * the bare word null. Anything else becomes Moshi JSON that keeps null members.
     */
    public final String toJsonString(e_2<? extends Object> from) {
        Object value = from.e();
        String result;
        if (value != null) {
            if (value instanceof String) {
                result = "'" + CookieStringsKt.escapeSingleQuotes((String)value) + "'";
            } else {
                Moshi moshi = (new Moshi.Builder()).build();
                result = moshi.adapter(Object.class).serializeNulls().toJson(value);
            }
        } else {
            result = "null";
        }

        return result;
    }
}
