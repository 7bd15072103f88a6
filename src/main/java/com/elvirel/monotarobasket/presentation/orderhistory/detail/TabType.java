/*
 * Names the three order detail tabs. The companion turns a possibly null ordinal back into a tab
 * and falls back to ItemList.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TabType {
    ItemList,
    Info,
    ShipList;


    public static final class TabTypeCompanion {
        private TabTypeCompanion() {
        }

        public TabTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * ItemList is the fallback for null or unmatched input.
         */
        public final TabType getDefault() {
            return ItemList;
        }

        /**
         * A linear scan finds the constant whose ordinal equals num. For example, 2 gives
         * ShipList, while 3 or -1 match nothing and yield ItemList.
         */
        public final TabType fromOrdinal(Integer num) {
            TabType match;
            if (num == null) {
                return getDefault();
            }
            TabType[] tabTypes = TabType.values();
            int length = tabTypes.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                match = tabTypes[i];
                if (num != null) {
                    int ordinal = match.ordinal();
                    if (num != null && ordinal == num.intValue()) {
                        break;
                    }
                }
                i++;
            }
            if (match == null) {
                return getDefault();
            }
            return match;
        }
    }

    /**
     * A shared companion, created once with a null marker.
     */
    public static final TabTypeCompanion companion = new TabTypeCompanion(null);
}
