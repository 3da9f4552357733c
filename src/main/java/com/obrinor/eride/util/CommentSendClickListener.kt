/*
 * Sends a comment. On click it hides the soft keyboard, dismisses the dialog and passes the edit
 * text's current text to onDone.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.domainimpl.getStringText

internal class CommentSendClickListener(
    private val editText: EditText,
    private val dialog: Dialog,
    private val btnReply: View,
    private val tvTextCounter: TextView,
    private val maxLength: Int,
    private val hint: String,
    private val onDone: (String) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The keyboard is hidden first, while the edit text's window is still showing.
        KeyBordUtil.hideSoftKeyboard(editText)
        dialog.dismiss()
        // The text is read after dismissal; the view keeps its content, so onDone still gets what
        // was typed.
        onDone(editText.getStringText())
    }
}
