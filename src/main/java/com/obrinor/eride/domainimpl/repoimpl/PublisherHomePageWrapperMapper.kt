/*
 * Wraps a page of posts from an HTTP result into the publisher home page wrapper, filling only its
 * post list.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.PostItemBean
import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PublisherHomePageDataWrapper
import com.obrinor.eride.domainimpl.mapToPostItem

import io.reactivex.functions.Function

object PublisherHomePageWrapperMapper :
    Function<HttpResult<RecordsPageModel<PostItemBean>>, PublisherHomePageDataWrapper> {
    /**
     * Missing data or records gives an empty list, so the wrapper is never given a null post list.
     */
    override fun apply(t: HttpResult<RecordsPageModel<PostItemBean>>) =
        PublisherHomePageDataWrapper(postList = t.data?.records?.map { it.mapToPostItem() }
            ?: emptyList())
}
