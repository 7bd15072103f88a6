/*
 * Finds the first rule whose OS range holds the current OS version, with min inclusive and max
 * exclusive, and returns null when no rule matches.
 */
package com.elvirel.monotarobasket.domain.model

/**
 * アプリバージョンの一覧を保持します
 *
 * @property list バージョン範囲ごとのメッセージを格納するList
 */
data class AppVersionList(
    val list: List<AppVersion>
) {
    fun isInRangeOSVersion(currentVersion: List<Int>): AppVersion? {
        return this.list.find {
            (it
                .compare(
                    currentVersion,
                    it.min
                ) >= 0 && (0 > it.compare(currentVersion, it.max)))
        }
    }
}
