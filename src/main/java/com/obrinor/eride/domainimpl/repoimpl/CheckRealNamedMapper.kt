/*
 * Turns a real-name check response into a boolean and stores it on the local car record that
 * matches the iotId.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.toNoNull
import io.reactivex.functions.Function

/**
 * 网络请求->检查未实名车辆是否通过实名
 *
 * @param iotId 待检查的车辆iotId
 */
internal class CheckRealNamedMapper(private val iotId: String) : Function<HttpResult<Int>, Boolean> {

    override fun apply(it: HttpResult<Int>): Boolean {
        // Only a value of 1 means real-named, and anything else gives false.
        val isRealNamed = it.data.toNoNull() == 1
        //同步本地数据库
        AppDatabase.eBikeDao.updateIotCardRealNameStatus(isRealNamed, iotId)
        return isRealNamed
    }
}
