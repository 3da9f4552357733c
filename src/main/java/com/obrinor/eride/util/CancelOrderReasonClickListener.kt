/*
 * Handles taps on cancel-reason items. Each tap toggles the tapped view's selection and sets the
 * sure button's enabled state from the constructor flag. It also rebinds the sure listener. When
 * confirmed, text typed in the last child's EditText wins over a selected reason item; otherwise
 * the first selected child's text goes to onSelected.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogCancelOrderReasonSelectorBinding

/**
 * 取消订单弹框中，取消原因的点击事件处理
 */
class CancelOrderReasonClickListener(
    private val selected: Boolean,
    private val onSelected: (String?) -> Unit,
    private val anchor: View,
    private val dialog: Dialog,
    private val layout: LinearLayout,
    private val binding: DialogCancelOrderReasonSelectorBinding,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        anchor.isSelected = !anchor.isSelected
        // Uses the fixed constructor flag, not the anchor's new selection state.
        binding.btnSure.isEnabled = selected
        // Each tap replaces the previous sure listener.
        binding.btnSure.setOnClickListener {
            dialog.run {
                // When selected is false, sure only dismisses without calling onSelected.
                if (selected) {
                    val flexboxLayout = layout
                    // The custom input is assumed to be in the layout's last child.
                    val selectedText = flexboxLayout.getChildAt(flexboxLayout.childCount - 1).findViewById<EditText>(R.id.et_view)
                    if (selectedText.text.isNullOrEmpty()) {
                        // Takes the first selected child and assumes it is a TextView; with none
                        // selected, onSelected is not called.
                        layout.children.find { it.isSelected }?.run { onSelected.invoke((this as TextView).text.toString()) }
                    } else {
                        onSelected.invoke(selectedText.text.toString())
                    }
                }
                dismiss()
            }
        }
    }
}
