/*
 * Converts an OrderShipDetail to and from a Parcel as seven values in a fixed order: the deliverer
 * name string, the deliverer code int, the ship invoice number string, a list of
 * OrderDeliveryItem, a ShipDeliveryStatus, a nullable inquiry URL and an inquiry phone string.
 * createFromParcel reads that sequence into the OrderShipDetail constructor, using the same static
 * adapters as writeToParcel.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

import java.net.URL;
import java.util.List;

final class PaperParcelOrderShipDetail {
    static final TypeAdapter<OrderDeliveryItem> ORDER_DELIVERY_ITEM_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    /**
     * This must stay below its element adapter, since static initializers run in declaration
     * order.
     */
    static final TypeAdapter<List<OrderDeliveryItem>> ORDER_DELIVERY_ITEM_LIST_ADAPTER = new ListAdapter<>(ORDER_DELIVERY_ITEM_PARCELABLE_ADAPTER);

    static final TypeAdapter<ShipDeliveryStatus> SHIP_DELIVERY_STATUS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    static final TypeAdapter<URL> U_R_L_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

    static final Parcelable.Creator<OrderShipDetail> CREATOR = new Parcelable.Creator<OrderShipDetail>() {
        @Override public OrderShipDetail createFromParcel(Parcel in) {
            return new OrderShipDetail(StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    in.readInt(),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    ORDER_DELIVERY_ITEM_LIST_ADAPTER.readFromParcel(in),
                    SHIP_DELIVERY_STATUS_PARCELABLE_ADAPTER.readFromParcel(in),
                    Utils.readNullable(in, U_R_L_SERIALIZABLE_ADAPTER),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in));
        }

        @Override public OrderShipDetail[] newArray(int size) {
            return new OrderShipDetail[size];
        }
    };

    private PaperParcelOrderShipDetail() {
    }

    static void writeToParcel(OrderShipDetail target, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDelivererName(),
                dest,
                flags);
        dest.writeInt(target.getDelivererCode());
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getShipInvoiceNo(),
                dest,
                flags);
        // The item list from getProductList sits between the invoice number and the status. Each
        // item is encoded by ORDER_DELIVERY_ITEM_PARCELABLE_ADAPTER.
        ORDER_DELIVERY_ITEM_LIST_ADAPTER.writeToParcel(target.getProductList(),
                dest,
                flags);
        // ShipDeliveryStatus goes through ParcelableAdapter, the same adapter kind as the nested models, not EnumAdapter
        // as OrderDeliveryStatus does.
        SHIP_DELIVERY_STATUS_PARCELABLE_ADAPTER.writeToParcel(target.getShipDeliveryStatus(),
                dest,
                flags);
        // Only the inquiry URL is wrapped for null; the status before it and the phone string
        // after it go straight to their adapters.
        Utils.writeNullable(target.getInquiryUrl(),
                dest,
                flags,
                U_R_L_SERIALIZABLE_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getInquiryPhoneNo(),
                dest,
                flags);
    }
}
