/*
 * Turns a paged HTTP result into a mutable list of its comment records.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommentItem

import io.reactivex.functions.Function

/**
 * 评论列表提取器，用于提取评论列表，否则返回空列表
 */
internal object CommentListExtractor :
    Function<HttpResult<RecordsPageModel<CommentItem>>, MutableList<CommentItem>> {
    /**
     * A missing data or records field gives a new empty list, so the result is never null.
     */
    override fun apply(r: HttpResult<RecordsPageModel<CommentItem>>) = r.data?.records?.toMutableList() ?: mutableListOf()
}
