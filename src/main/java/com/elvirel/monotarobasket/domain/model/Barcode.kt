package com.elvirel.monotarobasket.domain.model

/**
 * バーコードリーダーで読み取ったバーコードの情報を含むデータクラスです
 *
 * @property type バーコードの種類を取得します
 * @property code バーコードの情報を取得します
 */
data class Barcode(
    val type: BarcodeType,
    val code: String?
)
