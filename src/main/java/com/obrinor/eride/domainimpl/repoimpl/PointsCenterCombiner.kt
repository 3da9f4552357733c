/*
 * Pairs a points info and an activity group list into one PointsCenterResp, as a BiFunction so two
 * sources can be combined.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.PointsActivityGroup
import com.obrinor.eride.domain.model.PointsCenterResp
import com.obrinor.eride.domain.model.PointsInfo

import io.reactivex.functions.BiFunction

/**
 * 积分中心数据整合器，用于将积分数据与积分活动列表数据组合为 PointsCenterResp
 */
internal object PointsCenterCombiner :
    BiFunction<PointsInfo, List<PointsActivityGroup>, PointsCenterResp> {
    /**
     * t1 becomes the first constructor argument and t2 the second; neither is checked.
     */
    override fun apply(
        t1: PointsInfo,
        t2: List<PointsActivityGroup>
    ) = PointsCenterResp(t1, t2)

}
