package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PostType

/**
 * Star, comment and collect counts and states are mutable so lists update in place; comment is an Int, not comment text.
 */
interface IPostItem {
    val id: Long
    val title: String?
    val labels: List<String>?
    val images: List<String>
    val content: String
    var hasStar: Boolean
    var star: Int
    var comment: Int
    var isCollected: Boolean
    var collected: Int
    val publishLocation: String?
    val publishDate: String
    val publisher: PostPublisher
    val publishStatus: PublishStatus
    val type: PostType
}
