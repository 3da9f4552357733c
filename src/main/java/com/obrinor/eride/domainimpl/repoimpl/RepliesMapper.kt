/*
 * Reduces a paged reply response to its records list.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ReplyItem

import io.reactivex.functions.Function

object RepliesMapper : Function<HttpResult<RecordsPageModel<ReplyItem>>, List<ReplyItem>> {
    override fun apply(t: HttpResult<RecordsPageModel<ReplyItem>>): List<ReplyItem> {
        // A missing data or records field becomes an empty list, so callers never receive null
        // here.
        return t.data?.records ?: emptyList()
    }
}
