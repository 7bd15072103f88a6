package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.a_2;
import i.b.b_2;
import i.b.c_2;
import i.b.d_2;
import i.b.e_2;

import java.util.Date;
import java.util.List;

/**
 * Reads and writes Order to a Parcel. CREATOR must read fields in the order writeToParcel writes
 * them, with the same helper or adapter for each; one shift misreads every later field.
 */
final class PaperParcelOrder {

    static final i.a_2<Date> DATE_SERIALIZABLE_ADAPTER = new d_2<>();

    static final i.a_2<OrderDeliveryStatus> ORDER_DELIVERY_STATUS_ENUM_ADAPTER = new a_2<>(OrderDeliveryStatus.class);

    static final i.a_2<OrderPayment> ORDER_PAYMENT_PARCELABLE_ADAPTER = new c_2<>(null);

    static final i.a_2<OrderAddress> ORDER_ADDRESS_PARCELABLE_ADAPTER = new c_2<>(null);

    static final i.a_2<OrderDelivery> ORDER_DELIVERY_PARCELABLE_ADAPTER = new c_2<>(null);

    /**
     * Must stay below ORDER_DELIVERY_PARCELABLE_ADAPTER, because static fields initialize in
     * textual order.
     */
    static final i.a_2<List<OrderDelivery>> ORDER_DELIVERY_LIST_ADAPTER = new b_2<>(
            ORDER_DELIVERY_PARCELABLE_ADAPTER);

    static final i.a_2<OrderProduct> ORDER_PRODUCT_PARCELABLE_ADAPTER = new c_2<>(null);

    static final i.a_2<List<OrderProduct>> ORDER_PRODUCT_LIST_ADAPTER = new b_2<>(
            ORDER_PRODUCT_PARCELABLE_ADAPTER);

    static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            // The sequence is recvOrderNo, roFormNo, recvOrderDate, customerOrderNo,
            // deliveryStatus, destPersonInCharge, memo, three ints, userId, userName, reportFlg,
            // payment, address, deliveries, products.
            return new Order(in.readInt(),
                    e_2.b.b(in),
                    DATE_SERIALIZABLE_ADAPTER.b(in),
                    e_2.b.b(in),
                    ORDER_DELIVERY_STATUS_ENUM_ADAPTER.b(in),
                    e_2.b.b(in),
                    e_2.b.b(in),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    e_2.b.b(in),
                    e_2.b.b(in),
                    in.readInt(),
                    ORDER_PAYMENT_PARCELABLE_ADAPTER.b(in),
                    ORDER_ADDRESS_PARCELABLE_ADAPTER.b(in),
                    ORDER_DELIVERY_LIST_ADAPTER.b(in),
                    ORDER_PRODUCT_LIST_ADAPTER.b(in));
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Holds only static members and is never instantiated.
     */
    private PaperParcelOrder() {
    }

    static void writeToParcel(Order target, Parcel dest, int flags) {
        dest.writeInt(target.getRecvOrderNo());
        e_2.b.a(target.getRoFormNo(),
                dest,
                flags);
        DATE_SERIALIZABLE_ADAPTER.a(target.getRecvOrderDate(),
                dest,
                flags);
        e_2.b.a(target.getCustomerOrderNo(),
                dest,
                flags);
        ORDER_DELIVERY_STATUS_ENUM_ADAPTER.a(target.getDeliveryStatus(),
                dest,
                flags);
        e_2.b.a(target.getDestPersonInCharge(),
                dest,
                flags);
        e_2.b.a(target.getMemo(),
                dest,
                flags);
        // These are three adjacent ints, so swapping them on one side still runs but silently
        // exchanges totalAmount, totalTax and canReturn.
        dest.writeInt(target.getTotalAmount());
        dest.writeInt(target.getTotalTax());
        dest.writeInt(target.getCanReturn());
        e_2.b.a(target.getUserId(),
                dest,
                flags);
        e_2.b.a(target.getUserName(),
                dest,
                flags);
        dest.writeInt(target.getReportFlg());
        ORDER_PAYMENT_PARCELABLE_ADAPTER.a(target.getPayment(),
                dest,
                flags);
        ORDER_ADDRESS_PARCELABLE_ADAPTER.a(target.getAddress(),
                dest,
                flags);
        ORDER_DELIVERY_LIST_ADAPTER.a(target.getDeliveryList(),
                dest,
                flags);
        ORDER_PRODUCT_LIST_ADAPTER.a(target.getProductList(),
                dest,
                flags);
    }
}
