/*
 * Builds the cancel-order reason picker inside a dialog the caller has already created. One row is
 * inflated per reason, and the row's tag holds its reason text. In fast mode, tapping a row
 * reports its reason and closes the dialog, and the confirm button is hidden. Otherwise a tap only
 * moves the single check mark and enables the confirm button, which later reads the reason from
 * the checked row's tag. The dialog is shown only after every row and listener is in place.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.forEach
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogCancelOrderReasonSelectorBinding

private class CancelOrderReasonSelectorSetup(
    private val title: String,
    private val reasons: Array<String>,
    private val selectedReason: String,
    private val isFastMode: Boolean,
    private val onSelected: (String) -> Unit
) : (DialogCancelOrderReasonSelectorBinding, Dialog) -> Unit {

    override fun invoke(createDialog: DialogCancelOrderReasonSelectorBinding, dialog: Dialog) {
        with(createDialog) {
            tvTitle.text = title

            val llContainer = llReasonsContainer
            val inflater = LayoutInflater.from(llContainer.context)

            reasons.forEach { reason ->
                val item = inflater.inflate(R.layout.layout_cancel_order_reason_item, llContainer, false)

                item.findViewById<TextView>(R.id.tvCancelOrderReason).text = reason
                // Matching is by text equality. Every reason equal to selectedReason starts
                // checked, and if none matches, no row starts checked.
                item.findViewById<RadioButton>(R.id.rbCheck).isChecked = (reason == selectedReason)

                item.tag = reason
                item.setOnClickListener {
                    if (isFastMode) {
                        // The tag is read rather than the loop variable, but both hold the same
                        // reason text.
                        onSelected(item.tag as String)
                        dialog.dismiss()
                    } else {
                        // Clearing every child of the container keeps exactly one row checked.
                        // This works because the rows added here are the only children, and each
                        // has an rbCheck.
                        llContainer.forEach { child ->
                            child.findViewById<RadioButton>(R.id.rbCheck).isChecked = false
                        }
                        it.findViewById<RadioButton>(R.id.rbCheck).isChecked = true
                        btnSure.isEnabled = true
                    }
                }

                llContainer.addView(item)
            }

            if (isFastMode) {
                btnSure.visibility = View.GONE
            } else {
                btnSure.setOnClickListener {
                    // The first checked row wins. If nothing is checked, selectedTag is null,
                    // onSelected is skipped and the dialog still closes.
                    val selectedTag = llContainer.children.firstNotNullOfOrNull { child ->
                        if (child.findViewById<RadioButton>(R.id.rbCheck).isChecked) {
                            child.tag as? String
                        } else null
                    }
                    selectedTag?.let { onSelected(it) }
                    dialog.dismiss()
                }
                btnSure.visibility = View.VISIBLE
            }

            ivCloseSelector.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }
}
