package com.obrinor.eride.domain.croe

import java.util.Locale

fun AppFlavors.isChinaFlavor(): Boolean = this == AppFlavors.CHINA

/**
 * Builds "language-country", e.g. Locale("zh","CN") gives "zh-CN"; an empty country gives "zh-".
 */
val Locale.flavor: String
    get() = "${language}-${country}"
