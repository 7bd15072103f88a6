/*
 * Value row in the order summary list. Its text is fixed at construction, and SummaryBuilder
 * places each one after the TitleItem that labels it.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

import androidx.databinding.BaseObservable;

public final class ContentItem extends BaseObservable implements SummaryRow {
   private final String content;
   private RowType type;

   public ContentItem(String content) {
      super();
      this.content = content;
      this.type = RowType.CONTENT;
   }

   @Override
   public RowType getType() {
      return this.type;
   }

   public final String getContent() {
      return this.content;
   }
}
