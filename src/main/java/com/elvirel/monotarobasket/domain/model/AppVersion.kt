/*
 * Models one version rule: min and max bound an OS version range, and canUpdate is true only when
 * appVersionName is newer than both the running version and the declined version. Versions are
 * compared part by part through compare.
 */
package com.elvirel.monotarobasket.domain.model

/**
 * アプリバージョンのデータクラス。min,maxはOSバージョン
 *
 * @property appVersionName アプリのバージョンまたはOSのバージョン
 * @property message 画面に表示するメッセージ
 */
data class AppVersion(
    val min: List<Int>,
    val max: List<Int>,
    val appVersionName: List<Int>,
    val message: String
) {
    fun canUpdate(currentVersion: List<Int>, canceledVersion: List<Int>): Boolean {
        return isLargerThanCurrentVersion(currentVersion) && isLargerThanCanceledVersion(
            canceledVersion
        )
    }

    private fun isLargerThanCanceledVersion(canceledVersion: List<Int>): Boolean {
        return this.compare(this.appVersionName, canceledVersion) > 0
    }

    private fun isLargerThanCurrentVersion(currentVersion: List<Int>): Boolean {
        return this.compare(this.appVersionName, currentVersion) > 0
    }
}

internal fun AppVersion.compare(left: List<Int>, right: List<Int>): Int {
    // A list with fewer than three parts counts as equal, which makes canUpdate false.
    if (left.size < 3 || right.size < 3) {
        return 0
    }

    // Major decides first, then minor, then the third part: [2,1,0] against [2,0,9] gives 1.
    val diffMajor = left[0].compareTo(right[0])
    if (diffMajor == 0) {
        val diffMinor = left[1].compareTo(right[1])
        return if (diffMinor == 0) {
            left[2].compareTo(right[2])
        } else
            diffMinor
    } else
        return diffMajor
}
