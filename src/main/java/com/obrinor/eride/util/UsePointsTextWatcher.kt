/*
 * Checks the points amount as the user types, and shows an error tip and disables the confirm
 * button when the amount is over the user's balance or over the allowed maximum.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.anyToLong

class UsePointsTextWatcher(
        private val dialog: Dialog,
        private val tvErrorTip: TextView,
        private val confirmButton: View,
        private val myCount: Long,
        private val initCount: Long?,
        private val maxCount: Long,
        private val done: (Long) -> Unit
) : TextWatcher {
    override fun afterTextChanged(eidtable: Editable?) {
        // Empty or unparsable text counts as 0, which passes both checks unless myCount or
        // maxCount is negative.
        val editCount = eidtable.anyToLong() ?: 0L
        when {
            // The balance is checked first, so an amount over both limits shows the insufficient
            // tip: with balance 50, max 100 and input 120, the tip reports insufficient points,
            // not the maximum.
            editCount > myCount -> {
                tvErrorTip.setText(R.string.you_points_insufficient)
                confirmButton.isEnabled = false
            }
            editCount > maxCount -> {
                tvErrorTip.text = dialog.getString(R.string.you_input_points_over_max_d, maxCount)
                confirmButton.isEnabled = false
            }
            else -> {
                // Only this branch clears the tip and re-enables confirm, so a valid edit undoes
                // an earlier error.
                tvErrorTip.text = null
                confirmButton.isEnabled = true
            }
        }
    }

    /**
     * The other TextWatcher callbacks do nothing, so checking runs only after the edit is applied.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
