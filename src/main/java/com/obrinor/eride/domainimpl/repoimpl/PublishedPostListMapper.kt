/*
 * Converts one page of post beans from an HTTP result into domain post items, keeping the page's
 * order.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.PostItemBean
import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PostItem
import com.obrinor.eride.domainimpl.mapToPostItem

import io.reactivex.functions.Function

object PublishedPostListMapper :
    Function<HttpResult<RecordsPageModel<PostItemBean>>, List<PostItem>?> {
    override fun apply(result: HttpResult<RecordsPageModel<PostItemBean>>): List<PostItem>? {
        // Yields null, not an empty list, when either data or its records is missing.
        return result.data?.records?.map { record ->
            record.mapToPostItem()
        }
    }
}
