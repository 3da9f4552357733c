/*
 * Passes the buy-again payload of a network response straight through, and returns null when the
 * response has no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.BuyAgainResp
import io.reactivex.functions.Function

internal object BuyAgainMapper : Function<HttpResult<BuyAgainResp?>, BuyAgainResp?> {

    override fun apply(it: HttpResult<BuyAgainResp?>): BuyAgainResp? {
        return it.data
    }

}
