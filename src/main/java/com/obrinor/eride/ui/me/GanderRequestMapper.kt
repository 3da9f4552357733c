/*
 * Turns a field-name and gender pair into a profile update call, sending the gender's code rather
 * than the enum value.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.Gander
import io.reactivex.Observable

/**
 * 将性别修改请求映射为接口调用。
 */
object GanderRequestMapper : (Pair<String, Gander>) -> Observable<Boolean> {
    override fun invoke(requestData: Pair<String, Gander>): Observable<Boolean> {
        return API.AUTH.updateProfileTestField(requestData.first, requestData.second.code)
    }
}
