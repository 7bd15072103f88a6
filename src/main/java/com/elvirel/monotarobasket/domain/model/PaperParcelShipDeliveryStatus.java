package com.elvirel.monotarobasket.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.a_2;
import i.b.d_2;
import i.b.e_2;
import i.b.f_2;

import java.util.Date;

/**
 * ShipDeliveryStatus is parcelled as status code, then status text, then report date.
 * writeToParcel and CREATOR must keep this same order, because a Parcel is read back strictly in
 * the order it was written.
 */
final class PaperParcelShipDeliveryStatus {

    private PaperParcelShipDeliveryStatus() {}

    static final i.a_2<DeliveryStatusCode> DELIVERY_STATUS_CODE_ENUM_ADAPTER = new a_2<>(DeliveryStatusCode.class);
    static final i.a_2<Date> DATE_SERIALIZABLE_ADAPTER = new d_2<>();
    static final Parcelable.Creator<ShipDeliveryStatus> CREATOR = new Parcelable.Creator<ShipDeliveryStatus>() {

        @Override
        public ShipDeliveryStatus createFromParcel(Parcel source) {
            ShipDeliveryStatus value = new ShipDeliveryStatus(
                    
                    DELIVERY_STATUS_CODE_ENUM_ADAPTER.b(source)
                    ,
                    
                    e_2.b.b(source)
                    ,
                    
                    f_2.a(source, DATE_SERIALIZABLE_ADAPTER)
                    
            );
            return value;
        }

        @Override
        public ShipDeliveryStatus[] newArray(int size) {
            return new ShipDeliveryStatus[size];
        }

    };

    /**
     * Adding, removing or reordering a field here needs the matching change in createFromParcel.
     */
    static void writeToParcel(ShipDeliveryStatus target, Parcel dest, int flags) {

        DELIVERY_STATUS_CODE_ENUM_ADAPTER.a(target.getStatusCode(), dest, flags);
    
        e_2.b.a(target.getStatusText(), dest, flags);
    
        f_2.b(target.getReportDate(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
    
    }
}
