/*
 * Moshi adapter that turns JSON date strings into Date objects and back, using the default locale.
 */
package com.elvirel.monotarobasket.infrastructure.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.apache.commons.lang3.time.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dateオブジェクトとjsonの変換を行うアダプター
 */
internal class DateAdapter {

    // jsonをDateオブジェクトに変換する
    @FromJson
    fun dateFromJson(dateString: String): Date? {

        return if (dateString.isEmpty()) {
            null
        }
        else {
            // The patterns are tried in order. A day-only value becomes midnight, and a string
            // that matches none of them makes parseDate throw a ParseException.
            DateUtils.parseDate(dateString, Locale.getDefault(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd")
        }
    }

    // Dateオブジェクトをjsonに変換する
    @ToJson
    fun dateToJson(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
    }
}
