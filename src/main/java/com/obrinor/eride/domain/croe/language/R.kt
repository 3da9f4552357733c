/*
 * Picks the localized string set only once, on the first read of string, using the locale passed
 * to initByLocale. initByLocale must therefore run first; later calls change nothing.
 */
package com.obrinor.eride.domain.croe.language

import java.util.Locale

/** 获取当前语言下的字符串资源 **/
interface R {
    companion object {
        private var locale: Locale? = null
        /**
         * For example, a locale of en-US has language en and gives StringRes_EN. A null locale, or
         * a language that is not listed such as fr, gives StringResDefault.
         */
        val string: StringRes by lazy {
            val locale = this.locale
            when {
                locale == null -> StringResDefault()
                locale.language == "en" -> StringRes_EN()
                locale.language == "zh" -> StringRes_ZH()
                else -> StringResDefault()
            }
        }

        fun initByLocale(locale: Locale) {
            this.locale = locale
        }
    }
}
