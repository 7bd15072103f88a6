/*
 * Dagger factory that hands out a fresh, empty RowList on every get call. getInstance returns one
 * shared factory, created lazily on first use through the nested holder class.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import dagger.internal.Factory;

public final class RowListProvider implements Factory<RowList> {
   public static final RowList createList() {
      return new RowList();
   }

   public static final RowListProvider getInstance() {
      return RowListProvider.SingletonHolder.INSTANCE;
   }

   @Override
   public RowList get() {
      return createList();
   }

   private static final class SingletonHolder {
      private static final RowListProvider INSTANCE = new RowListProvider();
   }
}
