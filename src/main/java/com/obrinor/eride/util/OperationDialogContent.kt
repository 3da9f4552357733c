/*
 * Builds a multi-choice dialog with an optional title, one inflated row per entry in operations,
 * and a cancel button. Each row dismisses the dialog and then hands its Text to onClick, so the
 * caller learns which entry was picked.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogMutilOperationBinding
import com.obrinor.eride.domain.model.Text
import android.widget.TextView

class OperationDialogContent(
    private val title: String?,
    private val activity: Activity,
    private val operations: Array<Text>,
    private val onClick: (Text) -> Unit
) : (DialogMutilOperationBinding, Dialog) -> Unit {

    override fun invoke(viewBinding: DialogMutilOperationBinding, dialog: Dialog) {
        // With a null or empty title, the title view keeps the visibility the layout gives it,
        // because nothing here hides it.
        if (!title.isNullOrEmpty()) {
            viewBinding.tvTitle.text = title
            viewBinding.tvTitle.visibility = View.VISIBLE
        }
        val inflater = LayoutInflater.from(activity)
        // Rows are inflated with llOperations as parent so its layout params apply, but they are
        // not attached until addView. This keeps exactly one row per entry, in array order.
        operations.forEach { operation ->
            val view = inflater.inflate(
                R.layout.layout_operation_dialog_item,
                viewBinding.llOperations,
                false
            )
            val btnOperation = view.findViewById<TextView>(R.id.btnOperation)
            btnOperation.text = operation.showText
            btnOperation.setOnClickListener {
                dialog.dismiss()
                onClick(operation)
            }
            viewBinding.llOperations.addView(view)
        }
        // Cancel dismisses without calling onClick, so the caller gets no callback when nothing is
        // chosen.
        viewBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
