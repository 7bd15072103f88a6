/*
 * Converts a page of order history domain objects into OrderHistoryItem rows, each bound to the
 * tracker given at construction.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.list;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus;
import com.elvirel.monotarobasket.domain.model.OrderHistory;
import com.elvirel.monotarobasket.domain.model.OrderHistoryList;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 配送履歴のドメインモデルを表示用のViewModelに変換します.
 */
public final class OrderHistoryListMapper {
    private final AnalyticsTracker tracker;

    public OrderHistoryListMapper(AnalyticsTracker analyticsTracker) {
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "tracker");
        this.tracker = analyticsTracker;
    }

    public final List<OrderHistoryItem> toItems(OrderHistoryList orderHistoryList) {
        Intrinsics.checkParameterIsNotNull(orderHistoryList, "orderHistoryList");
        Iterable<OrderHistory> list = orderHistoryList.getList();
        // Capacity is the list's size when it is a Collection, otherwise 10; output order follows
        // input order.
        ArrayList<OrderHistoryItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        outer:
        for (OrderHistory orderHistory : list) {
            OrderHistoryItem orderHistoryItem = new OrderHistoryItem(this.tracker);
            orderHistoryItem.setReceiveOrderDate(orderHistory.getReceiveOrderDate());
            String roFormNo = orderHistory.getRoFormNo();
            if (roFormNo == null) {
                // A null form number becomes an empty string, because the item's setter rejects
                // null.
                roFormNo = "";
            }
            orderHistoryItem.setRoFormNo(roFormNo);
            // The status is matched by identity against every OrderDeliveryStatus constant; a
            // status that matches none, such as null, reaches the throw.
            for (OrderDeliveryStatus status : OrderDeliveryStatus.values()) {
                if (orderHistory.getDeliveryStatus() == status) {
                    orderHistoryItem.setDeliveryStatus(status);
                    arrayList.add(orderHistoryItem);
                    continue outer;
                }
            }
            // One unmatched order aborts the whole conversion: with three orders and a bad second
            // one, the caller gets NoSuchElementException and no partial list.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        return arrayList;
    }
}
