/*
 * Sets up a comment input dialog. It focuses the text field, opens the keyboard shortly
 * afterwards, limits input to maxLength and keeps a "typed/max" counter in step with the text.
 * Reply hides the keyboard, closes the dialog and passes the field's current text to onDone.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.text.InputFilter
import androidx.core.widget.doAfterTextChanged
import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.databinding.DialogCommonCommentBinding
import com.obrinor.eride.domainimpl.getStringText

private class CommentDialogSetup(
    private val maxLength: Int,
    private val hint: String,
    private val onDone: (String) -> Unit
) : (DialogCommonCommentBinding, Dialog) -> Unit {

    override fun invoke(createDialog: DialogCommonCommentBinding, dialog: Dialog) {
        with(createDialog) {
            tvTextCounter.text = "0/$maxLength"

            etCommentContent.apply {
                requestFocus()
                postDelayed({ KeyBordUtil.showSoftKeyboard(this) }, 100L)
                
                setHint(this@CommentDialogSetup.hint)
                // The length filter is appended to the field's existing filters rather than
                // replacing them. For example, with maxLength 200, typing stops at 200 characters
                // and the counter reads "200/200".
                filters = filters + InputFilter.LengthFilter(maxLength)
                doAfterTextChanged {
                    val strText = it?.run(CharSequence::toString).orEmpty()
                    // Reply is enabled only while the text is non-empty, so onDone is never
                    // reached from an empty field by this button.
                    btnReply.isEnabled = strText.isNotEmpty()
                    tvTextCounter.text = "${strText.length}/$maxLength"
                }
            }

            btnReply.setOnClickListener {
                KeyBordUtil.hideSoftKeyboard(etCommentContent)
                dialog.dismiss()

                onDone(createDialog.etCommentContent.getStringText())
            }

            dialog.show()
        }
    }
}
