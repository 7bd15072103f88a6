/*
 * Converts an OrderPartialDelivery to and from a Parcel. writeToParcel emits, in order: a nullable
 * status enum, three nullable dates, a nullable integer, the detail-type enum, another nullable
 * integer, a statement number string, a nullable statement URL and a nested OrderPrice.
 * createFromParcel reads the same sequence into the constructor. Fields wrapped by the Utils
 * helpers may be null. The detail-type enum, the statement string and the price go straight to
 * their adapters.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

import java.net.URL;
import java.util.Date;

/**
 * Ten fields in a fixed order. CREATOR must mirror writeToParcel exactly, including which fields
 * go through Utils and which call an adapter directly.
 */
final class PaperParcelOrderPartialDelivery {
    static final paperparcel.TypeAdapter<OrderDeliveryStatus> ORDER_DELIVERY_STATUS_ENUM_ADAPTER = new EnumAdapter<>(OrderDeliveryStatus.class);

    static final paperparcel.TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

    static final paperparcel.TypeAdapter<OrderDetailType> ORDER_DETAIL_TYPE_ENUM_ADAPTER = new EnumAdapter<>(OrderDetailType.class);

    /**
     * java.net.URL implements Serializable, so the URL is carried through Java serialization.
     */
    static final paperparcel.TypeAdapter<URL> U_R_L_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

    static final paperparcel.TypeAdapter<OrderPrice> ORDER_PRICE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    static final Parcelable.Creator<OrderPartialDelivery> CREATOR = new Parcelable.Creator<OrderPartialDelivery>() {
        @Override public OrderPartialDelivery createFromParcel(Parcel in) {
            // deliverySituationDate, shipClosingDate and shipConfirm are three nullable dates in a
            // row on the same adapter. Only their position keeps them apart, so reordering them on
            // one side silently swaps the dates.
            return new OrderPartialDelivery(Utils.readNullable(in,
                    ORDER_DELIVERY_STATUS_ENUM_ADAPTER),
                    Utils.readNullable(in,
                    DATE_SERIALIZABLE_ADAPTER),
                    Utils.readNullable(in,
                    DATE_SERIALIZABLE_ADAPTER),
                    Utils.readNullable(in,
                    DATE_SERIALIZABLE_ADAPTER),
                    Utils.readNullable(in,
                    StaticAdapters.INTEGER_ADAPTER),
                    ORDER_DETAIL_TYPE_ENUM_ADAPTER.readFromParcel(in),
                    Utils.readNullable(in,
                    StaticAdapters.INTEGER_ADAPTER),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    Utils.readNullable(in,
                    U_R_L_SERIALIZABLE_ADAPTER),
                    ORDER_PRICE_PARCELABLE_ADAPTER.readFromParcel(in));
        }

        @Override public OrderPartialDelivery[] newArray(int size) {
            return new OrderPartialDelivery[size];
        }
    };

    private PaperParcelOrderPartialDelivery() {
    }

    static void writeToParcel(OrderPartialDelivery target, Parcel dest, int flags) {
        // The status here is nullable, whereas Order writes its own deliveryStatus through the
        // enum adapter without the Utils wrapper.
        Utils.writeNullable(target.getDeliveryStatus(),
                dest,
                flags,
                ORDER_DELIVERY_STATUS_ENUM_ADAPTER);
        Utils.writeNullable(target.getDeliverySituationDate(),
                dest,
                flags,
                DATE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(target.getShipClosingDate(),
                dest,
                flags,
                DATE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(target.getShipConfirm(),
                dest,
                flags,
                DATE_SERIALIZABLE_ADAPTER);
        // recvBunnoNo and directShipment are both nullable Integers on the same adapter. The
        // bunnoType enum between them is written directly, without a null wrapper.
        Utils.writeNullable(target.getRecvBunnoNo(),
                dest,
                flags,
                StaticAdapters.INTEGER_ADAPTER);
        ORDER_DETAIL_TYPE_ENUM_ADAPTER.writeToParcel(target.getBunnoType(),
                dest,
                flags);
        Utils.writeNullable(target.getDirectShipment(),
                dest,
                flags,
                StaticAdapters.INTEGER_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getStatementNo(),
                dest,
                flags);
        // The statement URL uses the nullable path, unlike the statement number string just before
        // it.
        Utils.writeNullable(target.getStatementUrl(),
                dest,
                flags,
                U_R_L_SERIALIZABLE_ADAPTER);
        // The price comes last, matching the last constructor argument on the read side.
        ORDER_PRICE_PARCELABLE_ADAPTER.writeToParcel(target.getPrice(),
                dest,
                flags);
    }
}
