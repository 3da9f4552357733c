/*
 * Binds a phone number to a WeChat login once its SMS code is entered, and returns the login
 * result as an Observable.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.model.LoginResult
import io.reactivex.Observable

class BindPhoneNumberAction(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (MobileSmsCodeReq) -> Observable<LoginResult> {

    /**
     * The fragment's extra must hold a WeiChatLoginReq, or this cast throws ClassCastException.
     */
    override fun invoke(req: MobileSmsCodeReq) = API.AUTH.bindPhoneNumber(req, callback.fragment.extra as WeiChatLoginReq)

}
