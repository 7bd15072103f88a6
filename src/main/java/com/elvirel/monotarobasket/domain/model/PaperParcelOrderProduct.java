/*
 * Converts an OrderProduct to and from a Parcel, including its nested list of OrderPartialDelivery
 * entries. writeToParcel writes seventeen values in a fixed order: plain ints, a detail-type enum,
 * nullable integers and URLs through Utils, and seven strings. createFromParcel reads exactly the
 * same sequence and passes it by position to the OrderProduct constructor. The partial-delivery
 * list comes last, after every flat field.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

import java.net.URL;
import java.util.List;

final class PaperParcelOrderProduct {
    static final paperparcel.TypeAdapter<OrderDetailType> ORDER_DETAIL_TYPE_ENUM_ADAPTER = new EnumAdapter<>(OrderDetailType.class);

    static final paperparcel.TypeAdapter<URL> U_R_L_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

    static final paperparcel.TypeAdapter<OrderPartialDelivery> ORDER_PARTIAL_DELIVERY_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    /**
     * This is declared after its element adapter because static fields initialize from top to
     * bottom; moved above, it would capture a null element adapter.
     */
    static final paperparcel.TypeAdapter<List<OrderPartialDelivery>> ORDER_PARTIAL_DELIVERY_LIST_ADAPTER = new ListAdapter<>(ORDER_PARTIAL_DELIVERY_PARCELABLE_ADAPTER);

    static final Parcelable.Creator<OrderProduct> CREATOR = new Parcelable.Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel in) {
            // The read order is: recvDetailNo int, detailType, nullable elvirelNo, nullable
            // elvirelNoUrl, productName, productCode, nullable image, costCenter, makerName,
            // productNo, quantityPerAPiece, opCode, the ints disp, invalid and
            // totalReturnQuantity, nullable canReturn, then the partial-delivery list. The five
            // strings from costCenter to opCode cannot be told apart in the stream, so swapping
            // two of them on one side swaps their values.
            return new OrderProduct(in.readInt(),
                    ORDER_DETAIL_TYPE_ENUM_ADAPTER.readFromParcel(in),
                    Utils.readNullable(in,
                    StaticAdapters.INTEGER_ADAPTER),
                    Utils.readNullable(in,
                    U_R_L_SERIALIZABLE_ADAPTER),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    Utils.readNullable(in,
                    U_R_L_SERIALIZABLE_ADAPTER),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    Utils.readNullable(in,
                    StaticAdapters.INTEGER_ADAPTER),
                    ORDER_PARTIAL_DELIVERY_LIST_ADAPTER.readFromParcel(in));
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
        ORDER_DETAIL_TYPE_ENUM_ADAPTER.writeToParcel(target.getDetailType(),
                dest,
                flags);
        Utils.writeNullable(target.getElvirelNo(),
                dest,
                flags,
                StaticAdapters.INTEGER_ADAPTER);
        // The two nullable URLs, elvirelNoUrl and image, share one adapter and are separated by
        // productName and productCode.
        Utils.writeNullable(target.getElvirelNoUrl(),
                dest,
                flags,
                U_R_L_SERIALIZABLE_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getProductName(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getProductCode(),
                dest,
                flags);
        Utils.writeNullable(target.getImage(),
                dest,
                flags,
                U_R_L_SERIALIZABLE_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCostCenter(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMakerName(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getProductNo(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQuantityPerAPiece(),
                dest,
                flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getOpCode(),
                dest,
                flags);
        // disp, invalid and totalReturnQuantity are plain ints with no null marker. On read they
        // are the three in.readInt() calls just before canReturn.
        dest.writeInt(target.getDisp());
        dest.writeInt(target.getInvalid());
        dest.writeInt(target.getTotalReturnQuantity());
        // canReturn here goes through Utils.writeNullable, whereas Order writes its own canReturn as a plain
        // int.
        Utils.writeNullable(target.getCanReturn(),
                dest,
                flags,
                StaticAdapters.INTEGER_ADAPTER);
        // Each element goes through ORDER_PARTIAL_DELIVERY_PARCELABLE_ADAPTER, so a partial
        // delivery inside a product is encoded as it would be on its own.
        ORDER_PARTIAL_DELIVERY_LIST_ADAPTER.writeToParcel(target.getOrderPartialDeliveryList(),
                dest,
                flags);
    }
}
