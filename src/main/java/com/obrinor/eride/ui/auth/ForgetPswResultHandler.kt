/*
 * On RESULT_OK, passes the returned mobile number, possibly null, to the login fragment's view
 * delegate when present.
 */
package com.obrinor.eride.ui.auth

import android.app.Activity

internal class ForgetPswResultHandler(private val callback: LoginFragment.AuthSMSDelegateCallback) : (Int, String?) -> Unit {
    override fun invoke(resultCode: Int, mobile: String?) {
        if (resultCode == Activity.RESULT_OK) {
            callback.fragment.viewDelegate?.updateMobile(mobile)
        }
    }
}
