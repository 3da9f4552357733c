package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PostType

/**
 * hasStar and star are the only mutable fields; comment is an Int, not comment text.
 */
interface IPostItem {
    val id: Long
    val title: String?
    val labels: List<String>?
    val images: List<String>
    val content: String
    var hasStar: Boolean
    var star: Int
    val comment: Int
    val publishLocation: String?
    val publishDate: String
    val publisher: PostPublisher
    val publishStatus: PublishStatus
    val type: PostType
}
