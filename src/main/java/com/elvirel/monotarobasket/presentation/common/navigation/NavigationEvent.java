/*
 * A closed set of navigation events. The private constructor means only the nested classes can
 * extend NavigationEvent. Finished, Cleared and Dismissed carry no data and are single shared
 * instances. OrderHistoryDetail and WebView carry a value and define equals, hashCode and toString
 * over it, so two events with the same index or url compare equal.
 */
package com.elvirel.monotarobasket.presentation.common.navigation;

import java.util.Objects;

public abstract class NavigationEvent {
    /**
     * Private, so no subclass can exist outside this class. Code that switches on the event type
     * can rely on these five cases.
     */
    private NavigationEvent() {
    }

    public static final class Finished extends NavigationEvent {
        /**
         * These three singletons do not override equals, so they compare by reference. That works
         * because the private constructor allows no second instance.
         */
        public static final Finished INSTANCE = new Finished();

        private Finished() {
            super();
        }
    }

    public static final class Cleared extends NavigationEvent {
        public static final Cleared INSTANCE = new Cleared();

        private Cleared() {
            super();
        }
    }

    public static final class Dismissed extends NavigationEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super();
        }
    }

    public static final class OrderHistoryDetail extends NavigationEvent {
        private final int index;

        public OrderHistoryDetail(int index) {
            super();
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            // Same reference returns true. Otherwise only another OrderHistoryDetail with the same
            // index is equal, and null or any other type returns false.
            if (this != other) {
                if (other instanceof NavigationEvent.OrderHistoryDetail) {
                    NavigationEvent.OrderHistoryDetail detail = (NavigationEvent.OrderHistoryDetail) other;
                    if (this.index == detail.index) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The index is the hash itself, so index 3 hashes to 3, which is consistent with
            // equals comparing only the index.
            return this.index;
        }

        @Override
        public String toString() {
            return "OrderHistoryDetail(index=" + this.index + ")";
        }
    }

    public static final class WebView extends NavigationEvent {
        private final String url;

        public WebView(String url) {
            super();
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof NavigationEvent.WebView) {
                    NavigationEvent.WebView webView = (NavigationEvent.WebView) other;
                    // Objects.equals makes two WebView events with null urls equal, and a null url
                    // never equals a non-null one.
                    if (Objects.equals(this.url, webView.url)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String url = this.url;
            // A null url hashes to 0, which keeps hashCode consistent with equals treating two
            // nulls as equal.
            return url != null ? url.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "WebView(url=" + this.url + ")";
        }
    }
}
