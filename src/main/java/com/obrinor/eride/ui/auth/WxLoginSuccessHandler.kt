/*
 * After the SMS step of a WeChat login succeeds, routes onward from the hosting activity with the
 * login result tagged as a WeChat sign-in.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.model.LoginResult
import com.obrinor.eride.modeltype.AppSignInType

class WxLoginSuccessHandler(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (MobileSmsCodeReq, LoginResult) -> Unit {

    override fun invoke(req: MobileSmsCodeReq, data: LoginResult) {
        // Unlike the phone login handler, this does not finish the activity afterwards.
        Navigator.jumpByLoginSuccess(callback.fragment.requireActivity(), data, AppSignInType.WX)
    }

}
