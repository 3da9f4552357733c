/*
 * Tag tab decoded from JSON, holding a tag name and its post list.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SubjectTab(
    @Json(name = "tagName")
    val name: String,
    @Json(name = "invitationList")
    val postList: List<SubjectPostItem>
) : Selectable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    override var isSelected: Boolean = false
}
