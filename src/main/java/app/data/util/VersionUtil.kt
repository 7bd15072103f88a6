package app.data.util

object VersionUtil {
    /**
     * "8.0.1" -> [8, 0, 1]. The leading digits of each part count ("6.5.0-debug" -> [6, 5, 0]), a
     * part without digits is 0, and missing parts are 0 up to three ("14" -> [14, 0, 0]), so that
     * AppVersion.compare, which needs three parts, can compare it.
     */
    @JvmStatic
    fun parseVersionParts(version: String?): List<Int> {
        val parts = (version ?: "").split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        return parts + List(maxOf(0, 3 - parts.size)) { 0 }
    }
}
