/*
 * Action callback for star requests that passes the request's id and requested state to
 * UGCStateSync.notifyStar; the isSuccess flag is not read.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.ActionParameter
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.ui.ugc.tools.UGCStateSync

internal object OnBindInitStarAction : (ActionParameter, UGCStateReq, Boolean) -> Unit {

    override fun invoke(action: ActionParameter, it: UGCStateReq, isSuccess: Boolean) {
        UGCStateSync.notifyStar(it.id, it.state)
    }
}
