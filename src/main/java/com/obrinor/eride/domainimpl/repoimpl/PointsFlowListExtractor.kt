/*
 * Reads the points flow records from a paged HTTP result and returns them as is; if data or
 * records is null, the result is null, not an empty list.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PointsFlowItem

import io.reactivex.functions.Function

/**
 * 从 HttpResult 中获取 记录数据 的列表
 */
internal object PointsFlowListExtractor :
    Function<HttpResult<RecordsPageModel<PointsFlowItem>>, List<PointsFlowItem>?> {
    override fun apply(r: HttpResult<RecordsPageModel<PointsFlowItem>>) = r.data?.records
}
