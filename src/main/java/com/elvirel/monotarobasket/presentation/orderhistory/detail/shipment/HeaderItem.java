/*
 * Row that opens each delivery in the shipment list, holding that delivery's ship confirmation
 * date, which may be null.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

import androidx.databinding.BaseObservable;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeaderItem extends BaseObservable implements ListItem {

  @NotNull
  private ItemType viewType = ItemType.HEADER;

  /**
   * The mapper copies this from the delivery, and a null value is kept as it is.
   */
  @Nullable
  private Date shipConfirmDate;
  @Override
  @NotNull
  public ItemType getViewType() {
    return this.viewType;
  }
  @Nullable
  public final Date getShipConfirmDate() {
    return this.shipConfirmDate;
  }

  public final void setShipConfirmDate(@Nullable Date shipConfirmDate) {
    this.shipConfirmDate = shipConfirmDate;
  }
}
