/*
 * Parcelable payment method code and name, parceled through the PaperParcel-generated
 * PaperParcelOrderPayment.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class OrderPayment(
    val payMethod: Int,
    val payName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPayment> = PaperParcelOrderPayment.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrderPayment.writeToParcel(this, dest, flags)
    }
}
