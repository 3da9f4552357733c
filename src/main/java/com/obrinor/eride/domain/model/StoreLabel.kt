/*
 * Exposes a text and colour pair as an unmarked colour tag.
 */
package com.obrinor.eride.domain.model

data class StoreLabel(
    val text: String,
    val color: String
) : ColorTagModel {

    override var isSelected = false

    override val textColor: String
        get() = color

    /**
     * Every "#" becomes "#0A", so "#FF0000" yields "#0AFF0000".
     */
    override val bgColor: String
        get() = color.replace("#", "#0A")

    override val showText: String
        get() = text

    override val showMarker: Boolean = false
}
