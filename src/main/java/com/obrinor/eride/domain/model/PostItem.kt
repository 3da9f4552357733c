package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PostType

/**
 * 帖子默认实现
 */
data class PostItem(
        override val id: Long,
        override val type: PostType,
        override val publisher: PostPublisher,
        override val title: String?,
        override val content: String,
        override val labels: List<String>?,
        override val images: List<String>,
        override val publishDate: String,
        override val publishLocation: String?,
        override var comment: Int,
        override var star: Int,
        override var hasStar: Boolean,
        override val publishStatus: PublishStatus,
        override var isCollected: Boolean = false,
        override var collected: Int = 0
) : IPostItem
