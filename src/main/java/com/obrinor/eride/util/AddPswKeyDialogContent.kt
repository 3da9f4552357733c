/*
 * Wires the add-password-key dialog: cancel dismisses, the code input toggles confirm through the
 * listener, and confirm hands the entered code to onSure.
 */
package com.obrinor.eride.util

import android.app.Dialog
import com.obrinor.eride.databinding.DialogAddPswKeyBinding

/**
 * 添加按键密码的弹窗
 */
internal class AddPswKeyDialogContent(
    private val onSure: (String) -> Unit
) : (DialogAddPswKeyBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogAddPswKeyBinding, dialog: Dialog) {
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.vcPsw.setOnVerifyCodeChangedListener(AddPswKeyVerifyCodeListener(binding))
        binding.btnSure.setOnClickListener { _ ->
            binding.vcPsw.editContent?.run {
                dialog.dismiss()
                onSure.invoke(this)
            }
        }
        dialog.show()
    }
}
