/*
 * Replaces any error with PointsInfo(0, false, 0), building a new instance on each call.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.PointsInfo

import io.reactivex.functions.Function

internal object PointsInfoFallback : Function<Throwable, PointsInfo> {
    override fun apply(it: Throwable): PointsInfo {
        return PointsInfo(0, false, 0)
    }
}
