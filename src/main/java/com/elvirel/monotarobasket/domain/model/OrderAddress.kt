/*
 * Holds an order's delivery address and implements Parcelable by delegating to the generated
 * PaperParcelOrderAddress, so it can be written as part of an Order.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class OrderAddress(
    val destZip: String,
    val destZipBranch: Int,
    val destAddress1: String,
    val destAddress2: String,
    val destName: String
):Parcelable {
    companion object {
        /**
         * The static CREATOR rebuilds the address when a Parcel is read.
         */
        @JvmField val CREATOR: Parcelable.Creator<OrderAddress> = PaperParcelOrderAddress.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrderAddress.writeToParcel(this, dest, flags)
    }
}
