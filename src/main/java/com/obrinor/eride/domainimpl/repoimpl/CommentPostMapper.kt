/*
 * Extracts the comment item from a network response and passes null through when the response
 * carries no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommentItem
import io.reactivex.functions.Function

internal object CommentPostMapper : Function<HttpResult<CommentItem?>, CommentItem?> {

    override fun apply(it: HttpResult<CommentItem?>): CommentItem? {
        return it.data
    }

}
