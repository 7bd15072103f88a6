/*
 * Copies a ShipDeliveryStatus into and out of an Android Parcel, one field at a time, using three
 * adapters: an enum adapter for the status code, a string adapter for the status text and a
 * serializable adapter for the report date. The CREATOR reads the fields in the same order that
 * writeToParcel writes them, because a Parcel holds no field names. If the order changes on one
 * side and not the other, later fields are read from the wrong bytes.
 */
package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.EnumAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

import java.util.Date;

final class PaperParcelShipDeliveryStatus {

    private PaperParcelShipDeliveryStatus() {}

    /**
     * Shared static adapters, so that each read and write reuses one instance for the enum status
     * code and one for the Date.
     */
    static final paperparcel.TypeAdapter<DeliveryStatusCode> DELIVERY_STATUS_CODE_ENUM_ADAPTER = new EnumAdapter<>(DeliveryStatusCode.class);
    static final paperparcel.TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();
    static final Parcelable.Creator<ShipDeliveryStatus> CREATOR = new Parcelable.Creator<ShipDeliveryStatus>() {

        @Override
        public ShipDeliveryStatus createFromParcel(Parcel source) {
            ShipDeliveryStatus value = new ShipDeliveryStatus(
                    
                    DELIVERY_STATUS_CODE_ENUM_ADAPTER.readFromParcel(source)
                    ,
                    
                    StaticAdapters.STRING_ADAPTER.readFromParcel(source)
                    ,
                    
                    Utils.readNullable(source, DATE_SERIALIZABLE_ADAPTER)
                    
            );
            return value;
        }

        @Override
        public ShipDeliveryStatus[] newArray(int size) {
            return new ShipDeliveryStatus[size];
        }

    };

    /**
     * Must write the status code, then the text, then the date, which is the exact order
     * createFromParcel reads them in.
     */
    static void writeToParcel(ShipDeliveryStatus target, Parcel dest, int flags) {

        DELIVERY_STATUS_CODE_ENUM_ADAPTER.writeToParcel(target.getStatusCode(), dest, flags);
    
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getStatusText(), dest, flags);
    
        Utils.writeNullable(target.getReportDate(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
    
    }
}
