// Stand-in for Google Analytics' ecommerce ProductAction (see ../GoogleAnalytics.java).
package com.google.android.gms.analytics.ecommerce;

/**
 * Unlike Google Analytics' ProductAction, no ACTION_ constants or other setters exist.
 */
public class ProductAction {
    private final String action;
    private String list;

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setProductActionList(String list) {
        this.list = list;
        return this;
    }

    public String action() {
        return action;
    }

    public String list() {
        return list;
    }
}
