// Stand-in for Google Analytics' hit builders (see GoogleAnalytics.java): each builder collects the
// hit's parameters under Measurement Protocol keys (&t, &ec, &ea, &el, &ev, &ni, &cdN, &pa, &pal, &prN...).
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Google Analytics, whose hit builders also offer set, setAll, setCustomMetric and
 * impression and promotion methods, these builders have only the setters shown here.
 */
public class HitBuilders {
    protected static class HitBuilder<T extends HitBuilder<T>> {
        final Map<String, String> params = new HashMap<>();
        private int products;

        @SuppressWarnings("unchecked")
        T put(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public T setCustomDimension(int index, String value) {
            return put("&cd" + index, value);
        }

        public T setNonInteraction(boolean nonInteraction) {
            return put("&ni", nonInteraction ? "1" : "0");
        }

        public T addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> field : product.fields().entrySet()) {
                put("&pr" + products + field.getKey(), field.getValue());
            }
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            // Unlike Google Analytics, which writes &pal only once a list is set, this always puts
            // &pal, mapped to null when setProductActionList was never called.
            return put("&pa", action.action()).put("&pal", action.list());
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            put("&t", "event");
        }

        public EventBuilder(String category, String action) {
            this();
            setCategory(category);
            setAction(action);
        }

        public EventBuilder setCategory(String category) {
            return put("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return put("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return put("&el", label);
        }

        public EventBuilder setValue(long value) {
            return put("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            put("&t", "screenview");
        }
    }
}
