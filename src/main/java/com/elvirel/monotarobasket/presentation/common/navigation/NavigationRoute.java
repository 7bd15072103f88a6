/*
 * Pairs each navigation route with its path string. Companion.findByPath does the reverse lookup,
 * scanning all routes for an exact match.
 */
package com.elvirel.monotarobasket.presentation.common.navigation;

public enum NavigationRoute {
    ShowLogin("/showlogin"),
    ShowSearch("/showsearch"),
    ShowBarcodeSearch("/showbarcodesearch"),
    DoSearch("/dosearch"),
    ProductGroup("/productgroup"),
    /**
     * These two paths end with a slash, unlike the rest, so findByPath matches them only when the
     * slash is included.
     */
    ProductGroupAppIndexing("/g/"),
    ProductItem("/productitem"),
    ProductItemAppIndexing("/p/"),
    Category("/category"),
    UserCoupon("/user/coupon"),
    UserBuyHistory("/user/buyhistory"),
    UserViewHistory("/user/viewhistory"),
    UserFavorite("/user/favorite"),
    UserOrderHistoryList("/user/orderhistory/list"),
    UserOrderHistoryDetail("/user/orderhistory/detail"),
    Registration("/registration"),
    Privacy("/privacy"),
    Tos("/tos"),
    Home("/home"),
    Web("/web"),
    CopyCoupon("/copycoupon"),
    CopyCampaign("/copycampaign"),
    Tel("/tel"),
    UserNotificationSetting("/user/notificationsetting"),
    UserSetSalesNotification("/user/setsalesnotification"),
    UserSalesNotificationSetting("/user/salesnotificationsetting"),
    OpenBrowser("/openbrowser");

    /**
     * The single Companion instance, reached as NavigationRoute.companion, which exposes
     * findByPath.
     */
    public static final Companion companion = new Companion();
    private final String path;

    NavigationRoute(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public static final class Companion {
        private Companion() {}

        // Returns the first route whose path equals the given one, or null if none does.
        public final NavigationRoute findByPath(String path) {
            // The match is exact and case-sensitive, so "/ShowLogin" or "/showlogin/" returns
            // null. A null argument also returns null, because equals(null) is false. All paths
            // are distinct, so at most one route can match.
            NavigationRoute[] routes = NavigationRoute.values();
            int length = routes.length;
            for (int i = 0; i < length; i++) {
                NavigationRoute route = routes[i];
                if (route.getPath().equals(path)) {
                    return route;
                }
            }
            return null;
        }
    }
}
