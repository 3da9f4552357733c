/*
 * Unwraps smart service info from an HTTP result and, as a side effect, writes its expiry and lost
 * times to the local bike store by IMEI.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.SmartServiceInfo
import com.obrinor.eride.domain.toNoNull

import io.reactivex.functions.Function

object SmartServiceInfoMapper : Function<HttpResult<SmartServiceInfo>, SmartServiceInfo?> {
    override fun apply(result: HttpResult<SmartServiceInfo>): SmartServiceInfo? {
        // Keep the locally stored bike's service dates in sync with the server
        return result.data?.apply {
            // Runs only for non-null data and on the thread that calls apply; apply then returns
            // the same info object.
            AppDatabase.eBikeDao.updateExpireDate(
                imei,
                expireTime.toNoNull(),
                lostTime.toNoNull()
            )
        }
    }
}
