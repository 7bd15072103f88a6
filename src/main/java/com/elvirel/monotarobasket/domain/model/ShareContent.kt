/*
 * Holds a shared title and URL and decodes both from HTML on request. Both decoded values are
 * computed on each access rather than stored.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Build
import android.text.Html
import android.text.Spanned

import app.format.removeEscapedChar

data class ShareContent(val title: String = "", val url: String = "") {
    /**
     * A value is valid only when both raw fields are non-empty and the decoded URL contains
     * "http:" or "https:" anywhere in it, not only at its start.
     */
    fun isDataValid(): Boolean = this.title.isNotEmpty()
            && this.url.isNotEmpty()
            && this.decodedUrl.contains(Regex("https:|http:"))

    val decodedTitle: String
        get() {
            val spanned: Spanned =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(this.title)
                } else {
                    Html.fromHtml(this.title, Html.FROM_HTML_MODE_COMPACT)
                }
            return spanned.toString().removeEscapedChar()
        }

    val decodedUrl: String
        get() {
            val spanned: Spanned =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(this.url)
                } else {
                    Html.fromHtml(this.url, Html.FROM_HTML_MODE_COMPACT)
                }
            return spanned.toString().removeEscapedChar()
        }
}
