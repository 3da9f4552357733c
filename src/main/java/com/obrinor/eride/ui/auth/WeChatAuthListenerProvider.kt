/*
 * Each call creates a new WeChatAuthListener bound to this provider's fragment.
 */
package com.obrinor.eride.ui.auth

class WeChatAuthListenerProvider(val fragment: LoginFragment) : () -> WeChatAuthListener {
    override fun invoke(): WeChatAuthListener = WeChatAuthListener(this)
}
