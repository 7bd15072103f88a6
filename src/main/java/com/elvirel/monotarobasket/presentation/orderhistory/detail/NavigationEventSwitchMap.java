/*
 * Holds a static table that turns the ordinal of each listed NavigationResult constant into a
 * fixed case number from 1 to 7. Code can then branch on these results by number, whatever order
 * the enum declares them in.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationResult;

public final class NavigationEventSwitchMap {
    /**
     * The table has one slot per NavigationResult constant. Any constant not assigned in the block
     * below keeps 0, which matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$com$elvirel$monotarobasket$presentation$common$navigation$NavigationResult = new int[NavigationResult.values().length];

    static {
        // For example, the LoginSuccess slot holds 1 whatever its ordinal is, and the NetworkError
        // slot holds 7.
        $SwitchMap$com$elvirel$monotarobasket$presentation$common$navigation$NavigationResult[NavigationResult.LoginSuccess.ordinal()] = 1;
        $SwitchMap$com$elvirel$monotarobasket$presentation$common$navigation$NavigationResult[NavigationResult.LoginCanceled.ordinal()] = 2;
        $SwitchMap$com$elvirel$monotarobasket$presentation$common$navigation$NavigationResult[NavigationResult.OtherError.ordinal()] = 3;
        $SwitchMap$com$elvirel$monotarobasket$presentation$common$navigation$NavigationResult[NavigationResult.NotFound.ordinal()] = 4;
        $SwitchMap$com$elvirel$monotarobasket$presentation$common$navigation$NavigationResult[NavigationResult.NotFoundDeliveryCompany.ordinal()] = 5;
        $SwitchMap$com$elvirel$monotarobasket$presentation$common$navigation$NavigationResult[NavigationResult.NotFoundShippingInfo.ordinal()] = 6;
        $SwitchMap$com$elvirel$monotarobasket$presentation$common$navigation$NavigationResult[NavigationResult.NetworkError.ordinal()] = 7;
    }
}
