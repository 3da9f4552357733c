package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.squareup.moshi.Json

/**
 * 发帖人信息默认实现
 */
data class PostPublisher(
        override val id: Long,
        override val nickName: String?,
        override val avatar: String?,
        @Json(name = "des")
        override val title: String?,
        @Json(name = "forumLabel")
        override val label: PublisherLabel?,
        @Json(name = "isFollowed")
        override var isPositive: Boolean,
        override val isMe: Boolean?
) : IPostPublisher
