/*
 * Row model for one partial delivery of a product line, tagged PRICE. OrderDetailRowBuilder fills
 * unit price, quantity, amount, tax and delivery status from the delivery and its price. Amount is
 * stored as given; this class never derives it from unit price and quantity.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import androidx.databinding.BaseObservable;
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus;

public final class ProductPriceItem extends BaseObservable implements DetailRow {
   /**
    * All fields stay null until set, because the builder passes boxed values straight through.
    */
   private Integer amount;
   private OrderDeliveryStatus deliveryStatus;
   private Integer tax;
   private Integer unitPrice;
   private Integer quantity;
   private DetailRowType type;

   public ProductPriceItem() {
      super();
      // The type is fixed at construction, and no setter changes it.
      this.type = DetailRowType.PRICE;
   }

   public final Integer getAmount() {
      return this.amount;
   }

   public final OrderDeliveryStatus getDeliveryStatus() {
      return this.deliveryStatus;
   }

   public final Integer getQuantity() {
      return this.quantity;
   }

   public final Integer getTax() {
      return this.tax;
   }

   public final Integer getUnitPrice() {
      return this.unitPrice;
   }

   @Override
   public DetailRowType getType() {
      return this.type;
   }

   public final void setAmount(Integer amount) {
      this.amount = amount;
   }

   public final void setDeliveryStatus(OrderDeliveryStatus deliveryStatus) {
      this.deliveryStatus = deliveryStatus;
   }

   public final void setQuantity(Integer quantity) {
      this.quantity = quantity;
   }

   public final void setTax(Integer tax) {
      this.tax = tax;
   }

   public final void setUnitPrice(Integer unitPrice) {
      this.unitPrice = unitPrice;
   }
}
