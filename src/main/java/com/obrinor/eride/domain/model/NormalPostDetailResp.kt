/*
 * Pairs a post's comment list with its detail, which may be absent and defaults to null.
 */
package com.obrinor.eride.domain.model

data class NormalPostDetailResp(
    val comments: List<CommentItem>,
    val detail: NormalPostDetailData? = null,
)
