/*
 * Models one reply under a comment as Moshi reads it from JSON, with each @Json name mapping a
 * server key onto a property. Through IComment it shares the commenter, label, like and content
 * fields with other comment types. It adds the id, nickname and avatar of the commenter being
 * replied to, and a flag for whether the target is itself a reply.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.squareup.moshi.Json

/**
 * star and hasStar are var, so a like toggle can change the count and status on this object in
 * place.
 */
data class ReplyItem(
    //回复Id
    @Json(name = "id") val replyId: Long,
    //评论Id
    override val commentId: Long,
    //评论人Id
    @Json(name = "consumerId") override val commenterId: Long,
    //评论人昵称
    @Json(name = "nickName") override val commenterNickName: String,
    //评论人头像
    @Json(name = "avatar") override val commenterAvatar: String,
    //标签
    @Json(name = "forumLabel") override val label: PublisherLabel,
    //点赞数
    @Json(name = "praseCount") override var star: Int,
    //是否已点赞
    @Json(name = "praseStatus") override var hasStar: Boolean,
    //评论时间
    @Json(name = "commentDate") override val commentTime: String,
    //评论内容
    override val content: String,
    //回复目标评论人Id
    @Json(name = "replyConsumerId") val targetCommenterId: Long,
    //回复目标评论人昵称
    @Json(name = "replyNickName") val targetCommenterNickName: String,
    //回复目标评论人头像
    @Json(name = "replyAvatar") val targetCommenterAvatar: String,
    //是否为对回复的回复
    val isForReply: Boolean,
) : IComment {
    /**
     * Prints all fourteen properties, including the reply target.
     */
    override fun toString(): String {
        return "ReplyItem(replyId=$replyId, commentId=$commentId, commenterId=$commenterId, commenterNickName=$commenterNickName, commenterAvatar=$commenterAvatar, label=$label, star=$star, hasStar=$hasStar, commentTime=$commentTime, content=$content, targetCommenterId=$targetCommenterId, targetCommenterNickName=$targetCommenterNickName, targetCommenterAvatar=$targetCommenterAvatar, isForReply=$isForReply)"
    }
}
