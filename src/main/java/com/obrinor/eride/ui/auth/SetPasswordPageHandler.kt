/*
 * Once the SMS code is accepted, opens the set-password page with the request's mobile number and
 * code, then closes the current activity.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.argument.MobileSmsCodeReq

class SetPasswordPageHandler(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (MobileSmsCodeReq, Boolean) -> Unit {

    override fun invoke(req: MobileSmsCodeReq, data: Boolean) {
        Navigator.jumpToSetPswPage(callback.fragment.requireActivity(), req.mobile, req.code)
        callback.fragment.finishActivity()
    }

}
