/*
 * Adds a mutable selection flag to an IdText, and reads id and showText straight from that IdText.
 */
package com.obrinor.eride.domain.model

data class SelectableTextImpl(val content: IdText,override var isSelected: Boolean=false):SelectableIdText{
    override val id: Long
        get() = content.id
    override val showText: String
        get() = content.showText
}
