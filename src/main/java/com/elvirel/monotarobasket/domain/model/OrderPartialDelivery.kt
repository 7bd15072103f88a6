package com.elvirel.monotarobasket.domain.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import java.net.URL
import java.util.Date

/**
 * 受注番号単位で詳細の納品単位の情報(荷物の単位)
 * 発注、出荷、納品
 * @param[deliveryStatus] 出荷状態
 * @param[deliverySituationDate] 出荷状態に応じて出荷日、納品日
 *         deliverySituationDateのAPIの仕様
 *         RO（受注状態）：受注日時
 *         SH（出荷状態）：出荷確定日
 *         RY（倉庫受領状態）：倉庫受領日時
 *         DL（納品状態）：納品日時
 * @param[shipClosingDate] 出荷日
 * @param[shipConfirm] 出荷確定日
 * @param[bunnoType] 明細種別
 * @param[price] 注文の各種価格元情報
 * @param[statementNo] 納品書番号
 * @param[statementUrl] 納品書（PDF）URL
 * @param[directShipment] 直送フラグ
 */
@PaperParcel
data class OrderPartialDelivery(
    val deliveryStatus: OrderDeliveryStatus?,
    val deliverySituationDate: Date?,
    val shipClosingDate: Date?,
    val shipConfirm: Date?,
    val recvBunnoNo: Int?,
    val bunnoType: OrderDetailType,
    val directShipment: Int?,
    val statementNo: String,
    val statementUrl: URL?,
    val price: OrderPrice
) : Parcelable {
    /**
     * Static CREATOR for unparceling, paired with the generated writeToParcel below.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPartialDelivery> = PaperParcelOrderPartialDelivery.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOrderPartialDelivery.writeToParcel(this, dest, flags)
    }
}
