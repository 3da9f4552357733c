/*
 * Converts a paged HTTP result of post beans into a gambit list response, mapping each record with
 * mapToPostItem.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.PostItemBean
import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.NormalGambitListResp
import com.obrinor.eride.domainimpl.mapToPostItem

import io.reactivex.functions.Function

internal object NormalGambitListMapper :
    Function<HttpResult<RecordsPageModel<PostItemBean>>, NormalGambitListResp> {
    override fun apply(r: HttpResult<RecordsPageModel<PostItemBean>>): NormalGambitListResp {
        // Records keep their order; when data or records is null, the response gets an empty list
        // instead.
        val list = r.data?.records?.map(PostItemBean::mapToPostItem) ?: mutableListOf()
        return NormalGambitListResp(list)
    }
}
