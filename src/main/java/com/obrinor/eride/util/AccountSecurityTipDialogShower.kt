/*
 * Shows the account security tip over the top activity as a non-cancelable bottom dialog, with the
 * content class doing the binding.
 */
package com.obrinor.eride.util

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.kelin.uikit.tools.DialogHelper
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.DialogErrorHintBinding

/**
 * 在栈顶页面底部弹出账号安全提示弹框。
 */
class AccountSecurityTipDialogShower(
    private val message: String,
    private val buttonText: String
) : () -> Unit {

    override fun invoke() {
        // With no top activity, or a destroyed one, it returns before setting the showing flag, so
        // the flag stays false.
        val activity = AppModule.stackTopActivity() ?: return
        if (activity.isDestroyed) return

        // Set before the dialog is built; only the content's dismiss listener sets it back to
        // false.
        StyleHelper.isAccountSecurityTipShowing = true
        val binding = DialogErrorHintBinding::class
        DialogHelper.Builder(activity, binding)
            .setStyle(R.style.CommonWidgetDialog_BottomAnim)
            .setCancelable(false)
            .setSize(MATCH_PARENT, WRAP_CONTENT)
            .setGravity(Gravity.BOTTOM)
            .createDialog(AccountSecurityTipDialogContent(message, buttonText))
    }
}
