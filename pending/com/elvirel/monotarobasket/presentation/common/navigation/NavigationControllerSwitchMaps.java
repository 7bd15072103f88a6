/*
 * Lookup tables that turn enum ordinals into case numbers starting at 1, so a switch over
 * DialogChoice, SwitchState or Screen dispatches on a fixed int rather than on the raw ordinal.
 * Each array is sized to its enum's value count and filled once when the class loads: the first in
 * its declaration, the rest in the static block. A slot never assigned keeps 0, which matches no
 * case. Tables 0 and 1 hold the same numbers, as do 2 and 3, yet each is a separate array for its
 * own switch.
 */
package com.elvirel.monotarobasket.presentation.common.navigation;

public final class NavigationControllerSwitchMaps {
  public static final int[] $EnumSwitchMapping$0 = new int[NavigationController.DialogChoice.values().length];
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;
  public static final int[] $EnumSwitchMapping$3;
  public static final int[] $EnumSwitchMapping$4;

  static {
    // Allow maps to 1 whatever its ordinal is, so reordering DialogChoice moves only the index
    // written here, not the case number a switch sees.
    $EnumSwitchMapping$0[NavigationController.DialogChoice.Allow.ordinal()] = 1;
    $EnumSwitchMapping$0[NavigationController.DialogChoice.Setting.ordinal()] = 2;
    $EnumSwitchMapping$0[NavigationController.DialogChoice.Cancel.ordinal()] = 3;
    $EnumSwitchMapping$1 = new int[NavigationController.DialogChoice.values().length];
    $EnumSwitchMapping$1[NavigationController.DialogChoice.Allow.ordinal()] = 1;
    $EnumSwitchMapping$1[NavigationController.DialogChoice.Setting.ordinal()] = 2;
    $EnumSwitchMapping$1[NavigationController.DialogChoice.Cancel.ordinal()] = 3;
    $EnumSwitchMapping$2 = new int[SwitchState.values().length];
    $EnumSwitchMapping$2[SwitchState.On.ordinal()] = 1;
    $EnumSwitchMapping$2[SwitchState.Off.ordinal()] = 2;
    $EnumSwitchMapping$3 = new int[SwitchState.values().length];
    $EnumSwitchMapping$3[SwitchState.On.ordinal()] = 1;
    $EnumSwitchMapping$3[SwitchState.Off.ordinal()] = 2;
    // The numbers follow the order listed here, not the enum's declared order: Basket is declared
    // sixth (ordinal 5), so slot 5 holds 1, and Registration (ordinal 0) gets 11.
    $EnumSwitchMapping$4 = new int[Screen.values().length];
    $EnumSwitchMapping$4[Screen.Basket.ordinal()] = 1;
    $EnumSwitchMapping$4[Screen.BuyHistory.ordinal()] = 2;
    $EnumSwitchMapping$4[Screen.FavoriteList.ordinal()] = 3;
    $EnumSwitchMapping$4[Screen.ViewHistory.ordinal()] = 4;
    $EnumSwitchMapping$4[Screen.Search.ordinal()] = 5;
    $EnumSwitchMapping$4[Screen.ImageSearch.ordinal()] = 6;
    $EnumSwitchMapping$4[Screen.CouponList.ordinal()] = 7;
    $EnumSwitchMapping$4[Screen.OrderList.ordinal()] = 8;
    $EnumSwitchMapping$4[Screen.TermOfService.ordinal()] = 9;
    $EnumSwitchMapping$4[Screen.PrivacyPolicy.ordinal()] = 10;
    $EnumSwitchMapping$4[Screen.Registration.ordinal()] = 11;
    $EnumSwitchMapping$4[Screen.UserNotificationSetting.ordinal()] = 12;
    $EnumSwitchMapping$4[Screen.Inquiry.ordinal()] = 13;
    $EnumSwitchMapping$4[Screen.Category.ordinal()] = 14;
    $EnumSwitchMapping$4[Screen.KeywordSearch.ordinal()] = 15;
    $EnumSwitchMapping$4[Screen.Help.ordinal()] = 16;
    $EnumSwitchMapping$4[Screen.UserInfo.ordinal()] = 17;
  }
}
