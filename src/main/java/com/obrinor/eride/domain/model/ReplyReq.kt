/*
 * Carries a reply the user is posting; isForReply goes out under the key commentType and targetId
 * under commentId.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.Expose
import com.squareup.moshi.Json

data class ReplyReq(
    val postId: Long,
    @Expose(deserialize = false, serialize = false)
    val position: Int,
    @Expose(deserialize = false, serialize = false)
    val mainCommentId: Long,
    /**是否为对回复的回复*/
    @Json(name = "commentType")
    val isForReply: Boolean,
    /**评论Id*/
    @Json(name = "commentId")
    val targetId: Long,
    /**内容*/
    val content: String
) {
    /**
     * Leaves out postId but includes the two Expose-marked fields.
     */
    override fun toString(): String {
        return "ReplyReq(position=$position, mainCommentId=$mainCommentId, isForReply=$isForReply, targetId=$targetId, content=$content)"
    }
}
