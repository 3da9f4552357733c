/*
 * Wraps a comment list in a post detail response built from that list only, unlike
 * PostDetailCombiner, which also passes mapped post data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.NormalPostDetailResp

import io.reactivex.functions.Function

internal object CommentsOnlyResp : Function<List<CommentItem>, NormalPostDetailResp> {
    override fun apply(list: List<CommentItem>): NormalPostDetailResp {
        return NormalPostDetailResp(list)
    }

}
