/*
 * Replaces any error with a PointsInfo built from fixed arguments, ignoring the error and printing
 * nothing.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.PointsInfo

import io.reactivex.functions.Function

/**
 * 积分中心-获取数据失败时返回默认积分数据
 */
internal object PointsCenterFallback : Function<Throwable, PointsInfo> {
    override fun apply(e: Throwable) = PointsInfo(0, false, 0)
}
