package app.data.util

import app.biometric.error.DecryptionException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder

object UrlUtil {
    /** A blank or malformed string gives null. */
    @JvmStatic
    fun toUrl(url: String?): URL? =
        if (url.isNullOrBlank()) null else try {
            URL(url)
        } catch (e: MalformedURLException) {
            null
        }

    /** URL-encodes as UTF-8; null stays null. */
    @JvmStatic
    fun encode(value: String?): String? = value?.let { URLEncoder.encode(it, "UTF-8") }

    /** URL-decodes as UTF-8; a malformed escape fails with DecryptionException (DecryptFailure). */
    @JvmStatic
    fun decode(value: String): String = try {
        URLDecoder.decode(value, "UTF-8")
    } catch (e: IllegalArgumentException) {
        throw DecryptionException(e.message)
    }

    /** A search parameter made fit for a path segment: trimmed, encoded, spaces as %20. */
    @JvmStatic
    fun normalizeParam(value: String): String = URLEncoder.encode(value.trim(), "UTF-8").replace("+", "%20")
}
