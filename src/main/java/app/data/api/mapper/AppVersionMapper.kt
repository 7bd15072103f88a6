/*
 * Converts app-version entries into an AppVersionList, keeping their order and message, with each
 * version string turned into at least three integer parts.
 */
package app.data.api.mapper

import app.data.util.VersionUtil
import com.elvirel.monotarobasket.domain.model.AppVersion
import com.elvirel.monotarobasket.domain.model.AppVersionList
import com.elvirel.monotarobasket.infrastructure.api.entity.AppVersionEntity

class AppVersionMapper {
    /** Version strings ("8.0.1") become their number parts ([8, 0, 1]). */
    fun toAppVersionList(entities: List<AppVersionEntity>): AppVersionList = AppVersionList(
        entities.map {
            // Each of the three version strings is parsed on its own; a null or empty one becomes
            // [0, 0, 0].
            AppVersion(
                VersionUtil.parseVersionParts(it.minOSVersion), VersionUtil.parseVersionParts(it.maxOSVersion),
                VersionUtil.parseVersionParts(it.appVersionName), it.message
            )
        }
    )
}
