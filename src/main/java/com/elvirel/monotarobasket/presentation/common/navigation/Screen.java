package com.elvirel.monotarobasket.presentation.common.navigation;

/**
 * Reordering these constants does not disturb the table Kotlin generates for NavigationController's
 * `when` on them, which reads the ordinals when it loads.
 */
enum Screen {
    Registration,
    Category,
    UserNotificationSetting,
    PrivacyPolicy,
    TermOfService,
    Basket,
    ImageSearch,
    CouponList,
    OrderList,
    BuyHistory,
    ViewHistory,
    FavoriteList,
    Search,
    Inquiry,
    KeywordSearch,
    Help,
    UserInfo
}
