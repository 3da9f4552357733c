/*
 * Saves a configuration by sending only its saveReq to API.LOGIC.saveOptional, emitting the
 * Boolean result.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarOptionalData
import io.reactivex.Observable

/**
 * 保存选配方案的接口
 */
internal object SaveOptionalRequest : (CarOptionalData) -> Observable<Boolean> {

    override fun invoke(info: CarOptionalData): Observable<Boolean> =
        API.LOGIC.saveOptional(info.saveReq)
}
