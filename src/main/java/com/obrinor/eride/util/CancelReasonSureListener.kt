/*
 * Reads the cancel reason chosen in the list after the sure button is tapped. It checks each row's
 * rbCheck button and the row's tag. It reports the reason when one is found, and always closes the
 * dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.obrinor.eride.R

class CancelReasonSureListener(
    private val group: ViewGroup,
    private val dialog: Dialog,
    private val btnSure: View,
    private val title: String,
    private val reasons: Array<String>,
    private val selectedReason: String,
    private val isFastMode: Boolean,
    private val onSelected: (String) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tag of the first checked child that holds a String is the chosen reason.
        val reason = run {
            val count = group.childCount
            for (i in 0 until count) {
                val child = group.getChildAt(i)
                // A checked row whose tag is missing or not a String is skipped, and the search
                // goes on.
                val checked = if (child.findViewById<RadioButton>(R.id.rbCheck).isChecked) {
                    child.tag as? String
                } else null
                if (checked != null) return@run checked
            }
            null
        }
        // If no row qualifies, the callback is not invoked, but the dialog still closes.
        reason?.let(onSelected)
        dialog.dismiss()
    }

}
