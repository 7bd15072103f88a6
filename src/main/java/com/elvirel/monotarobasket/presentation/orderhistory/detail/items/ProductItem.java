/*
 * Row model for one product line in the order detail list, holding the display fields that
 * OrderDetailRowBuilder copies in. Clicks arrive through onClick, which first sends a select_item
 * analytics event keyed by the product number and then forwards to the click listener with the
 * stored position. The builder sets neither the position nor the listener, so whatever owns the
 * list has to call setPosition and setClickListener for clicks to be routed.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import app.recycler.OnItemClickListener;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;

public final class ProductItem extends BaseObservable implements DetailRow {
   private String imageUrl;
   private Integer elvirelNo;
   private final AnalyticsTracker tracker;
   /**
    * This is optional; when it is null, onClick still sends the event but forwards nothing.
    */
   private OnItemClickListener<ProductItem> clickListener;
   private DetailRowType type;
   private String productName;
   /**
    * Defaults to 0 until setPosition runs, and is the value the listener receives as the position.
    */
   private int position;
   private String makerName;
   private String quantityPerPiece;

   public ProductItem(AnalyticsTracker tracker) {
      super();
      this.tracker = tracker;
      this.type = DetailRowType.PRODUCT;
      // Text fields start empty rather than null; imageUrl and elvirelNo may stay null.
      this.productName = "";
      this.quantityPerPiece = "";
      this.makerName = "";
   }

   @Override
   public DetailRowType getType() {
      return this.type;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getMakerName() {
      return this.makerName;
   }

   public final Integer getElvirelNo() {
      return this.elvirelNo;
   }

   public final String getProductName() {
      return this.productName;
   }

   public final String getQuantityPerPiece() {
      return this.quantityPerPiece;
   }

   public final void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public final OnItemClickListener<ProductItem> getClickListener() {
      return this.clickListener;
   }

   public final int getPosition() {
      return this.position;
   }

   public final void setClickListener(OnItemClickListener<ProductItem> clickListener) {
      this.clickListener = clickListener;
   }

   public final void setMakerName(String makerName) {
      this.makerName = makerName;
   }

   public final void setElvirelNo(Integer elvirelNo) {
      this.elvirelNo = elvirelNo;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   public final void setProductName(String productName) {
      this.productName = productName;
   }

   public final void setQuantityPerPiece(String quantityPerPiece) {
      this.quantityPerPiece = quantityPerPiece;
   }

   public final void onClick(View view) {
      AnalyticsTracker tracker = this.tracker;
      Integer elvirelNo = this.elvirelNo;
      String itemId;
      // A missing elvirelNo is tracked with an empty item id; 12345 is sent as "12345".
      if (elvirelNo != null) {
         // Unboxing happens only inside the null check, so a null number cannot throw here.
         int number = elvirelNo;
         itemId = String.valueOf(number);
      } else {
         itemId = null;
      }

      if (itemId == null) {
         itemId = "";
      }

      // Tracking comes before the listener call, so the event is sent even when no listener is
      // set.
      tracker.trackEvent("select_item", itemId);
      OnItemClickListener<ProductItem> listener = this.clickListener;
      if (listener != null) {
         listener.onItemClick(this, view, this.position);
      }

   }
}
