/*
 * Row model for the heading over a delivery-charge block in the order detail list, tagged
 * DELIVERY_CHARGE_HEADER; OrderDetailRowBuilder sets its text to a product line's name.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import androidx.databinding.BaseObservable;

public final class DeliveryChargeHeaderItem extends BaseObservable implements DetailRow {
   private DetailRowType type;
   private String text;

   public DeliveryChargeHeaderItem() {
      super();
      this.type = DetailRowType.DELIVERY_CHARGE_HEADER;
      // Text starts empty rather than null until setText runs.
      this.text = "";
   }

   @Override
   public DetailRowType getType() {
      return this.type;
   }

   public final String getText() {
      return this.text;
   }

   public final void setText(String text) {
      this.text = text;
   }
}
