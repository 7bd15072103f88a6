/*
 * Label row in the order summary list. It keeps an Android string resource id rather than text, so
 * whoever binds the row resolves the label.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

import androidx.databinding.BaseObservable;

public final class TitleItem extends BaseObservable implements SummaryRow {
   private final int labelResId;
   private RowType type;

   public TitleItem(int labelResId) {
      super();
      this.labelResId = labelResId;
      this.type = RowType.TITLE;
   }

   @Override
   public RowType getType() {
      return this.type;
   }

   public final int getLabelResId() {
      return this.labelResId;
   }
}
