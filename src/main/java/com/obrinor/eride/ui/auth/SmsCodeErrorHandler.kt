/*
 * Error code 1 still opens the SMS verification page for the given id. Any other error only shows
 * its display message as a toast.
 */
package com.obrinor.eride.ui.auth

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil

class SmsCodeErrorHandler(private val callback: LoginFragment.AuthSMSDelegateCallback) : (String, ApiException) -> Unit {
    override fun invoke(id: String, e: ApiException) {
        when (e.errCode) {
            1 -> callback.gotoVerifySmsCodePage(id)
            else -> ToastUtil.showErrorToast(e.displayMessage)
        }
    }
}
