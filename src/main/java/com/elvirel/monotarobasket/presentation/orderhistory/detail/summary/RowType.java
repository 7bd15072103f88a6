/*
 * These are the row kinds in the order summary list: a label or its value.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

public enum RowType {
   TITLE,
   CONTENT
}
