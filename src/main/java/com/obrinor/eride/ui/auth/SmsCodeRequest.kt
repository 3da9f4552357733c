/*
 * Requests an SMS code for the trimmed mobile number, with the code type taken from the callback's
 * current login type.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import io.reactivex.Observable

class SmsCodeRequest(private val callback: LoginFragment.AuthSMSDelegateCallback) : (String) -> Observable<Boolean> {
    override fun invoke(mobile: String): Observable<Boolean> =
            API.AUTH.getSmsCode(callback.loginType.provideSmsCodeType(), mobile.trim())
}
