/*
 * Holds a placed order with its payment, address, deliveries and products, and is Parcelable so it
 * can be passed through an Android Parcel. Writing and reading are delegated to PaperParcelOrder,
 * which the @PaperParcel annotation processor generates from the constructor properties.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class Order(
    val recvOrderNo: Int,
    val roFormNo: String,
    val recvOrderDate: Date,
    val customerOrderNo: String,
    val deliveryStatus: OrderDeliveryStatus,
    val destPersonInCharge: String,
    val memo: String,
    val totalAmount: Int,
    val totalTax: Int,
    val canReturn: Int,
    val userId: String,
    val userName: String,
    val reportFlg: Int,
    val payment: OrderPayment,
    val address: OrderAddress,
    val deliveryList: List<OrderDelivery>,
    val productList: List<OrderProduct>,
):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Order> = PaperParcelOrder.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrder.writeToParcel(this, dest, flags)
    }
}
