/*
 * Hosts a deep link may name, looked up by lowercased enum name; unknown names give null.
 */
package com.elvirel.monotarobasket.presentation.common.navigation

enum class DeepLinkHost {
    MoveToHome,
    Basket;

    companion object {
        fun fromLowerCaseName(lowerString: String): DeepLinkHost? {
            DeepLinkHost.values().forEach { if (it.name.lowercase() == lowerString) return it }
            return null
        }
    }
}
