/*
 * Holds four nullable integer price fields and hands Parcelable reading and writing to the
 * PaperParcel-generated PaperParcelOrderPrice so the value can be passed between Android
 * components.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class OrderPrice(
    val unitPrice: Int?,
    val quantity:  Int?,
    val amount:    Int?,
    val tax:       Int?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderPrice> = PaperParcelOrderPrice.CREATOR
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrderPrice.writeToParcel(this, dest, flags)
    }
}
