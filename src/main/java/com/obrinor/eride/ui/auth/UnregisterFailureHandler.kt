/*
 * When unregistering fails, shows the error's display message as a toast and tells the view
 * delegate, if present, that verification failed.
 */
package com.obrinor.eride.ui.auth

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil

class UnregisterFailureHandler(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (String, ApiException) -> Unit {

    override fun invoke(data: String, e: ApiException) {
        ToastUtil.showErrorToast(e.displayMessage)
        callback.fragment.viewDelegate?.onSmsCodeVerifyFailed()
    }

}
