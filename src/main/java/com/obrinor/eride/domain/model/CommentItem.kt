/*
 * Maps one comment and its reply list from JSON onto IComment, with @Json renaming server fields;
 * the like count, like status and reply count are mutable, unlike the rest.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.squareup.moshi.Json

data class CommentItem(
    @Json(name = "id") override val commentId: Long,
    @Json(name = "consumerId") override val commenterId: Long,
    @Json(name = "nickName") override val commenterNickName: String,
    @Json(name = "avatar") override val commenterAvatar: String,
    @Json(name = "forumLabel") override val label: PublisherLabel,
    @Json(name = "praseCount") override var star: Int,
    @Json(name = "praseStatus") override var hasStar: Boolean,
    @Json(name = "commentDate") override val commentTime: String,
    override val content: String,
    @Json(name = "commentReplyCount") var replyCount: Int,
    @Json(name = "commentReplyList") val replyList: List<ReplyItem>
) : IComment, Selectable {
    /**
     * Declared in the body, so it starts false, is no constructor parameter, and is left out of
     * equals, hashCode, copy and toString.
     */
    override var isSelected: Boolean = false
}
