/*
 * Request step for the buy-again proxy: each BuyAgainReq goes straight to API.LOGIC.buyAgain, and
 * its Observable is returned unchanged.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.BuyAgainReq
import com.obrinor.eride.domain.model.BuyAgainResp

import io.reactivex.Observable

internal object BuyAgainRequestLogic : (BuyAgainReq) -> Observable<BuyAgainResp> {

    override fun invoke(it: BuyAgainReq): Observable<BuyAgainResp> {
        return API.LOGIC.buyAgain(it)
    }
}
