/*
 * Converts a domain Order into the flat list of DetailRow models shown in the order detail item
 * list. buildRows picks a ProductItem or a DeliveryChargeHeaderItem for each product line, and a
 * ProductPriceItem or a DeliveryChargeItem for each partial delivery. It copies fields across
 * without computing anything. The tracker held here is used only to construct each ProductItem.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.Order;
import com.elvirel.monotarobasket.domain.model.OrderDetailType;
import com.elvirel.monotarobasket.domain.model.OrderPartialDelivery;
import com.elvirel.monotarobasket.domain.model.OrderProduct;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class OrderDetailRowBuilder {
   private final AnalyticsTracker tracker;

   public OrderDetailRowBuilder(AnalyticsTracker tracker) {
      super();
      this.tracker = tracker;
   }

   // One row per product line, each followed by the rows of its partial deliveries
   public final List<DetailRow> buildRows(Order order) {
      // Each call builds a new list; two lines with three and zero partial deliveries give 1 + 3 +
      // 1 = 5 rows.
      List<DetailRow> rows = new ArrayList<>();
      for (OrderProduct product : order.getProductList()) {
         DetailRow row;
         // Any detail type other than Product becomes a header row that shows only the product
         // name.
         if (product.getDetailType() == OrderDetailType.Product) {
            ProductItem productItem = new ProductItem(this.tracker);
            row = productItem;
            productItem.setMakerName(product.getMakerName());
            productItem.setProductName(product.getProductName());
            URL image = product.getImage();
            productItem.setImageUrl(image != null ? image.toString() : null);
            productItem.setElvirelNo(product.getElvirelNo());
            productItem.setQuantityPerPiece(product.getQuantityPerAPiece());
         } else {
            DeliveryChargeHeaderItem headerItem = new DeliveryChargeHeaderItem();
            row = headerItem;
            headerItem.setText(product.getProductName());
         }
         rows.add(row);
         if (!product.getOrderPartialDeliveryList().isEmpty()) {
            for (OrderPartialDelivery delivery : product.getOrderPartialDeliveryList()) {
               DetailRow deliveryRow;
               // Each delivery's own type picks its row, regardless of the parent line's type.
               if (delivery.getBunnoType() == OrderDetailType.Product) {
                  ProductPriceItem priceItem = new ProductPriceItem();
                  deliveryRow = priceItem;
                  // The price object is read without a null check, so every partial delivery needs
                  // one.
                  priceItem.setUnitPrice(delivery.getPrice().getUnitPrice());
                  priceItem.setQuantity(delivery.getPrice().getQuantity());
                  priceItem.setDeliveryStatus(delivery.getDeliveryStatus());
                  priceItem.setAmount(delivery.getPrice().getAmount());
                  priceItem.setTax(delivery.getPrice().getTax());
               } else {
                  // Charge rows keep amount, tax and quantity but not unit price or delivery
                  // status.
                  DeliveryChargeItem chargeItem = new DeliveryChargeItem();
                  deliveryRow = chargeItem;
                  chargeItem.setAmount(delivery.getPrice().getAmount());
                  chargeItem.setTax(delivery.getPrice().getTax());
                  chargeItem.setQuantity(delivery.getPrice().getQuantity());
               }
               rows.add(deliveryRow);
            }
         }
      }
      return rows;
   }
}
