package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.e_2;

/**
 * Writes name, then quantity, both through e_2.b; because both are written alike, reversing only
 * one side goes unnoticed at runtime.
 */
final class PaperParcelOrderDeliveryItem {
    static final Parcelable.Creator<OrderDeliveryItem> CREATOR = new Parcelable.Creator<OrderDeliveryItem>() {
        @Override
        public OrderDeliveryItem createFromParcel(Parcel in) {
            return new OrderDeliveryItem(e_2.b.b(in),
                    e_2.b.b(in));
        }

        @Override
        public OrderDeliveryItem[] newArray(int size) {
            return new OrderDeliveryItem[size];
        }
    };

    private PaperParcelOrderDeliveryItem() {
    }

    static void writeToParcel(OrderDeliveryItem target, Parcel dest, int flags) {
        e_2.b.a(target.getName(),
                dest,
                flags);
        e_2.b.a(target.getQuantity(),
                dest,
                flags);
    }
}
