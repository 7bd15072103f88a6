/*
 * Two outcomes of a Google Play services availability check: OK or NotInstalled.
 */
package com.elvirel.monotarobasket.domain.model

enum class GooglePlayServiceAvailability {
    OK,
    NotInstalled
}
