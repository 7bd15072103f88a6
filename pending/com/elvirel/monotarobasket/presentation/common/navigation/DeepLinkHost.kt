package com.elvirel.monotarobasket.presentation.common.navigation

enum class DeepLinkHost {
    MoveToHome,
    Basket;

    companion object {
        fun fromLowerCaseName(lowerString: String): DeepLinkHost? {
            DeepLinkHost.values().forEach { if (it.name.toLowerCase() == lowerString) return it }
            return null
        }
    }
}
