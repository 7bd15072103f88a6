package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.a_2;
import i.b.b_2;
import i.b.c_2;
import i.b.d_2;
import i.b.e_2;
import i.b.f_2;

import java.net.URL;
import java.util.List;

/**
 * The parcel order is delivererName, delivererCode, shipInvoiceNo, productList,
 * shipDeliveryStatus, inquiryUrl, inquiryPhoneNo, and CREATOR must match it.
 */
final class PaperParcelOrderShipDetail {
    static final a_2<OrderDeliveryItem> ORDER_DELIVERY_ITEM_PARCELABLE_ADAPTER = new c_2<>(null);

    /**
     * Declared after the element adapter it wraps, because static fields initialize in textual
     * order.
     */
    static final a_2<List<OrderDeliveryItem>> ORDER_DELIVERY_ITEM_LIST_ADAPTER = new b_2<>(ORDER_DELIVERY_ITEM_PARCELABLE_ADAPTER);

    static final a_2<ShipDeliveryStatus> SHIP_DELIVERY_STATUS_PARCELABLE_ADAPTER = new c_2<>(null);

    static final a_2<URL> U_R_L_SERIALIZABLE_ADAPTER = new d_2<>();

    static final Parcelable.Creator<OrderShipDetail> CREATOR = new Parcelable.Creator<OrderShipDetail>() {
        @Override public OrderShipDetail createFromParcel(Parcel in) {
            return new OrderShipDetail(e_2.b.b(in),
                    in.readInt(),
                    e_2.b.b(in),
                    ORDER_DELIVERY_ITEM_LIST_ADAPTER.b(in),
                    SHIP_DELIVERY_STATUS_PARCELABLE_ADAPTER.b(in),
                    f_2.a(in, U_R_L_SERIALIZABLE_ADAPTER),
                    e_2.b.b(in));
        }

        @Override public OrderShipDetail[] newArray(int size) {
            return new OrderShipDetail[size];
        }
    };

    private PaperParcelOrderShipDetail() {
    }

    static void writeToParcel(OrderShipDetail target, Parcel dest, int flags) {
        e_2.b.a(target.getDelivererName(),
                dest,
                flags);
        dest.writeInt(target.getDelivererCode());
        e_2.b.a(target.getShipInvoiceNo(),
                dest,
                flags);
        ORDER_DELIVERY_ITEM_LIST_ADAPTER.a(target.getProductList(),
                dest,
                flags);
        // ShipDeliveryStatus goes through c_2, the same adapter kind as the nested models, not a_2
        // as OrderDeliveryStatus does.
        SHIP_DELIVERY_STATUS_PARCELABLE_ADAPTER.a(target.getShipDeliveryStatus(),
                dest,
                flags);
        f_2.b(target.getInquiryUrl(),
                dest,
                flags,
                U_R_L_SERIALIZABLE_ADAPTER);
        e_2.b.a(target.getInquiryPhoneNo(),
                dest,
                flags);
    }
}
