/*
 * Bindable row model for one order in the history list, holding the order's receipt date, form
 * number, delivery status, selection flag and position. Clicks go through onItemClick, which
 * records an analytics event and then forwards the item to whatever OnItemClickListener was set.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.list;

import android.view.View;

import androidx.databinding.BaseObservable;

import app.recycler.OnItemClickListener;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryItem extends BaseObservable {
    private OrderDeliveryStatus deliveryStatus;
    private OnItemClickListener<OrderHistoryItem> onClickListener;
    private int position;
    private Date receiveOrderDate;
    private String roFormNo;
    private boolean selected;
    private final AnalyticsTracker tracker;

    public OrderHistoryItem(AnalyticsTracker analyticsTracker) {
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "tracker");
        this.tracker = analyticsTracker;
        // Form number and delivery status start as an empty string and None, so their getters
        // return non-null values before any setter runs; receiveOrderDate stays null until it is
        // set.
        this.roFormNo = "";
        this.deliveryStatus = OrderDeliveryStatus.None;
    }

    public final OrderDeliveryStatus getDeliveryStatus() {
        return this.deliveryStatus;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final Date getReceiveOrderDate() {
        return this.receiveOrderDate;
    }

    public final String getRoFormNo() {
        return this.roFormNo;
    }

    public final void onItemClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The event is logged on every click, even when no listener is set; mask 2 leaves the
        // second trackEvent parameter at its default.
        AnalyticsTracker.trackEvent$default(this.tracker, "select_item", null, 2, null);
        // Read once into a local so the null check and the call use the same listener.
        OnItemClickListener<OrderHistoryItem> onItemClickListener = this.onClickListener;
        if (onItemClickListener != null) {
            // Passes this item, the clicked view and the stored position, which is not read from
            // the view.
            onItemClickListener.onItemClick(this, view, this.position);
        }
    }

    public final void setDeliveryStatus(OrderDeliveryStatus orderDeliveryStatus) {
        Intrinsics.checkParameterIsNotNull(orderDeliveryStatus, "<set-?>");
        this.deliveryStatus = orderDeliveryStatus;
    }

    public final void setOnClickListener(OnItemClickListener<OrderHistoryItem> onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final void setReceiveOrderDate(Date date) {
        this.receiveOrderDate = date;
    }

    public final void setRoFormNo(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.roFormNo = str;
    }
}
