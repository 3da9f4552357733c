/*
 * Opens the verification page for the id, whatever the sent flag says.
 */
package com.obrinor.eride.ui.auth

class SmsCodeSentHandler(private val callback: LoginFragment.AuthSMSDelegateCallback) : (String, Boolean) -> Unit {
    override fun invoke(id: String, sent: Boolean) {
        callback.gotoVerifySmsCodePage(id)
    }
}
