/*
 * On success, refreshes the creator's fragment whatever the Boolean result is, so a false reply
 * also triggers a refresh.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.argument.ChangeSkuReq

class ChangePieceSuccessHandler(private val creator: ChangePieceProxyCreator): (ChangeSkuReq, Boolean) -> Unit {
    override fun invoke(changeSkuReq: ChangeSkuReq, result: Boolean) {
        creator.fragment.refreshData()
    }
}
