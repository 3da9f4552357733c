/*
 * Enables confirm only when the code is complete and is not "0000".
 */
package com.obrinor.eride.util

import com.obrinor.eride.databinding.DialogAddPswKeyBinding

internal class AddPswKeyVerifyCodeListener(
    private val binding: DialogAddPswKeyBinding
) : (String, Boolean) -> Unit {
    override fun invoke(verifyCode: String, isComplete: Boolean) {
        binding.btnSure.isEnabled = isComplete && verifyCode != "0000"
    }
}
