/*
 * Stateless singleton that checks a mobile number and SMS code with API.AUTH, emitting a Boolean.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import io.reactivex.Observable

object VerifySmsCodeAction : (MobileSmsCodeReq) -> Observable<Boolean> {

    override fun invoke(req: MobileSmsCodeReq) = API.AUTH.verifySmsCode(req)

}
