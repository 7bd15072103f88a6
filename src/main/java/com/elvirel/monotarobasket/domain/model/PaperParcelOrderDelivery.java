/*
 * Parcels an OrderDelivery as a nullable ship-confirm date followed by a list of OrderShipDetail.
 * writeToParcel and CREATOR.createFromParcel use the same static adapters in the same order. The
 * date goes through the Utils nullable helpers over Java serialization. The list goes through a
 * ListAdapter whose element adapter handles each ship detail as a Parcelable.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.Utils;

import java.util.Date;
import java.util.List;

final class PaperParcelOrderDelivery {
    static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

    static final TypeAdapter<OrderShipDetail> ORDER_SHIP_DETAIL_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);
    /**
     * The element adapter must be declared above this line because static fields initialize in
     * textual order; a later declaration would still be null here.
     */
    static final TypeAdapter<List<OrderShipDetail>> ORDER_SHIP_DETAIL_LIST_ADAPTER =
            new ListAdapter<>(ORDER_SHIP_DETAIL_PARCELABLE_ADAPTER);

    static final Parcelable.Creator<OrderDelivery> CREATOR =
            new Parcelable.Creator<OrderDelivery>() {
                @Override
                public OrderDelivery createFromParcel(Parcel in) {
                    // Utils.readNullable with the date adapter pairs with the Utils.writeNullable write of shipConfirmDay
                    // below.
                    return new OrderDelivery(Utils.readNullable(in,
                            DATE_SERIALIZABLE_ADAPTER), ORDER_SHIP_DETAIL_LIST_ADAPTER.readFromParcel(in));
                }

                @Override
                public OrderDelivery[] newArray(int size) {
                    return new OrderDelivery[size];
                }
            };

    private PaperParcelOrderDelivery() {
    }

    static void writeToParcel(OrderDelivery target, Parcel dest, int flags) {
        // shipConfirmDay may be null on this path, and the paired readNullable then gives null
        // back.
        Utils.writeNullable(target.getShipConfirmDay(),
                dest,
                flags,
                DATE_SERIALIZABLE_ADAPTER);
        ORDER_SHIP_DETAIL_LIST_ADAPTER.writeToParcel(target.getShipDetailList(),
                dest,
                flags);
    }
}
