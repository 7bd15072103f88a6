/*
 * Models the three tabs of the order detail view as subclasses of one abstract type. Each subclass
 * wraps a non-null Order and builds its own Fragment in createFragment. Each one also carries a
 * fixed TabType (ItemList, Info or ShipList), reachable through a static getTab and a companion;
 * the view model uses these to compare against its selected tab. Instances compare and hash by
 * their order, but only within the same subclass.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import androidx.fragment.app.Fragment;

import com.elvirel.monotarobasket.domain.model.Order;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderInfoFragment;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderItemListFragment;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.OrderShipListFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TabScreen {

    public static final class InfoTab extends TabScreen {
        /**
         * Created once at class load with a null marker. Its getTab returns the same constant as
         * InfoTab.getTab.
         */
        public static final InfoTabCompanion companion = new InfoTabCompanion(null);
        /**
         * Fixed for the subclass and independent of the wrapped order, so every InfoTab reports
         * TabType.Info.
         */
        private static final TabType tab = TabType.Info;

        private final Order order;

        public static final class InfoTabCompanion {
            private InfoTabCompanion() {
            }

            public final TabType getTab() {
                return InfoTab.getTab();
            }

            public InfoTabCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public InfoTab(Order order) {
            super(null);
            // Runs after super(null) and rejects a null order with an exception, so the order
            // field is never null afterwards.
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }

        public static final TabType getTab() {
            return tab;
        }

        @Override
        public Fragment createFragment() {
            // Each call creates a new fragment from the wrapped order, and the tab keeps no
            // reference to it.
            return OrderInfoFragment.Companion.newInstance(this.order);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Only an InfoTab can match, so an ItemListTab over the same order is not equal,
                // even though both hash to the order's hash.
                if (other instanceof InfoTab) {
                    InfoTab infoTab = (InfoTab) other;
                    if (Intrinsics.areEqual(this.order, infoTab.order)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Order value = this.order;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The text starts with Info rather than the class name, for example Info(order=...)
            // using the order's own toString.
            sb.append("Info(order=");
            sb.append(this.order);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ItemListTab extends TabScreen {
        public static final ItemListTabCompanion companion = new ItemListTabCompanion(null);
        /**
         * ItemList is also the view model's starting tab.
         */
        private static final TabType tab = TabType.ItemList;

        private final Order order;

        public static final class ItemListTabCompanion {
            private ItemListTabCompanion() {
            }

            public final TabType getTab() {
                return ItemListTab.getTab();
            }

            public ItemListTabCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public ItemListTab(Order order) {
            super(null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }

        public static final TabType getTab() {
            return tab;
        }

        @Override
        public Fragment createFragment() {
            // Builds the item list fragment for this order, a new instance on each call.
            return OrderItemListFragment.Companion.newInstance(this.order);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Same rule as in InfoTab: only another ItemListTab with an equal order matches.
                if (other instanceof ItemListTab) {
                    ItemListTab itemListTab = (ItemListTab) other;
                    if (Intrinsics.areEqual(this.order, itemListTab.order)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Order value = this.order;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ItemList(order=");
            sb.append(this.order);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ShipListTab extends TabScreen {
        public static final ShipListTabCompanion companion = new ShipListTabCompanion(null);
        /**
         * ShipList is the tab that the view model's onShipClick selects.
         */
        private static final TabType tab = TabType.ShipList;

        private final Order order;

        public static final class ShipListTabCompanion {
            private ShipListTabCompanion() {
            }

            public final TabType getTab() {
                return ShipListTab.getTab();
            }

            public ShipListTabCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public ShipListTab(Order order) {
            super(null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }

        public static final TabType getTab() {
            return tab;
        }

        @Override
        public Fragment createFragment() {
            // Builds the shipment list fragment for this order, a new instance on each call.
            return OrderShipListFragment.Companion.newInstance(this.order);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Only another ShipListTab with an equal order matches.
                if (other instanceof ShipListTab) {
                    ShipListTab shipListTab = (ShipListTab) other;
                    if (Intrinsics.areEqual(this.order, shipListTab.order)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Order value = this.order;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The ShipList prefix follows the TabType name, not the class name ShipListTab.
            sb.append("ShipList(order=");
            sb.append(this.order);
            sb.append(")");
            return sb.toString();
        }
    }

    private TabScreen() {
    }

    /**
     * Each subclass returns a new Fragment built from its order. The caller decides when to create
     * it and when to attach it.
     */
    public abstract Fragment createFragment();

    /**
     * A public overload that the nested subclasses call with null to reach the private no-argument
     * constructor.
     */
    public TabScreen(DefaultConstructorMarker marker) {
        this();
    }
}
