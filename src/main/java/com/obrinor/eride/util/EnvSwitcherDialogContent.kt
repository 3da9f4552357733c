/*
 * Builds an environment switcher with one button per EnvConfig.Type entry. Tapping a button sets
 * that environment type, clears API and then dismisses the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.databinding.DialogEnvSwitcherBinding

object EnvSwitcherDialogContent : (DialogEnvSwitcherBinding, Dialog) -> Unit {

    override fun invoke(viewBinding: DialogEnvSwitcherBinding, dialog: Dialog) {
        viewBinding.run {
            val buttons = listOf(
                dialogDev,
                dialogTest,
                dialogRelease,
                dialogPrepare
            )
            // Button i belongs to entry i, so EnvConfig.Type may have at most four entries.
            // Buttons past the entry count keep whatever visibility the layout gives them.
            EnvConfig.Type.entries.forEachIndexed { index, type ->
                val button = buttons[index]
                button.visibility = View.VISIBLE
                button.text = type.alias + "环境"
                button.setOnClickListener {
                    EnvConfig.setEnvType(type)
                    API.clear()
                    dialog.dismiss()
                }

            }
        }
        dialog.show()

    }

}
