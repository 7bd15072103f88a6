package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.e_2;
import i.b.f_2;

/**
 * Four fields, unitPrice, quantity, amount and tax, all go through f_2 with e_2.a. Since they are
 * written alike, only their position tells them apart, so both sides must keep this order.
 */
final class PaperParcelOrderPrice {
    static final Parcelable.Creator<OrderPrice> CREATOR = new Parcelable.Creator<OrderPrice>() {
        @Override
        public OrderPrice createFromParcel(Parcel in) {
            return new OrderPrice(f_2.a(in,
                    e_2.a),
                    f_2.a(in,
                    e_2.a),
                    f_2.a(in,
                    e_2.a),
                    f_2.a(in,
                    e_2.a));
        }

        @Override
        public OrderPrice[] newArray(int size) {
            return new OrderPrice[size];
        }
    };

    private PaperParcelOrderPrice() {
    }

    static void writeToParcel(OrderPrice target, Parcel dest, int flags) {
        f_2.b(target.getUnitPrice(),
                dest,
                flags,
                e_2.a);
        f_2.b(target.getQuantity(),
                dest,
                flags,
                e_2.a);
        f_2.b(target.getAmount(),
                dest,
                flags,
                e_2.a);
        f_2.b(target.getTax(),
                dest,
                flags,
                e_2.a);
    }
}
