/*
 * Row model for one delivery-charge entry in the order detail list, tagged DELIVERY_CHARGE so it
 * can be told apart from other rows. OrderDetailRowBuilder copies amount, tax and quantity into it
 * from a partial delivery's price.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import androidx.databinding.BaseObservable;

public final class DeliveryChargeItem extends BaseObservable implements DetailRow {
   private DetailRowType type;
   /**
    * These are boxed, so each value stays null until its setter runs.
    */
   private Integer amount;
   private Integer quantity;
   private Integer tax;

   public DeliveryChargeItem() {
      super();
      this.type = DetailRowType.DELIVERY_CHARGE;
   }

   @Override
   public DetailRowType getType() {
      return this.type;
   }

   public final Integer getAmount() {
      return this.amount;
   }

   public final Integer getQuantity() {
      return this.quantity;
   }

   public final Integer getTax() {
      return this.tax;
   }

   public final void setAmount(Integer amount) {
      this.amount = amount;
   }

   public final void setQuantity(Integer quantity) {
      this.quantity = quantity;
   }

   public final void setTax(Integer tax) {
      this.tax = tax;
   }
}
