/*
 * Returns the statistics bean from the HTTP result's data field as-is, with no null default,
 * unlike the emptyInstance fallback in EnergyCenterDataMapper.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.MeStatisticsDataBean
import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

internal object MeStatisticsDataBeanMapper : Function<HttpResult<MeStatisticsDataBean>, MeStatisticsDataBean> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<MeStatisticsDataBean>): MeStatisticsDataBean? {
        return it.data
    }
}
