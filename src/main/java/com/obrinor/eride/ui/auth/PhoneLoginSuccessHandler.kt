/*
 * After a successful SMS login, routes onward from the hosting activity with the login result
 * tagged as a phone sign-in, then closes that activity.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.model.LoginResult
import com.obrinor.eride.modeltype.AppSignInType

class PhoneLoginSuccessHandler(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (MobileSmsCodeReq, LoginResult) -> Unit {

    override fun invoke(req: MobileSmsCodeReq, data: LoginResult) {
        Navigator.jumpByLoginSuccess(callback.fragment.requireActivity(), data, AppSignInType.PHONE)
        // Comes after navigation, which needs an attached fragment because requireActivity throws
        // otherwise.
        callback.fragment.finishActivity()
    }

}
