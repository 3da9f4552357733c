/*
 * Fills a rich-text confirmation dialog and shows it, reporting to onAgree: true or false with a
 * null link from the buttons, or a null decision with the link from a link tap. With no title the
 * message is drawn in grey_333 and the title stays hidden. With no negative text the positive
 * button stands alone.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogCommonRichBinding

private class CommonRichDialogSetup(
    private val title: String?,
    private val richMessage: String?,
    private val btnNegativeText: String?,
    private val btnPositiveText: String?,
    private val onAgree: (Boolean?, String?) -> Unit,
    private val activity: Activity
) : Function2<DialogCommonRichBinding, Dialog, Unit> {
    override fun invoke(binding: DialogCommonRichBinding, dialog: Dialog) {
        binding.run {
            tvMsg.setOnLinkClickListener(CommonRichDialogLinkHandler(onAgree, title.orEmpty(), richMessage.orEmpty(), activity, btnNegativeText.orEmpty(), btnPositiveText.orEmpty()))
            // The title view is only made visible when a title is given.
            if (title.isNullOrEmpty()) {
                tvMsg.setTextColor(ContextCompat.getColor(activity, R.color.grey_333))
                tvMsg.text = richMessage
            } else {
                tvTitle.isVisible = true
                tvTitle.text = title
                tvMsg.text = richMessage
            }
            // Hiding the negative button also hides the divider, and the positive button takes a
            // background for sitting alone.
            if (btnNegativeText.isNullOrEmpty()) {
                btnNegative.isVisible = false
                tvBtnSlicer.isVisible = false
                btnPositive.setBackgroundResource(R.drawable.selector_recycler_item_bg_20r_bottom)
            } else {
                btnNegative.text = btnNegativeText
            }
            btnPositive.text = btnPositiveText
            // onAgree runs before dismiss on both buttons.
            btnNegative.setOnClickListener {
                onAgree(false, null)
                dialog.dismiss()
            }
            btnPositive.setOnClickListener {
                onAgree(true, null)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

}
