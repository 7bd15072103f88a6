/*
 * Parcelable pair of item name and quantity, both kept as strings; like the other parcelable
 * models, the static CREATOR and writeToParcel just forward to PaperParcelOrderDeliveryItem.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

// お届け商品情報
@PaperParcel
data class OrderDeliveryItem(
    val name: String,
    val quantity: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDeliveryItem> = PaperParcelOrderDeliveryItem.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrderDeliveryItem.writeToParcel(this, dest, flags)
    }
}
