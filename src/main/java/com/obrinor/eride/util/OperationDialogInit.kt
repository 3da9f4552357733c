/*
 * Fills a dialog that offers a list of text operations plus a cancel button, then shows it. When
 * invoked with the inflated binding and the dialog, it reveals the title only if one is non-empty
 * and inflates one row per operation string into the operations container. Each row dismisses the
 * dialog before passing its own string to onClick.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogMutilOperationBinding

internal class OperationDialogInit(
    private val title: String?,
    private val activity: Activity,
    private val operations: Array<out String>,
    private val onClick: (operation: String) -> Unit
) : (DialogMutilOperationBinding, Dialog) -> Unit {

    override fun invoke(createDialog: DialogMutilOperationBinding, dialog: Dialog) {
        title?.takeIf { it.isNotEmpty() }?.let {
            createDialog.tvTitle.apply {
                text = it
                visibility = View.VISIBLE
            }
        }
        val layoutInflater = LayoutInflater.from(activity)
        operations.forEach {
            // Passing false keeps the row detached, so addView below adds it exactly once while
            // the container still supplies its layout params.
            val itemView = layoutInflater.inflate(
                R.layout.layout_operation_dialog_item,
                createDialog.llOperations,
                false
            )
            val btnOperation = itemView.findViewById<TextView>(R.id.btnOperation)
            btnOperation.run {
                text = it
                setOnClickListener { _ ->
                    dialog.dismiss()
                    onClick(it)
                }
            }
            createDialog.llOperations.addView(itemView)
        }
        createDialog.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
