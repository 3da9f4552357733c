/*
 * Localized labels for an "all" choice and for the gender values.
 */
package com.obrinor.eride.domain.croe.language

interface StringRes {
    val all: String
    val men: String
    val women: String
    val unknown: String
}
