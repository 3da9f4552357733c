/*
 * Store record whose name is read from the JSON "label" field and also serves as its display text.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class Store(
    override val id: Long,
    @Json(name = "label")
    val name: String,
    val abbreviation: String?,
    val address: String?
) : IdText {

    override val showText: String
        get() = name

}
