/*
 * Merges a statistics bean with points info into one MeStatisticsData, as an RxJava BiFunction
 * that combines two sources.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.MeStatisticsDataBean
import com.obrinor.eride.domain.model.MeStatisticsData
import com.obrinor.eride.domain.model.PointsInfo
import com.obrinor.eride.domain.toNoNull

import io.reactivex.functions.BiFunction

internal object MeStatisticsCombiner : BiFunction<MeStatisticsDataBean, PointsInfo, MeStatisticsData> {
    override fun apply(t: MeStatisticsDataBean, u: PointsInfo): MeStatisticsData {
        // Each count passes through toNoNull. Published comes from publishCount, followed from
        // focusCount and fans from fansCount, and points is the given PointsInfo unchanged.
        return MeStatisticsData(
            published = t.publishCount.toNoNull(),
            collected = t.collectCount.toNoNull(),
            followed = t.focusCount.toNoNull(),
            fans = t.fansCount.toNoNull(),
            points = u
        )
    }
}
