/*
 * Turns a UGC like or comment notice into a MessageNotification, mapping JSON names to interface
 * fields and deriving unread state, subtitle and post-detail extras.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.MessageType
import com.squareup.moshi.Json

data class UGCMessage(
    override val id: Long,
    @Json(name = "supportNickName")
    override val title: String,
    @Json(name = "supportAvatar")
    override val avatar: String,
    @Json(name = "ugcCommentContent")
    override val content: String?,
    @Json(name = "messageType")
    val operationType: Int, // 0: Like, 1: Comment
    @Json(name = "relateType")
    val targetType: Int, // 0: UGCPost, 1: Comment
    @Json(name = "messageTime")
    override val time: String,
    @Json(name = "ugcInvitation")
    override val targetPost: MessagePost?,
    val state: Boolean,
    /** The id of the comment or reply that the message is about. */
    val replyId: Long = 0,
    var hasStar: Boolean = false
) : MessageNotification {
    /**
     * Set once from state when the object is built; later changes do not write back to state.
     */
    override var isUnread: Boolean = !state
    /**
     * operationType 1 reads as comment and any other value as like; targetType 0 reads as post and
     * any other value as comment.
     */
    override val subTitle: String
        get() = "${if (operationType == 1) "评论" else "点赞"}了您的${if (targetType == 0) "帖子" else "评论"}"
    override val type: MessageType
        get() = MessageType.UGC
    override val imageUrl: String? = null
    /**
     * Null without targetPost; id and type come from the post inside run.
     */
    override val extras: Map<String, Any>?
        get() = targetPost?.run {
            mapOf(
                "page" to "com.obrinor.eride.PostDetail", "id" to id, "type" to type.code
            )
        }
}
