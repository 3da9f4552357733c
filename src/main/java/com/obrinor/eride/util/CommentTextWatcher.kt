/*
 * Keeps the comment dialog's send button and character counter in step with the text after every
 * edit.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

class CommentTextWatcher(
    private val dialog: Dialog,
    private val btnReply: View,
    private val tvTextCounter: TextView,
    private val maxLength: Int,
    private val hint: String,
    private val onDone: (String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // A null editable counts as zero characters, which disables the button and shows, with
        // maxLength 200, "0/200".
        val textLength = s?.length ?: 0
        btnReply.setEnabled(textLength > 0)
        // The counter only reports the length and does not limit input.
        tvTextCounter.text ="$textLength/$maxLength"
    }
}
