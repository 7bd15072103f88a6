/*
 * Common type of shipment rows; each row class reports one fixed ItemType.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

public interface ListItem {
    ItemType getViewType();
}
