/*
 * Builds a star request aimed at either a comment or a reply. The private constructor means only
 * the two factories create it, and each sets one id and leaves the other null. Moshi sends replyId
 * as commentReplyId and state as type.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.Expose
import com.squareup.moshi.Json

class CommentStarReq private constructor(
    @Expose(serialize = false, deserialize = false)
    val position: Int,
    val commentId: Long?,
    @Json(name = "commentReplyId")
    val replyId: Long?,
    @Json(name = "type")
    val state: Boolean
) {
    companion object {
        fun createForComment(position: Int, commentId: Long, state: Boolean): CommentStarReq =
            CommentStarReq(position, commentId, null, state)

        fun createForReply(position: Int, replyId: Long, state: Boolean): CommentStarReq =
            CommentStarReq(position, null, replyId, state)
    }
}
