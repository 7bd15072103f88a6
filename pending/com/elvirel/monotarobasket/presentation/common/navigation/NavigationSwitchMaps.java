/*
 * Ordinal-to-case tables for switches over UrlSchemeType and NavigationRoute, built once when the
 * class loads. Each array has one slot per enum constant, and a slot holds the case number given
 * to that constant. A switch reads table[value.ordinal()] and branches on the result. Reordering
 * either enum therefore changes only which slot is written, not the number a switch sees.
 */
package com.elvirel.monotarobasket.presentation.common.navigation;

import com.elvirel.monotarobasket.presentation.common.urlscheme.UrlSchemeType;

public final class NavigationSwitchMaps {
  public static final int[] $EnumSwitchMapping$0 = new int[UrlSchemeType.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    // Five constants get cases 1 to 5. Any UrlSchemeType constant not assigned here keeps 0, and
    // no case label matches 0.
    $EnumSwitchMapping$0[UrlSchemeType.G.ordinal()] = 1;
    $EnumSwitchMapping$0[UrlSchemeType.P.ordinal()] = 2;
    $EnumSwitchMapping$0[UrlSchemeType.S.ordinal()] = 3;
    $EnumSwitchMapping$0[UrlSchemeType.K.ordinal()] = 4;
    $EnumSwitchMapping$0[UrlSchemeType.HOME.ordinal()] = 5;
    // All 27 NavigationRoute constants are assigned, so every route yields a nonzero case. For
    // example, ShowLogin has ordinal 0 and maps to 13, and Category has ordinal 8 and maps to 1.
    $EnumSwitchMapping$1 = new int[NavigationRoute.values().length];
    $EnumSwitchMapping$1[NavigationRoute.Category.ordinal()] = 1;
    $EnumSwitchMapping$1[NavigationRoute.CopyCampaign.ordinal()] = 2;
    $EnumSwitchMapping$1[NavigationRoute.CopyCoupon.ordinal()] = 3;
    $EnumSwitchMapping$1[NavigationRoute.DoSearch.ordinal()] = 4;
    $EnumSwitchMapping$1[NavigationRoute.Home.ordinal()] = 5;
    $EnumSwitchMapping$1[NavigationRoute.Privacy.ordinal()] = 6;
    $EnumSwitchMapping$1[NavigationRoute.ProductGroup.ordinal()] = 7;
    $EnumSwitchMapping$1[NavigationRoute.ProductGroupAppIndexing.ordinal()] = 8;
    $EnumSwitchMapping$1[NavigationRoute.ProductItem.ordinal()] = 9;
    $EnumSwitchMapping$1[NavigationRoute.ProductItemAppIndexing.ordinal()] = 10;
    $EnumSwitchMapping$1[NavigationRoute.Registration.ordinal()] = 11;
    $EnumSwitchMapping$1[NavigationRoute.ShowBarcodeSearch.ordinal()] = 12;
    $EnumSwitchMapping$1[NavigationRoute.ShowLogin.ordinal()] = 13;
    $EnumSwitchMapping$1[NavigationRoute.ShowSearch.ordinal()] = 14;
    $EnumSwitchMapping$1[NavigationRoute.Tel.ordinal()] = 15;
    $EnumSwitchMapping$1[NavigationRoute.Tos.ordinal()] = 16;
    $EnumSwitchMapping$1[NavigationRoute.UserBuyHistory.ordinal()] = 17;
    $EnumSwitchMapping$1[NavigationRoute.UserSetSalesNotification.ordinal()] = 18;
    $EnumSwitchMapping$1[NavigationRoute.UserOrderHistoryDetail.ordinal()] = 19;
    $EnumSwitchMapping$1[NavigationRoute.UserCoupon.ordinal()] = 20;
    $EnumSwitchMapping$1[NavigationRoute.UserFavorite.ordinal()] = 21;
    $EnumSwitchMapping$1[NavigationRoute.UserNotificationSetting.ordinal()] = 22;
    $EnumSwitchMapping$1[NavigationRoute.UserViewHistory.ordinal()] = 23;
    $EnumSwitchMapping$1[NavigationRoute.Web.ordinal()] = 24;
    $EnumSwitchMapping$1[NavigationRoute.UserOrderHistoryList.ordinal()] = 25;
    $EnumSwitchMapping$1[NavigationRoute.UserSalesNotificationSetting.ordinal()] = 26;
    $EnumSwitchMapping$1[NavigationRoute.OpenBrowser.ordinal()] = 27;
  }
}
