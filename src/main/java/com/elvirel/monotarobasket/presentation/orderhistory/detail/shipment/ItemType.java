/*
 * Row kinds in the shipment list, one for each ListItem class here.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

public enum ItemType {
  HEADER,
  DELIVERY_COMPANY,
  PRODUCT,
  FOOTER
}
