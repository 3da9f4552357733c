/*
 * Handles a tap on one cancel reason row in one of two modes. Fast mode reports the reason at once
 * and closes the dialog. Otherwise it works as a single-choice list that waits for the sure
 * button, which CancelReasonSureListener then reads.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.obrinor.eride.R

class CancelReasonSelectListener(
    private val iv: View,
    private val reason: String,
    private val group: ViewGroup,
    private val inflater: LayoutInflater,
    private val dialog: Dialog,
    private val btnSure: View,
    private val title: String,
    private val reasons: Array<String>,
    private val selectedReason: String,
    private val isFastMode: Boolean,
    private val onSelected: (String) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // iv's tag must be a String, or the cast throws.
        if (isFastMode) {
            onSelected(iv.tag as String)
            dialog.dismiss()
        } else {
            // Every child of group must contain an R.id.rbCheck button, or the uncheck step fails.
            val count = group.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val child = group.getChildAt(i)
                    val check = child.findViewById<RadioButton>(R.id.rbCheck)
                    check.isChecked = false
                }
            }
            // All rows are unchecked first, so exactly one stays checked, and it is the tapped
            // row.
            v.findViewById<RadioButton>(R.id.rbCheck).isChecked = true
            btnSure.isEnabled = true
        }
    }
}
