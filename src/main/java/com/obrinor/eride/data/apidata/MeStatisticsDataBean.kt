/*
 * Holds four nullable per-user counters for publishes, collects, focus and fans.
 */
package com.obrinor.eride.data.apidata

data class MeStatisticsDataBean(
        val publishCount: Int?,
        val collectCount: Int?,
        val focusCount: Int?,
        val fansCount: Int?
) {
    companion object {
        fun emptyInstance(): MeStatisticsDataBean {
            // Every count is set to zero rather than null.
            return MeStatisticsDataBean(0, 0, 0, 0)
        }
    }
}
