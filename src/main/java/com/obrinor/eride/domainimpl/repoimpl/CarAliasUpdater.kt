/*
 * When a result arrives, writes the alias for the given car id to the local database, then returns
 * true.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

private class CarAliasUpdater(
    private val carId: Long,
    private val alias: String,
) : Function<HttpResult<Any?>, Boolean> {
    override fun apply(it: HttpResult<Any?>): Boolean {
        // Runs on whichever thread emits the result.
        AppDatabase.eBikeDao.updateAlias(carId, alias)
        return true
    }
}
