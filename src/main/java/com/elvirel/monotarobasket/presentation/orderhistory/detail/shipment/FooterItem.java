/*
 * Marks the end of the shipment list; it carries no data and only reports the FOOTER row type.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class FooterItem extends BaseObservable implements ListItem {

  @NotNull
  private ItemType viewType = ItemType.FOOTER;
  @Override
  @NotNull
  public ItemType getViewType() {
    return this.viewType;
  }
}
