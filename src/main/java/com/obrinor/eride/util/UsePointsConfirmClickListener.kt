/*
 * Confirm handler for the points dialog: it passes the typed amount to the callback, or 0 when the
 * text gives no number, and then closes the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.obrinor.eride.domain.anyToLong

class UsePointsConfirmClickListener(
        private val dialog: Dialog,
        private val etCount: EditText,
        private val myCount: Long,
        private val initCount: Long?,
        private val maxCount: Long,
        private val done: (Long) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        done((etCount.text.anyToLong() ?: 0))
        dialog.dismiss()
    }

}
