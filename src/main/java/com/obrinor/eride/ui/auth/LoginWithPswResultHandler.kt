/*
 * Only RESULT_OK updates the fragment's view delegate with the mobile; nothing happens when that
 * delegate is null.
 */
package com.obrinor.eride.ui.auth

import android.app.Activity

internal class LoginWithPswResultHandler(private val callback: LoginFragment.AuthSMSDelegateCallback) : (Int, String?) -> Unit {
    override fun invoke(resultCode: Int, mobile: String?) {
        if (resultCode == Activity.RESULT_OK) {
            callback.fragment.viewDelegate?.updateMobile(mobile)
        }
    }
}
