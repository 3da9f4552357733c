/*
 * Saves an optional configuration by sending the data's saveReq to API.LOGIC.saveOptional and
 * returns the Observable of its Boolean result.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarOptionalData

import io.reactivex.Observable

/**
 * <pre>
 *     desc   : 保存选配信息业务。
 * </pre>
 */
internal object SaveOptionalCall : (CarOptionalData) -> Observable<Boolean> {
    override fun invoke(it: CarOptionalData): Observable<Boolean> = API.LOGIC.saveOptional(it.saveReq)
}
