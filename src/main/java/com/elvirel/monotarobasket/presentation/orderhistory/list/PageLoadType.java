/*
 * Names the three ways a page load starts. Their ordinals 0, 1 and 2 travel as plain ints through
 * emitLoadingState, and fromOrdinal turns them back into constants.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.list;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PageLoadType {
    InitialLoad,
    PullToRefresh,
    Paging;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the type with the given ordinal, or {@link #InitialLoad} if there is none.
         */
        public final PageLoadType fromOrdinal(int ordinal) {
            PageLoadType[] values = PageLoadType.values();
            int length = values.length;
            int index = 0;
            PageLoadType found;
            // Linear scan over the constants: fromOrdinal(2) finds Paging, while -1 or 3 runs off
            // the end and falls back to InitialLoad.
            while (true) {
                if (index < length) {
                    found = values[index];
                    if (found.ordinal() == ordinal) {
                        break;
                    }
                    index = index + 1;
                } else {
                    found = null;
                    break;
                }
            }
            return found != null ? found : PageLoadType.InitialLoad;
        }
    }
}
