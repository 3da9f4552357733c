/*
 * Turns a paged response of post beans into a list of domain PostItem objects.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.PostItemBean
import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PostItem
import com.obrinor.eride.domainimpl.mapToPostItem

import io.reactivex.functions.Function

object CollectedPostListMapper :
    Function<HttpResult<RecordsPageModel<PostItemBean>>, List<PostItem>?> {
    override fun apply(it: HttpResult<RecordsPageModel<PostItemBean>>): List<PostItem>? {
        // Each bean is mapped in order, so the output keeps the page's order and length; null data
        // or null records gives null.
        return it.data?.records?.map { bean ->
            bean.mapToPostItem()
        }
    }
}
