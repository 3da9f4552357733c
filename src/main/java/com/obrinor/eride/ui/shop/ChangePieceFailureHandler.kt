/*
 * Reacts to a failed piece-change request by asking the owning fragment to refresh. The request
 * and the exception are not used.
 */
package com.obrinor.eride.ui.shop

import com.kelin.apiexception.ApiException
import com.obrinor.eride.domain.argument.ChangeSkuReq

class ChangePieceFailureHandler(private val creator: ChangePieceProxyCreator): (ChangeSkuReq, ApiException) -> Unit {
    override fun invoke(changeSkuReq: ChangeSkuReq, exception: ApiException) {
        creator.fragment.refreshData()
    }
}
