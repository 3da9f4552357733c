package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.PointsInfo

import io.reactivex.functions.Function

internal object PointsInfoFallback : Function<Throwable, PointsInfo> {
    /**
     * Every error is swallowed without logging and replaced by a new default.
     */
    override fun apply(e: Throwable): PointsInfo = PointsInfo(0, false, 0)
}
