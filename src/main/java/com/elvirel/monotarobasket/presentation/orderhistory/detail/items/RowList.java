/*
 * Holds the order detail rows in one list that is created with the holder and never replaced by
 * this class.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import androidx.databinding.BaseObservable;
import app.recycler.ObservableArrayList;

public final class RowList extends BaseObservable {
   private ObservableArrayList<DetailRow> rows = new ObservableArrayList<>();

   public final ObservableArrayList<DetailRow> getRows() {
      return this.rows;
   }
}
