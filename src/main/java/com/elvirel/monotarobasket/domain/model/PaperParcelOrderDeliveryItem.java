/*
 * Converts an OrderDeliveryItem to and from a Parcel as two strings, its name and its quantity.
 * The quantity is kept as text rather than as a number. The read side passes both strings by
 * position into the OrderDeliveryItem constructor.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Writes name, then quantity, both through StaticAdapters.STRING_ADAPTER; because both are written alike, reversing only
 * one side goes unnoticed at runtime.
 */
final class PaperParcelOrderDeliveryItem {
    static final Parcelable.Creator<OrderDeliveryItem> CREATOR = new Parcelable.Creator<OrderDeliveryItem>() {
        @Override
        public OrderDeliveryItem createFromParcel(Parcel in) {
            return new OrderDeliveryItem(StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in));
        }

        @Override
        public OrderDeliveryItem[] newArray(int size) {
            return new OrderDeliveryItem[size];
        }
    };

    private PaperParcelOrderDeliveryItem() {
    }

    static void writeToParcel(OrderDeliveryItem target, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getName(),
                dest,
                flags);
        // quantity is a String here, so any numeric parsing happens outside this class.
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQuantity(),
                dest,
                flags);
    }
}
