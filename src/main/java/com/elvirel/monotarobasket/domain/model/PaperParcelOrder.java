/*
 * Converts an Order to and from an Android Parcel. writeToParcel writes seventeen values in one
 * fixed sequence, and CREATOR.createFromParcel reads them back in the same sequence to call the
 * Order constructor by position. Ints go straight through Parcel.writeInt and readInt, and strings
 * go through StaticAdapters.STRING_ADAPTER. The date uses Java serialization and the delivery
 * status uses an enum adapter. Nested models and lists go through Parcelable and list adapters
 * that are built once as static fields. The stream carries no field labels, so any reorder,
 * addition or type change must be made the same way on both sides.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;

import java.util.Date;
import java.util.List;

final class PaperParcelOrder {

    /**
     * The date is encoded through Java serialization, not as an epoch number.
     */
    static final paperparcel.TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

    static final paperparcel.TypeAdapter<OrderDeliveryStatus> ORDER_DELIVERY_STATUS_ENUM_ADAPTER = new EnumAdapter<>(OrderDeliveryStatus.class);

    static final paperparcel.TypeAdapter<OrderPayment> ORDER_PAYMENT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    static final paperparcel.TypeAdapter<OrderAddress> ORDER_ADDRESS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    static final paperparcel.TypeAdapter<OrderDelivery> ORDER_DELIVERY_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    /**
     * This must be declared after ORDER_DELIVERY_PARCELABLE_ADAPTER because static fields
     * initialize in textual order; placed above it, the list adapter would receive a null element
     * adapter.
     */
    static final paperparcel.TypeAdapter<List<OrderDelivery>> ORDER_DELIVERY_LIST_ADAPTER = new ListAdapter<>(
            ORDER_DELIVERY_PARCELABLE_ADAPTER);

    static final paperparcel.TypeAdapter<OrderProduct> ORDER_PRODUCT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    /**
     * The same declaration-order rule applies: the product element adapter must already be set
     * when this list adapter is constructed.
     */
    static final paperparcel.TypeAdapter<List<OrderProduct>> ORDER_PRODUCT_LIST_ADAPTER = new ListAdapter<>(
            ORDER_PRODUCT_PARCELABLE_ADAPTER);

    static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            // Reads must follow writeToParcel exactly: recvOrderNo int, roFormNo, recvOrderDate,
            // customerOrderNo, deliveryStatus, destPersonInCharge, memo, the ints totalAmount,
            // totalTax and canReturn, userId, userName, the int reportFlg, payment, address, the
            // delivery list and the product list. Swapping two fields of the same type, such as
            // totalAmount and totalTax, raises no error but silently exchanges their values.
            return new Order(in.readInt(),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    DATE_SERIALIZABLE_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    ORDER_DELIVERY_STATUS_ENUM_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    in.readInt(),
                    ORDER_PAYMENT_PARCELABLE_ADAPTER.readFromParcel(in),
                    ORDER_ADDRESS_PARCELABLE_ADAPTER.readFromParcel(in),
                    ORDER_DELIVERY_LIST_ADAPTER.readFromParcel(in),
                    ORDER_PRODUCT_LIST_ADAPTER.readFromParcel(in));
        }

        @Override
        public Order[] newArray(int size) {
            // The platform uses this to size an array when an Order[] is unparceled; its elements
            // start as null.
            return new Order[size];
        }
    };

    private PaperParcelOrder() {
    }

    /**
     * flags is passed unchanged to every adapter call; the plain writeInt calls ignore it.
     */
    static void writeToParcel(Order target, Parcel dest, int flags) {
        dest.writeInt(target.getRecvOrderNo());
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRoFormNo(),
                dest,
                flags);
        DATE_SERIALIZABLE_ADAPTER.writeToParcel(target.getRecvOrderDate(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCustomerOrderNo(),
                dest,
                flags);
        ORDER_DELIVERY_STATUS_ENUM_ADAPTER.writeToParcel(target.getDeliveryStatus(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDestPersonInCharge(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMemo(),
                dest,
                flags);
        // These are three consecutive ints with no marker between them, so only their order tells
        // totalAmount, totalTax and canReturn apart.
        dest.writeInt(target.getTotalAmount());
        dest.writeInt(target.getTotalTax());
        dest.writeInt(target.getCanReturn());
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUserId(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUserName(),
                dest,
                flags);
        dest.writeInt(target.getReportFlg());
        // The payment and address objects follow the last flat field and come before both lists,
        // which matches the last four arguments of the Order constructor.
        ORDER_PAYMENT_PARCELABLE_ADAPTER.writeToParcel(target.getPayment(),
                dest,
                flags);
        ORDER_ADDRESS_PARCELABLE_ADAPTER.writeToParcel(target.getAddress(),
                dest,
                flags);
        ORDER_DELIVERY_LIST_ADAPTER.writeToParcel(target.getDeliveryList(),
                dest,
                flags);
        ORDER_PRODUCT_LIST_ADAPTER.writeToParcel(target.getProductList(),
                dest,
                flags);
    }
}
