/*
 * Fills a confirm dialog from its view binding and then shows it. The title and message views hide
 * when their text is blank, and the negative button appears only when it has text. Both buttons
 * dismiss the dialog before reporting through dismissListener: true for the positive button, false
 * for the negative one.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.view.isVisible
import com.obrinor.eride.databinding.DialogErrorHintBinding

class ConfirmDialogContent(
    private val btnPositiveText: String,
    private val context: Activity,
    private val title: CharSequence?,
    private val msg: CharSequence?,
    private val btnNegativeText: String?,
    private val dismissListener: ((Boolean) -> Unit)?
) : (DialogErrorHintBinding, Dialog) -> Unit {

    override fun invoke(viewBinding: DialogErrorHintBinding, dialog: Dialog) {
        viewBinding.tvTitle.apply {
            text = title
            isVisible = !title.isNullOrBlank()
        }
        viewBinding.tvMsg.apply {
            text = msg
            isVisible = !msg.isNullOrBlank()
        }
        // The spacer between title and message shows only when both are visible, because with one
        // of them hidden there is nothing to separate.
        viewBinding.vTitleMsgSpace.isVisible =
            viewBinding.tvTitle.isVisible && viewBinding.tvMsg.isVisible
        viewBinding.btnNegative.apply {
            if (btnNegativeText.isNullOrBlank().not()) {
                text = btnNegativeText
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        viewBinding.btnPositive.text = btnPositiveText

        viewBinding.btnNegative.setOnClickListener {
            dialog.dismiss()
            dismissListener?.invoke(false)
        }
        viewBinding.btnPositive.setOnClickListener {
            dialog.dismiss()
            dismissListener?.invoke(true)
        }

        // Nothing is shown once the activity is destroyed. The listeners are still wired in that
        // case, but dismissListener can never fire because no button can be tapped.
        if (context.isDestroyed.not()) dialog.show()
    }

}
