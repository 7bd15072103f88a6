/*
 * These are the kinds of row that OrderDetailRowBuilder places in the order detail list.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

public enum DetailRowType {
   PRODUCT,
   PRICE,
   DELIVERY_CHARGE_HEADER,
   DELIVERY_CHARGE
}
