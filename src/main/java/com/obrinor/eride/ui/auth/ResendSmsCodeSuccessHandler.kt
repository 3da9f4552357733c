/*
 * On a successful resend, shows a sent-success toast and notifies the view delegate, if any, that
 * the code was resent.
 */
package com.obrinor.eride.ui.auth

import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R

class ResendSmsCodeSuccessHandler(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (String?, Boolean) -> Unit {

    override fun invoke(data: String?, result: Boolean) {
        ToastUtil.showSuccessToast(R.string.sent_success)
        callback.fragment.viewDelegate?.onSmsCodeResent()
    }

}
