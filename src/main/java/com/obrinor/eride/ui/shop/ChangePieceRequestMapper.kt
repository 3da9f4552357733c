/*
 * Turns a ChangeSkuReq into the changeSKU call on API.LOGIC and passes the request through
 * unchanged.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ChangeSkuReq

import io.reactivex.Observable

object ChangePieceRequestMapper: (ChangeSkuReq) -> Observable<Boolean> {
    override fun invoke(changeSkuReq: ChangeSkuReq): Observable<Boolean> = API.LOGIC.changeSKU(changeSkuReq)
}
