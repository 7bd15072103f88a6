/*
 * Holds a fixed request code as a compile-time constant in the companion object.
 */
package com.elvirel.monotarobasket.domain.model

class GooglePlayServiceAvailabilityConfig {
    companion object {
        const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    }
}
