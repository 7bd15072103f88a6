/*
 * Lists the two promotion kinds, each carrying a lowercase string value exposed through getValue.
 */
package app.analytics.notifications;

public enum PromotionType {
    Coupon("coupon"),
    Campaign("campaign");

    private final String value;

    private PromotionType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
