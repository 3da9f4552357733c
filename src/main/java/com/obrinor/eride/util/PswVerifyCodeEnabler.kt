package com.obrinor.eride.util

import android.view.View

/**
 * Receives the code text and its completeness flag, and toggles sureButton.
 */
class PswVerifyCodeEnabler(
    private val sureButton: View
) : (String, Boolean) -> Unit {
    override fun invoke(verifyCode: String, enabled: Boolean) {
        // The code must be complete and must not be "0000".
        sureButton.isEnabled = enabled && verifyCode != "0000"
    }
}
