/*
 * Turns a car-binding response into a result holding the draw activity id and the mapped car, and
 * mirrors it locally. Existing cars are marked non-default, the new car is stored, and the user's
 * real name is set from the request. A response without data returns null and writes nothing.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.EBikeBeanInfo
import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.argument.BindCarReq
import com.obrinor.eride.domain.model.BindCarResult
import com.obrinor.eride.domainimpl.mapToEBikeCar
import com.obrinor.eride.domainimpl.mapToEBikeEntity
import io.reactivex.functions.Function

/**
 * 网络请求->领取车辆
 *
 * @param req 领取车辆的请求参数
 */
internal class BindCarMapper(private val req: BindCarReq) : Function<HttpResult<EBikeBeanInfo>, BindCarResult?> {

    override fun apply(it: HttpResult<EBikeBeanInfo>): BindCarResult? {
        val data = it.data
        return if (data != null) {
            val activeId = data.drawActivityId
            val info = data.mapToEBikeCar()
            //将原有车辆设为非默认，再保存新车辆
            with(AppDatabase.eBikeDao) {
                // This must run before the insert, or the newly bound car would be reset too.
                setAllToNotDefault()
                insert(info.mapToEBikeEntity())
            }
            AppDatabase.userDao.updateRealName(req.realName)
            return BindCarResult(activeId, info)
        } else {
            null
        }
    }
}
