/*
 * Fills the account security dialog with a fixed title, the given message and a single confirm
 * button, then shows it. Dismissing it clears the StyleHelper showing flag, closes activities by
 * flavor and opens the auth screen.
 */
package com.obrinor.eride.util

import android.app.Dialog
import androidx.core.view.isVisible
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.DialogErrorHintBinding
import com.obrinor.eride.domain.croe.FlavorCore

internal class AccountSecurityTipDialogContent(
    private val message: String,
    private val buttonText: String
) : (DialogErrorHintBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogErrorHintBinding, dialog: Dialog) {
        binding.tvTitle.text = binding.getString(R.string.security_tip)
        binding.tvMsg.setText(message)
        // The spacer shows only when both the title and the message are visible.
        binding.vTitleMsgSpace.isVisible = binding.tvTitle.isVisible && binding.tvMsg.isVisible
        binding.btnNegative.isVisible = false
        binding.btnPositive.setText(buttonText)
        binding.btnPositive.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener {
            StyleHelper.isAccountSecurityTipShowing = false
            // On the CN flavor, only activities passing the filter close, so MainActivity stays;
            // otherwise every activity closes.
            if (FlavorCore.isCN) AppModule.activities.filter(AccountSecurityTipActivityFilter).forEach { it.finish() }
            else AppModule.finishAllActivities()
            // Falls back to the application context when no activity is left on the stack.
            Navigator.jumpToAuth(AppModule.stackTopActivity() ?: AppModule.context)
        }

        dialog.show()
    }
}
