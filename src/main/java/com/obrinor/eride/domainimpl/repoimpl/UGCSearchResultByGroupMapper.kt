/*
 * Maps a page of post beans from an HTTP result into a list whose element kind depends on the
 * request's type. One mapper is built per request, and callers must check element types because
 * the result is List<Any>.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.DataListPageModel
import com.obrinor.eride.data.apidata.PostItemBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.argument.UGCSearchResultByGroupReq
import com.obrinor.eride.domainimpl.mapToPostItem

import io.reactivex.functions.Function

class UGCSearchResultByGroupMapper(
    private val req: UGCSearchResultByGroupReq
) : Function<HttpResult<DataListPageModel<PostItemBean>>, List<Any>?> {
    override fun apply(result: HttpResult<DataListPageModel<PostItemBean>>): List<Any>? {
        return result.data?.run {
            when (req.type) {
                // Type 2 yields only the posts' image URLs
                2 -> {
                    // Posts with a null imgUrl are dropped, so the list can be shorter than
                    // dataList.
                    this.dataList.mapNotNull { it.imgUrl }
                }
                else -> {
                    // Every other type maps each bean to a PostItem, keeping size and order.
                    this.dataList.map { it.mapToPostItem() }
                }
            }
        }
    }
}
