package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.a_2;
import i.b.b_2;
import i.b.c_2;
import i.b.d_2;
import i.b.f_2;

import java.util.Date;
import java.util.List;

/**
 * The parcel order is shipConfirmDay, then shipDetailList; CREATOR reads them in the same order
 * with the same helpers.
 */
final class PaperParcelOrderDelivery {
    static final a_2<Date> DATE_SERIALIZABLE_ADAPTER = new d_2<>();

    static final a_2<OrderShipDetail> ORDER_SHIP_DETAIL_PARCELABLE_ADAPTER =
            new c_2<>(null);
    /**
     * Declared after the element adapter it wraps, since static fields initialize from top to
     * bottom.
     */
    static final a_2<List<OrderShipDetail>> ORDER_SHIP_DETAIL_LIST_ADAPTER =
            new b_2<>(ORDER_SHIP_DETAIL_PARCELABLE_ADAPTER);

    static final Parcelable.Creator<OrderDelivery> CREATOR =
            new Parcelable.Creator<OrderDelivery>() {
                @Override
                public OrderDelivery createFromParcel(Parcel in) {
                    // f_2.a with the date adapter pairs with the f_2.b write of shipConfirmDay
                    // below.
                    return new OrderDelivery(f_2.a(in,
                            DATE_SERIALIZABLE_ADAPTER), ORDER_SHIP_DETAIL_LIST_ADAPTER.b(in));
                }

                @Override
                public OrderDelivery[] newArray(int size) {
                    return new OrderDelivery[size];
                }
            };

    private PaperParcelOrderDelivery() {
    }

    static void writeToParcel(OrderDelivery target, Parcel dest, int flags) {
        f_2.b(target.getShipConfirmDay(),
                dest,
                flags,
                DATE_SERIALIZABLE_ADAPTER);
        ORDER_SHIP_DETAIL_LIST_ADAPTER.a(target.getShipDetailList(),
                dest,
                flags);
    }
}
