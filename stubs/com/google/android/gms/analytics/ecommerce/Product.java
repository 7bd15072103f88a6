// Stand-in for Google Analytics' ecommerce Product (see ../GoogleAnalytics.java).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Google Analytics' Product, only name and position can be set.
 */
public class Product {
    private final Map<String, String> fields = new HashMap<>();

    public Product setName(String name) {
        fields.put("nm", name);
        return this;
    }

    public Product setPosition(int position) {
        fields.put("ps", Integer.toString(position));
        return this;
    }

    public Map<String, String> fields() {
        return fields;
    }
}
