/*
 * Requests a new SMS code, passing the given string along with the SMS code type that the
 * callback's verify type provides.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import io.reactivex.Observable

class ResendSmsCodeAction(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (String?) -> Observable<Boolean> {

    override fun invoke(data: String?) = API.AUTH.getSmsCode(callback.verifyType.provideSmsCodeType(), data)

}
