/*
 * Action callback for collect requests that passes the request's id and requested state to
 * UGCStateSync.notifyCollect; the isSuccess flag is not read.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.ActionParameter
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.ui.ugc.tools.UGCStateSync

internal object OnBindInitCollectAction : (ActionParameter, UGCStateReq, Boolean) -> Unit {

    override fun invoke(action: ActionParameter, it: UGCStateReq, isSuccess: Boolean) {
        UGCStateSync.notifyCollect(it.id, it.state)
    }
}
