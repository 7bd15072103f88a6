/*
 * Every order detail row reports its DetailRowType through getType.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

public interface DetailRow {
   DetailRowType getType();
}
