/*
 * On/Off value parsed from a lowercase name; an unknown name makes first() throw.
 */
package com.elvirel.monotarobasket.presentation.common.navigation

enum class SwitchState {
    On,
    Off;

    companion object {
        fun fromLowerCaseName(lowerString: String): SwitchState {
            return SwitchState.values().first { it.name.lowercase() == lowerString }
        }
    }
}
