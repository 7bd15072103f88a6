/*
 * Product row shown under a deliverer row, holding display strings for the product's name and
 * quantity.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ProductItem extends BaseObservable implements ListItem {

  @NotNull
  private ItemType viewType = ItemType.PRODUCT;

  @NotNull
  private String productName = "";

  /**
   * Kept as a string, so any formatting of the amount is done before it is set; it is empty until
   * set.
   */
  @NotNull
  private String quantity = "";
  @Override
  @NotNull
  public ItemType getViewType() {
    return this.viewType;
  }
  @NotNull
  public final String getProductName() {
    return this.productName;
  }

  @NotNull
  public final String getQuantity() {
    return this.quantity;
  }

  public final void setProductName(@NotNull String productName) {
    this.productName = productName;
  }

  public final void setQuantity(@NotNull String quantity) {
    this.quantity = quantity;
  }
}
