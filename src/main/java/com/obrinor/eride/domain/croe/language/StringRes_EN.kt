/*
 * English labels for the same keys; R chooses this set for language en.
 */
package com.obrinor.eride.domain.croe.language

internal class StringRes_EN : StringRes {
    override val all get() = "Any"

    override val men get() = "Men"

    override val women get() = "Women"

    override val unknown get() = "Unknown"

}
