/*
 * Converts an OrderPrice to and from a Parcel as four nullable integers. writeToParcel writes
 * unitPrice, quantity, amount and tax. createFromParcel rebuilds the object from four readNullable
 * calls in the same order, so any of the four may come back null.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Four fields, unitPrice, quantity, amount and tax, all go through Utils with StaticAdapters.INTEGER_ADAPTER. Since they are
 * written alike, only their position tells them apart, so both sides must keep this order.
 */
final class PaperParcelOrderPrice {
    static final Parcelable.Creator<OrderPrice> CREATOR = new Parcelable.Creator<OrderPrice>() {
        @Override
        public OrderPrice createFromParcel(Parcel in) {
            return new OrderPrice(Utils.readNullable(in,
                    StaticAdapters.INTEGER_ADAPTER),
                    Utils.readNullable(in,
                    StaticAdapters.INTEGER_ADAPTER),
                    Utils.readNullable(in,
                    StaticAdapters.INTEGER_ADAPTER),
                    Utils.readNullable(in,
                    StaticAdapters.INTEGER_ADAPTER));
        }

        @Override
        public OrderPrice[] newArray(int size) {
            return new OrderPrice[size];
        }
    };

    private PaperParcelOrderPrice() {
    }

    static void writeToParcel(OrderPrice target, Parcel dest, int flags) {
        // Nulls are handled per field. A price with a null unitPrice and a quantity of 3 reads
        // back as null and 3, with nothing shifted.
        Utils.writeNullable(target.getUnitPrice(),
                dest,
                flags,
                StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(target.getQuantity(),
                dest,
                flags,
                StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(target.getAmount(),
                dest,
                flags,
                StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(target.getTax(),
                dest,
                flags,
                StaticAdapters.INTEGER_ADAPTER);
    }
}
