/*
 * Unwraps an HTTP result to its PointsInfo payload, returning null when the result has no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PointsInfo

import io.reactivex.functions.Function

internal object PointsInfoExtractor : Function<HttpResult<PointsInfo>, PointsInfo?> {
    override fun apply(it: HttpResult<PointsInfo>): PointsInfo? {
        return it.data
    }
}
