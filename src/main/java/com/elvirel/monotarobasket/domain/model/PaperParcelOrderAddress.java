package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.e_2;

/**
 * The parcel order is destZip, destZipBranch (int), destAddress1, destAddress2, destName, and
 * CREATOR reads them back in that order.
 */
final class PaperParcelOrderAddress {

    static final Parcelable.Creator<OrderAddress> CREATOR = new Parcelable.Creator<OrderAddress>() {
        @Override
        public OrderAddress createFromParcel(Parcel in) {
            return new OrderAddress(e_2.b.b(in),
                    in.readInt(),
                    e_2.b.b(in),
                    e_2.b.b(in),
                    e_2.b.b(in));
        }

        @Override
        public OrderAddress[] newArray(int size) {
            return new OrderAddress[size];
        }
    };

    private PaperParcelOrderAddress() {
    }

    static void writeToParcel(OrderAddress target, Parcel dest, int flags) {
        e_2.b.a(target.getDestZip(),
                dest,
                flags);
        dest.writeInt(target.getDestZipBranch());
        // Three strings in a row: reordering them raises no error, and the values just trade
        // places.
        e_2.b.a(target.getDestAddress1(),
                dest,
                flags);
        e_2.b.a(target.getDestAddress2(),
                dest,
                flags);
        e_2.b.a(target.getDestName(),
                dest,
                flags);
    }
}
