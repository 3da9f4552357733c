/*
 * Stateless singleton that turns a mobile number and SMS code into a login request, emitting the
 * LoginResult from API.AUTH.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.model.LoginResult
import io.reactivex.Observable

object LoginBySmsCodeAction : (MobileSmsCodeReq) -> Observable<LoginResult> {

    override fun invoke(req: MobileSmsCodeReq) = API.AUTH.loginBySmsCode(req)

}
