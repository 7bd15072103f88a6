/*
 * Maps a barcode type string to an enum value, and typeOf returns None for null or unmatched
 * strings.
 */
package com.elvirel.monotarobasket.domain.model

/**
 * 読み取ったバーコードの種類の列挙型クラスです
 *
 */
enum class BarcodeType(private val code: String) {
    JAN_CODE("JAN_CODE"),
    CODE_128("CODE_128"),
    None("");

    companion object {

        fun typeOf(value: String?) = values().find {
            it.code == value
        } ?: None
    }
}
