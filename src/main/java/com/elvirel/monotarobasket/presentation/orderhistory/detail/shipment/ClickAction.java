/*
 * Kinds of response a shipment row click can ask its listener to perform.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

public enum ClickAction {
  CopyNumber,
  MakeCall,
  OpenUrl,
  ChooseInquiry,
  None
}
