/*
 * Holds one product's order data, including a list of OrderPartialDelivery entries, as a
 * Parcelable value. The generated PaperParcelOrderProduct supplies both the CREATOR that rebuilds
 * it and the writer that flattens it.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.net.URL
import paperparcel.PaperParcel

@PaperParcel
data class OrderProduct(
    val recvDetailNo:             Int,
    val detailType:               OrderDetailType,
    val elvirelNo:               Int?,
    val elvirelNoUrl:            URL?,
    val productName:              String,
    val productCode:              String,
    val image:                    URL?,
    val costCenter:               String,
    val makerName:                String,
    val productNo:                String,
    val quantityPerAPiece:        String,
    val opCode:                   String,
    val disp:                     Int,
    val invalid:                  Int,
    val totalReturnQuantity:      Int,
    val canReturn:                Int?,
    val orderPartialDeliveryList: List<OrderPartialDelivery>
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderProduct> = PaperParcelOrderProduct.CREATOR
    }

    /**
     * Returns 0 because the only flag this value can carry marks contents that include a file
     * descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrderProduct.writeToParcel(this, dest, flags)
    }
}
