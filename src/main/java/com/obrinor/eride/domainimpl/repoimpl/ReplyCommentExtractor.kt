/*
 * Returns the reply item carried in an HTTP result's data, or null when the result has none.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ReplyItem
import io.reactivex.functions.Function

private object ReplyCommentExtractor : Function<HttpResult<ReplyItem>, ReplyItem?> {
    override fun apply(it: HttpResult<ReplyItem>): ReplyItem? = it.data
}
