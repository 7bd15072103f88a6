/*
 * Holds the order summary rows in one list that is created with the holder and never replaced by
 * this class.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

import androidx.databinding.BaseObservable;
import app.recycler.ObservableArrayList;

public final class ContentList extends BaseObservable {
   private ObservableArrayList<SummaryRow> rows = new ObservableArrayList<>();

   public final ObservableArrayList<SummaryRow> getRows() {
      return this.rows;
   }
}
