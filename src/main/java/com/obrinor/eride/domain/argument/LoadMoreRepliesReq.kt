/*
 * Pairs a CommentItem with an Int position, both required at construction.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.model.CommentItem

data class LoadMoreRepliesReq(
    val position: Int,
    val comment: CommentItem
)
