/*
 * Moshi-mapped label whose display text and mutable selection flag fulfil SelectableText.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class PersonalLabel(
        @Json(name = "labelName")
        override val showText: String,
        @Json(name = "isSelect")
        override var isSelected: Boolean
) : SelectableText
