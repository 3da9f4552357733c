/*
 * Post referenced by a message; Moshi maps three of its properties from differently named JSON
 * fields.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PostType
import com.squareup.moshi.Json

data class MessagePost(
    val id: Long,
    @Json(name = "firstImage") val imageUrl: String?,
    @Json(name = "invitationDetail") val content: String,
    @Json(name = "invitationType") val type: PostType,
)
