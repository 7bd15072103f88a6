/*
 * Maps each TabType ordinal to a fixed case number: ItemList is 1, Info is 2 and ShipList is 3.
 * Every constant is covered, so no slot stays 0.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail;

public final class TabSwitchMap {
    /**
     * One slot per TabType constant.
     */
    public static final int[] $SwitchMap$com$elvirel$monotarobasket$presentation$orderhistory$detail$TabType = new int[TabType.values().length];

    static {
        $SwitchMap$com$elvirel$monotarobasket$presentation$orderhistory$detail$TabType[TabType.ItemList.ordinal()] = 1;
        $SwitchMap$com$elvirel$monotarobasket$presentation$orderhistory$detail$TabType[TabType.Info.ordinal()] = 2;
        $SwitchMap$com$elvirel$monotarobasket$presentation$orderhistory$detail$TabType[TabType.ShipList.ordinal()] = 3;
    }
}
