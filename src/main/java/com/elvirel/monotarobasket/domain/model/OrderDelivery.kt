/*
 * Carries shipment data between Android components as a Parcelable, with reading and writing both
 * delegated to the PaperParcel-generated PaperParcelOrderDelivery.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import java.util.Date

/**
 * 出荷情報
 * @param[shipDetailList] 出荷詳細情報（複数）
 * @param[shipConfirmDay] 出荷日（分納が発生していて出荷日が統一されていない場合はnull）
 */
@PaperParcel
data class OrderDelivery(
    val shipConfirmDay: Date?,
    val shipDetailList: List<OrderShipDetail>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDelivery> = PaperParcelOrderDelivery.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrderDelivery.writeToParcel(this, dest, flags)
    }
}
