/*
 * Converts an OrderPayment to and from a Parcel as an int payment method followed by a payment
 * name string. createFromParcel reads the int and then the string, matching writeToParcel, and
 * passes both to the OrderPayment constructor in that order.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderPayment {
    static final Parcelable.Creator<OrderPayment> CREATOR = new Parcelable.Creator<OrderPayment>() {
        @Override
        public OrderPayment createFromParcel(Parcel in) {
            return new OrderPayment(in.readInt(),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in));
        }

        @Override
        public OrderPayment[] newArray(int size) {
            return new OrderPayment[size];
        }
    };

    private PaperParcelOrderPayment() {
    }

    static void writeToParcel(OrderPayment target, Parcel dest, int flags) {
        dest.writeInt(target.getPayMethod());
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPayName(),
                dest,
                flags);
    }
}
