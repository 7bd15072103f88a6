/*
 * Holds a shipment's deliverer, invoice number and delivered items, plus three mutable fields that
 * start as null and may be set after construction. Parceling goes through
 * PaperParcelOrderShipDetail.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.net.URL
import paperparcel.PaperParcel

@PaperParcel
data class OrderShipDetail(
    val delivererName:   String,
    val delivererCode:   Int,
    val shipInvoiceNo:   String,
    val productList:     List<OrderDeliveryItem>,
    var shipDeliveryStatus: ShipDeliveryStatus? = null,
    var inquiryUrl:         URL?                = null,
    var inquiryPhoneNo:     String?             = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderShipDetail> = PaperParcelOrderShipDetail.CREATOR
    }

    override fun describeContents(): Int = 0

    /**
     * shipDeliveryStatus, inquiryUrl and inquiryPhoneNo are var, so the parcel records whatever
     * values they hold when this runs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrderShipDetail.writeToParcel(this, dest, flags)
    }
}
