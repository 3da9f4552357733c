/*
 * Maps a password login request straight to the observable from the auth API's loginByPSW, adding
 * nothing else.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.PswMobileReq
import com.obrinor.eride.domain.model.LoginResult
import io.reactivex.Observable

object PswLoginRequest : (PswMobileReq) -> Observable<LoginResult> {
    override fun invoke(it: PswMobileReq): Observable<LoginResult> = API.AUTH.loginByPSW(it)
}
