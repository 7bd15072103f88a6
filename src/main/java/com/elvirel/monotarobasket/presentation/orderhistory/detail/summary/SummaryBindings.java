/*
 * Static setters that write the summary row list and the form-number holder straight into an
 * OrderInfoFragment's fields.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

public final class SummaryBindings {
   public static final void setRowList(OrderInfoFragment fragment, ContentList rowList) {
      fragment.viewModel = rowList;
   }

   public static final void setFormNumberState(OrderInfoFragment fragment, OrderFormNumber formNumber) {
      fragment.headerViewModel = formNumber;
   }
}
