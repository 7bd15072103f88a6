/*
 * Dagger factory that returns a new, empty ContentList from every get call. getInstance returns a
 * single shared factory, built lazily on first access through the nested holder class.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

import dagger.internal.Factory;

public final class ContentListProvider implements Factory<ContentList> {
   public static final ContentList createList() {
      return new ContentList();
   }

   public static final ContentListProvider getInstance() {
      return ContentListProvider.SingletonHolder.INSTANCE;
   }

   @Override
   public ContentList get() {
      return createList();
   }

   private static final class SingletonHolder {
      private static final ContentListProvider INSTANCE = new ContentListProvider();
   }
}
