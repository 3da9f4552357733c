/*
 * Joins an already extracted comment list with a raw post detail HTTP result, mapping the post
 * bean to domain form with mapToPostDetail.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.NormalPostDetailBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.NormalPostDetailResp
import com.obrinor.eride.domainimpl.mapToPostDetail

import io.reactivex.functions.BiFunction

/**
 * 将评论列表和帖子详情组合，提供给下游一个 NormalPostDetailResp 对象
 */
internal object PostDetailCombiner :
    BiFunction<List<CommentItem>, HttpResult<NormalPostDetailBean>, NormalPostDetailResp> {
    /**
     * When the result has no data, the response still carries the comments and gets null for the
     * post detail instead of failing.
     */
    override fun apply(list: List<CommentItem>, bean: HttpResult<NormalPostDetailBean>) =
        NormalPostDetailResp(list, bean.data?.let(NormalPostDetailBean::mapToPostDetail))
}
