/*
 * Parcels an OrderAddress as five values in a fixed order: the destZip string, the destZipBranch
 * int, then the destAddress1, destAddress2 and destName strings. createFromParcel reads them in
 * that order straight into the OrderAddress constructor, so both methods must change together.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderAddress {

    static final Parcelable.Creator<OrderAddress> CREATOR = new Parcelable.Creator<OrderAddress>() {
        @Override
        public OrderAddress createFromParcel(Parcel in) {
            return new OrderAddress(StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    in.readInt(),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in));
        }

        @Override
        public OrderAddress[] newArray(int size) {
            return new OrderAddress[size];
        }
    };

    private PaperParcelOrderAddress() {
    }

    static void writeToParcel(OrderAddress target, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDestZip(),
                dest,
                flags);
        // The only int sits between the zip and the address strings. Moving or dropping it on one
        // side would misalign every later read.
        dest.writeInt(target.getDestZipBranch());
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDestAddress1(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDestAddress2(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDestName(),
                dest,
                flags);
    }
}
