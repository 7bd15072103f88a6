/*
 * Row for one shipment of a delivery: it holds the deliverer, invoice number, inquiry URL or phone
 * number and delivery status that the mapper fills in, plus the flags and texts derived from them.
 * A click on the row resolves which inquiry action applies, stores it in clickAction and then
 * hands the row, view and position to the listener, which reads getClickAction to act. The copy
 * path does the same with CopyNumber, but only for rows flagged hasUrl. The derived flags are
 * plain stored values, so they keep their set values even if the fields they came from change
 * later.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.elvirel.monotarobasket.domain.model.DeliveryStatusCode;

import app.recycler.OnItemClickListener;

import java.net.URL;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShipDetailItem extends BaseObservable implements ListItem {

  @NotNull
  private ItemType viewType = ItemType.DELIVERY_COMPANY;

  @Nullable
  private OnItemClickListener<ShipDetailItem> listener;

  @NotNull
  private String delivererName = "";

  @NotNull
  private String shipInvoiceNo = "";

  @NotNull
  private String statusText = "";

  private boolean clickable;

  @NotNull
  private DeliveryStatusCode statusCode = DeliveryStatusCode.None;

  @NotNull
  private String actionLabel = "";

  /**
   * Index passed to the listener on click; the mapper does not set it, so it stays 0 until
   * setPosition is called.
   */
  private int position;

  /**
   * Last action chosen by a click; it stays None until the first click.
   */
  @NotNull
  private ClickAction clickAction = ClickAction.None;

  /**
   * Stored flag rather than a live check of inquiryUrl, so it must be set again if the URL
   * changes.
   */
  private boolean hasUrl;

  private boolean reportDateMissing;

  @Nullable
  private Date reportDate;

  @Nullable
  private URL inquiryUrl;

  @Nullable
  private String inquiryPhoneNo;

  @NotNull
  public final ClickAction getClickAction() {
    return this.clickAction;
  }
  @Override
  @NotNull
  public  ItemType getViewType() {
    return this.viewType;
  }
  @NotNull
  public final String getDelivererName() {
    return this.delivererName;
  }

  @Nullable
  public final String getInquiryPhoneNo() {
    return this.inquiryPhoneNo;
  }

  @Nullable
  public final URL getInquiryUrl() {
    return this.inquiryUrl;
  }

  @Nullable
  public final Date getReportDate() {
    return this.reportDate;
  }

  @NotNull
  public final String getShipInvoiceNo() {
    return this.shipInvoiceNo;
  }

  @NotNull
  public final String getActionLabel() {
    return this.actionLabel;
  }

  public final boolean isReportDateMissing() {
    return this.reportDateMissing;
  }

  @NotNull
  public final String getStatusText() {
    return this.statusText;
  }

  /**
   * Status counts as unavailable when there is no report date or the code is NotAcquired; for
   * example, a dated status with NotAcquired still returns true.
   */
  public final boolean isStatusUnavailable() {
    return this.reportDate == null || this.statusCode == DeliveryStatusCode.NotAcquired;
  }

  public final boolean hasUrl() {
    return this.hasUrl;
  }

  public final boolean isClickable() {
    return this.clickable;
  }

  /**
   * The action is chosen only from which inquiry contacts are non-null: both give ChooseInquiry,
   * the URL alone OpenUrl, the phone alone MakeCall, and neither None. An empty phone string still
   * counts as present.
   */
  @NotNull
  public final ClickAction resolveClickAction() {
    ClickAction action;
    if (this.inquiryUrl != null && this.inquiryPhoneNo != null) {
      action = ClickAction.ChooseInquiry;
    } else if (this.inquiryUrl != null) {
      action = ClickAction.OpenUrl;
    } else {
      if (this.inquiryPhoneNo != null) {
        action = ClickAction.MakeCall;
      } else {
        action = ClickAction.None;
      }
    }

    return action;
  }

  public final void setDelivererName(@NotNull String delivererName) {
    this.delivererName = delivererName;
  }

  public final void setInquiryPhoneNo(@Nullable String inquiryPhoneNo) {
    this.inquiryPhoneNo = inquiryPhoneNo;
  }

  public final void setInquiryUrl(@Nullable URL inquiryUrl) {
    this.inquiryUrl = inquiryUrl;
  }

  @Nullable
  public final OnItemClickListener<ShipDetailItem> getListener() {
    return this.listener;
  }

  public final int getPosition() {
    return this.position;
  }

  public final void setListener(@Nullable OnItemClickListener<ShipDetailItem> listener) {
    this.listener = listener;
  }

  public final void setPosition(int position) {
    this.position = position;
  }

  public final void setReportDate(@Nullable Date reportDate) {
    this.reportDate = reportDate;
  }

  public final void setReportDateMissing(boolean reportDateMissing) {
    this.reportDateMissing = reportDateMissing;
  }

  public final void setShipInvoiceNo(@NotNull String shipInvoiceNo) {
    this.shipInvoiceNo = shipInvoiceNo;
  }

  public final void setActionLabel(@NotNull String actionLabel) {
    this.actionLabel = actionLabel;
  }

  public final void setStatusCode(@NotNull DeliveryStatusCode statusCode) {
    this.statusCode = statusCode;
  }

  public final void setStatusText(@NotNull String statusText) {
    this.statusText = statusText;
  }

  public final void setHasUrl(boolean hasUrl) {
    this.hasUrl = hasUrl;
  }

  public final void setClickable(boolean clickable) {
    this.clickable = clickable;
  }

  /**
   * The action is resolved before notifying, so the listener sees the current contacts through
   * getClickAction; with no listener the action is still stored.
   */
  public final void onItemClick(@NotNull View view) {
    this.clickAction = this.resolveClickAction();
    OnItemClickListener<ShipDetailItem> listener = this.listener;
    if (listener != null) {
      listener.onItemClick(this, view, this.position);
    }
  }

  /**
   * Ignored when hasUrl is false, which leaves clickAction unchanged; otherwise the listener gets
   * the same row, view and position with CopyNumber set.
   */
  public final void onCopyClick(@NotNull View view) {
    if(!this.hasUrl){
      return;
    }
    this.clickAction = ClickAction.CopyNumber;
    OnItemClickListener<ShipDetailItem> listener = this.listener;
    if (listener != null) {
      listener.onItemClick(this, view, this.position);
    }
  }
}
