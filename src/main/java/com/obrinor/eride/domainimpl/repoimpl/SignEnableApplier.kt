/*
 * Sets isSignEnable on the given statistics from the Boolean and returns that same object, changed
 * in place rather than copied.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.MeStatisticsData

import io.reactivex.functions.BiFunction

internal object SignEnableApplier : BiFunction<MeStatisticsData, Boolean, MeStatisticsData> {
    override fun apply(t: MeStatisticsData, u: Boolean): MeStatisticsData {
        return t.apply { this.isSignEnable = u }
    }
}
