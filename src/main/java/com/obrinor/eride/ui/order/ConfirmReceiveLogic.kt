/*
 * Request step for the confirm-receive proxy: passes the order id to API.LOGIC.confirmReceive.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.core.proxy.API

import io.reactivex.Observable

internal object ConfirmReceiveLogic : (Long) -> Observable<Boolean> {

    override fun invoke(l: Long): Observable<Boolean> {
        return API.LOGIC.confirmReceive(l)
    }
}
