package com.obrinor.eride.domain.croe

import java.util.Locale

fun AppFlavors.isChinaFlavor(): Boolean = this == AppFlavors.CHINA

/**
 * Builds "language-country", e.g. Locale("zh","CN") gives "zh-CN"; an empty country gives "zh-".
 */
val Locale.flavor: String
    get() = "${language}-${country}"

/**
 * The product flavors; each brings the locale the app runs in.
 */
enum class AppFlavors(val locale: Locale) {
    CHINA(Locale.SIMPLIFIED_CHINESE);

    companion object {
        /** The flavor whose locale reads as [key] (see [flavor]), or [CHINA]. */
        fun get(key: String): AppFlavors = entries.firstOrNull { it.locale.flavor == key } ?: CHINA

        fun getDefault(): AppFlavors = get("zh-CN")

        fun isChinaFlavor(): Boolean = getDefault().isChinaFlavor()
    }
}
