/*
 * Returns the activity group list carried by an HTTP result as the same reference, or null when
 * the result has no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PointsActivityGroup

import io.reactivex.functions.Function

/**
 * 从积分中心返回的数据中获取原始积分活动列表数据
 */
internal object PointsActivityGroupsExtractor :
    Function<HttpResult<List<PointsActivityGroup>>, List<PointsActivityGroup>?> {
    override fun apply(r: HttpResult<List<PointsActivityGroup>>) = r.data
}
