/*
 * After the unregister request succeeds, returns to the main screen with an
 * UnregisterApplyingRouter, whatever the Boolean result is.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.Navigator
import com.obrinor.eride.router.UnregisterApplyingRouter

class UnregisterSuccessHandler(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (String, Boolean) -> Unit {

    override fun invoke(data: String, result: Boolean) {
        Navigator.jumpToMain(callback.fragment.requireActivity(), UnregisterApplyingRouter())
    }

}
