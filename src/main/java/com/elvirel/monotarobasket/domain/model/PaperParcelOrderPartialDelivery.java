package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.a_2;
import i.b.c_2;
import i.b.d_2;
import i.b.e_2;
import i.b.f_2;

import java.net.URL;
import java.util.Date;

/**
 * Ten fields in a fixed order. CREATOR must mirror writeToParcel exactly, including which fields
 * go through f_2 and which call an adapter directly.
 */
final class PaperParcelOrderPartialDelivery {
    static final i.a_2<OrderDeliveryStatus> ORDER_DELIVERY_STATUS_ENUM_ADAPTER = new a_2<>(OrderDeliveryStatus.class);

    static final i.a_2<Date> DATE_SERIALIZABLE_ADAPTER = new d_2<>();

    static final i.a_2<OrderDetailType> ORDER_DETAIL_TYPE_ENUM_ADAPTER = new a_2<>(OrderDetailType.class);

    static final i.a_2<URL> U_R_L_SERIALIZABLE_ADAPTER = new d_2<>();

    static final i.a_2<OrderPrice> ORDER_PRICE_PARCELABLE_ADAPTER = new c_2<>(null);

    static final Parcelable.Creator<OrderPartialDelivery> CREATOR = new Parcelable.Creator<OrderPartialDelivery>() {
        @Override public OrderPartialDelivery createFromParcel(Parcel in) {
            // The next three reads are all dates (situation, ship closing, ship confirm);
            // reordering them on either side silently swaps values.
            return new OrderPartialDelivery(f_2.a(in,
                    ORDER_DELIVERY_STATUS_ENUM_ADAPTER),
                    f_2.a(in,
                    DATE_SERIALIZABLE_ADAPTER),
                    f_2.a(in,
                    DATE_SERIALIZABLE_ADAPTER),
                    f_2.a(in,
                    DATE_SERIALIZABLE_ADAPTER),
                    f_2.a(in,
                    e_2.a),
                    ORDER_DETAIL_TYPE_ENUM_ADAPTER.b(in),
                    f_2.a(in,
                    e_2.a),
                    e_2.b.b(in),
                    f_2.a(in,
                    U_R_L_SERIALIZABLE_ADAPTER),
                    ORDER_PRICE_PARCELABLE_ADAPTER.b(in));
        }

        @Override public OrderPartialDelivery[] newArray(int size) {
            return new OrderPartialDelivery[size];
        }
    };

    private PaperParcelOrderPartialDelivery() {
    }

    static void writeToParcel(OrderPartialDelivery target, Parcel dest, int flags) {
        f_2.b(target.getDeliveryStatus(),
                dest,
                flags,
                ORDER_DELIVERY_STATUS_ENUM_ADAPTER);
        f_2.b(target.getDeliverySituationDate(),
                dest,
                flags,
                DATE_SERIALIZABLE_ADAPTER);
        f_2.b(target.getShipClosingDate(),
                dest,
                flags,
                DATE_SERIALIZABLE_ADAPTER);
        f_2.b(target.getShipConfirm(),
                dest,
                flags,
                DATE_SERIALIZABLE_ADAPTER);
        f_2.b(target.getRecvBunnoNo(),
                dest,
                flags,
                e_2.a);
        // bunnoType calls its enum adapter directly, unlike deliveryStatus above, and the read
        // side must do the same.
        ORDER_DETAIL_TYPE_ENUM_ADAPTER.a(target.getBunnoType(),
                dest,
                flags);
        f_2.b(target.getDirectShipment(),
                dest,
                flags,
                e_2.a);
        e_2.b.a(target.getStatementNo(),
                dest,
                flags);
        f_2.b(target.getStatementUrl(),
                dest,
                flags,
                U_R_L_SERIALIZABLE_ADAPTER);
        ORDER_PRICE_PARCELABLE_ADAPTER.a(target.getPrice(),
                dest,
                flags);
    }
}
