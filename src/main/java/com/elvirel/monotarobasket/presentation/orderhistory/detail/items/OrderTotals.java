/*
 * Holds an order's total amount and total tax for the detail list header. bindOrder copies both
 * from the Order, and both read 0 before it runs.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import androidx.databinding.BaseObservable;
import com.elvirel.monotarobasket.domain.model.Order;

public final class OrderTotals extends BaseObservable {
   private int totalAmount;
   private int totalTax;

   public final int getTotalAmount() {
      return this.totalAmount;
   }

   public final int getTotalTax() {
      return this.totalTax;
   }

   public final void bindOrder(Order order) {
      this.totalAmount = order.getTotalAmount();
      this.totalTax = order.getTotalTax();
   }
}
