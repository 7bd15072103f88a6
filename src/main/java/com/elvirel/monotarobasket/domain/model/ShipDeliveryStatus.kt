/*
 * Carries one shipment's status code, display text and optional report date. Parcel creation and
 * writing are delegated to the PaperParcel-generated helper.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import paperparcel.PaperParcel

@PaperParcel
data class ShipDeliveryStatus(
    val statusCode: DeliveryStatusCode,
    val statusText: String,
    val reportDate: Date?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipDeliveryStatus> = PaperParcelShipDeliveryStatus.CREATOR
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelShipDeliveryStatus.writeToParcel(this, dest, flags)
    }
}
