/*
 * Shows a picker's view in a dialog pinned to the bottom of the screen, with a title, a cancel
 * button and a confirm button, and serves as the IPickerDialog for a BasePicker. onCreate receives
 * the picker and builds the content around its view, while showDialog only displays the dialog.
 * Both buttons first ask the picker canSelected, so while it returns false neither button closes
 * the dialog.
 */
package com.obrinor.eride.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.obrinor.eride.R
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.picker.BasePicker

class CommonPickerDialog(context: Context, private val title: String = "") : Dialog(context, R.style.CommonWidgetDialog_BottomAnim), IPickerDialog {

    /**
     * Resolves the string resource at construction, so the title does not follow later locale
     * changes.
     */
    constructor(context: Context, @StringRes title: Int) : this(context, context.getString(title))

    override fun onCreate(picker: BasePicker) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pickerview_common, null) as ViewGroup
        contentView.findViewById<TextView>(R.id.tv_title).text = title
        contentView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            if (picker.canSelected()) {
                dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            if (picker.canSelected()) {
                dismiss()
                // The dialog is dismissed before onConfirm runs, so the confirm callback fires
                // after dismissal has been requested.
                picker.onConfirm()
            }
        }
        // The picker's view is appended after the title and buttons from the layout.
        contentView.addView(picker.view())
        setCanceledOnTouchOutside(true)
        setContentView(contentView)
        window?.apply {
            // Sets full width and content height for the bottom sheet.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun showDialog() {
        this.show()
    }
}
