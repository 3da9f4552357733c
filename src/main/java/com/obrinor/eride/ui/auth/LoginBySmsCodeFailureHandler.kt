/*
 * Handles a failed SMS-code login by showing the error's display message in a toast and telling
 * the view delegate that verification failed.
 */
package com.obrinor.eride.ui.auth

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.argument.MobileSmsCodeReq

class LoginBySmsCodeFailureHandler(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (MobileSmsCodeReq, ApiException) -> Unit {

    override fun invoke(req: MobileSmsCodeReq, e: ApiException) {
        ToastUtil.showErrorToast(e.displayMessage)
        // With a null viewDelegate only the toast appears.
        callback.fragment.viewDelegate?.onSmsCodeVerifyFailed()
    }

}
