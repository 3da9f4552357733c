/*
 * Extends TagModel with background and text colors, both kept as strings.
 */
package com.obrinor.eride.domain.model

interface ColorTagModel : TagModel {
    val bgColor: String
    val textColor: String
}
