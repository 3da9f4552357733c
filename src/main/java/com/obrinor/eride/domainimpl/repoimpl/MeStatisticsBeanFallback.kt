/*
 * Error fallback that discards any Throwable and supplies MeStatisticsDataBean.emptyInstance(), so
 * a failed statistics request still yields a bean.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.MeStatisticsDataBean
import io.reactivex.functions.Function

internal object MeStatisticsBeanFallback : Function<Throwable, MeStatisticsDataBean> {
    @Throws(Exception::class)
    override fun apply(it: Throwable): MeStatisticsDataBean {
        return MeStatisticsDataBean.emptyInstance()
    }
}
