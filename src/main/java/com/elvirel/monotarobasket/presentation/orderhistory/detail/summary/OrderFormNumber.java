/*
 * Holds an order's form number for the summary header. It stays empty until bindOrder copies the
 * number from the Order.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

import androidx.databinding.BaseObservable;
import com.elvirel.monotarobasket.domain.model.Order;

public final class OrderFormNumber extends BaseObservable {
   private String formNo = "";

   public final String getFormNo() {
      return this.formNo;
   }

   public final void bindOrder(Order order) {
      this.formNo = order.getRoFormNo();
   }
}
