/*
 * Request body for posting a comment, whose postId is written to JSON as invitationId.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CommentReq(
    @Json(name = "invitationId") val postId: Long,
    val content: String
)
