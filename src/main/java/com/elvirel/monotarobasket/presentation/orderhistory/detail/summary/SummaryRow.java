/*
 * Every order summary row reports whether it is a label or a value.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

public interface SummaryRow {
   RowType getType();
}
