package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.a_2;
import i.b.b_2;
import i.b.c_2;
import i.b.d_2;
import i.b.e_2;
import i.b.f_2;

import java.net.URL;
import java.util.List;

/**
 * Twenty fields. CREATOR must read them in writeToParcel order with the same helper for each
 * field, or every later value is misread.
 */
final class PaperParcelOrderProduct {
    static final i.a_2<OrderDetailType> ORDER_DETAIL_TYPE_ENUM_ADAPTER = new a_2<>(OrderDetailType.class);

    static final i.a_2<URL> U_R_L_SERIALIZABLE_ADAPTER = new d_2<>();

    static final i.a_2<OrderPartialDelivery> ORDER_PARTIAL_DELIVERY_PARCELABLE_ADAPTER = new c_2<>(null);

    /**
     * Must follow ORDER_PARTIAL_DELIVERY_PARCELABLE_ADAPTER, since static initializers run from
     * top to bottom.
     */
    static final i.a_2<List<OrderPartialDelivery>> ORDER_PARTIAL_DELIVERY_LIST_ADAPTER = new b_2<>(ORDER_PARTIAL_DELIVERY_PARCELABLE_ADAPTER);

    static final Parcelable.Creator<OrderProduct> CREATOR = new Parcelable.Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel in) {
            return new OrderProduct(in.readInt(),
                    ORDER_DETAIL_TYPE_ENUM_ADAPTER.b(in),
                    f_2.a(in,
                    e_2.a),
                    f_2.a(in,
                    U_R_L_SERIALIZABLE_ADAPTER),
                    e_2.b.b(in),
                    e_2.b.b(in),
                    f_2.a(in,
                    U_R_L_SERIALIZABLE_ADAPTER),
                    e_2.b.b(in),
                    e_2.b.b(in),
                    e_2.b.b(in),
                    e_2.b.b(in),
                    e_2.b.b(in),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    f_2.a(in,
                    e_2.a),
                    ORDER_PARTIAL_DELIVERY_LIST_ADAPTER.b(in));
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };

    private PaperParcelOrderProduct() {
    }

    static void writeToParcel(OrderProduct target, Parcel dest, int flags) {
        dest.writeInt(target.getRecvDetailNo());
        ORDER_DETAIL_TYPE_ENUM_ADAPTER.a(target.getDetailType(),
                dest,
                flags);
        f_2.b(target.getElvirelNo(),
                dest,
                flags,
                e_2.a);
        f_2.b(target.getElvirelNoUrl(),
                dest,
                flags,
                U_R_L_SERIALIZABLE_ADAPTER);
        e_2.b.a(target.getProductName(),
                dest,
                flags);
        e_2.b.a(target.getProductCode(),
                dest,
                flags);
        f_2.b(target.getImage(),
                dest,
                flags,
                U_R_L_SERIALIZABLE_ADAPTER);
        // Five consecutive strings, from costCenter to opCode; reordering them on one side swaps
        // values without any error.
        e_2.b.a(target.getCostCenter(),
                dest,
                flags);
        e_2.b.a(target.getMakerName(),
                dest,
                flags);
        e_2.b.a(target.getProductNo(),
                dest,
                flags);
        e_2.b.a(target.getQuantityPerAPiece(),
                dest,
                flags);
        e_2.b.a(target.getOpCode(),
                dest,
                flags);
        // disp, invalid and totalReturnQuantity are three ints matched only by position.
        dest.writeInt(target.getDisp());
        dest.writeInt(target.getInvalid());
        dest.writeInt(target.getTotalReturnQuantity());
        // canReturn here goes through f_2.b, whereas Order writes its own canReturn as a plain
        // int.
        f_2.b(target.getCanReturn(),
                dest,
                flags,
                e_2.a);
        ORDER_PARTIAL_DELIVERY_LIST_ADAPTER.a(target.getOrderPartialDeliveryList(),
                dest,
                flags);
    }
}
