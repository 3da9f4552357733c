/*
 * Deferred action that, when invoked, asks the handler's fragment to force a buy-again for the
 * captured request.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.domain.argument.BuyAgainReq

internal class BuyAgainForceLambda(private val resultHandler: BuyAgainResultHandler, private val id: BuyAgainReq) : () -> Unit {

    override fun invoke() {
        resultHandler.fragment.onForceBuyAgain(id)
    }

}
