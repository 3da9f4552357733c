/*
 * Builds an empty MeStatisticsData whose isSignEnable copies the incoming flag; for example, true
 * yields empty statistics with signing enabled.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.MeStatisticsData
import io.reactivex.functions.Function

internal object MeStatisticsEmptyMapper : Function<Boolean, MeStatisticsData> {
    override fun apply(it: Boolean): MeStatisticsData {
        return MeStatisticsData.emptyInstance().apply { isSignEnable = it }
    }
}
