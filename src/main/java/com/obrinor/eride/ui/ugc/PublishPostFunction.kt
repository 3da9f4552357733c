/*
 * Passes the wrapped post detail to API.LOGIC.savePublishPostToDraft and returns that call's
 * Observable<Boolean>, so the result reflects the draft-saving request.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.PublishablePostDetailWrapper

import io.reactivex.Observable

object PublishPostFunction : (PublishablePostDetailWrapper) -> Observable<Boolean> {

    override fun invoke(input: PublishablePostDetailWrapper): Observable<Boolean> {
        return API.LOGIC.savePublishPostToDraft(input)
    }


}
