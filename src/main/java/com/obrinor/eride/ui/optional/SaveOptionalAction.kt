/*
 * Callable object that sends only the data's saveReq to API.LOGIC.saveOptional and returns its
 * Observable<Boolean> without extra handling.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarOptionalData
import io.reactivex.Observable

/**
 * 此 Action 直接保存选配数据。
 * */

internal object SaveOptionalAction : (CarOptionalData) -> Observable<Boolean>{
    override fun invoke(optionalData: CarOptionalData) =
        API.LOGIC.saveOptional(optionalData.saveReq)
}
