/*
 * Shows the buy-again failure dialog in one of two modes, chosen by whether any items can still be
 * bought. With no purchasable images, it shows the all-disabled title with extra bottom padding,
 * hides the image strip, and keeps a single confirm button that only dismisses. With images, it
 * loads each one into the horizontal strip, keeps both buttons, and lets the positive button call
 * onForceBuy.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isGone
import com.kelin.uikit.dp2px
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogBuyAgainFailedBinding

/**
 * 再次购买失败的弹框
 */
internal class BuyAgainFailedDialogContent(
    private val canBuyImages: List<String>?,
    private val activity: Activity,
    private val onForceBuy: (() -> Unit)?
) : (DialogBuyAgainFailedBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogBuyAgainFailedBinding, dialog: Dialog) {
        // Both a null list and an empty list count as fully disabled.
        val disableAll = canBuyImages.isNullOrEmpty()
        binding.tvBuyAgainFailedTitle.apply {
            setText(if (disableAll) R.string.buy_again_failed_all_disabled else R.string.buy_again_failed_part_disabled)
            setPadding(
                paddingLeft, paddingTop, paddingRight,
                if (disableAll) 35.dp2px else paddingBottom
            )
        }
        binding.hslFailedImagesContainer.isGone = disableAll
        if (disableAll.not()) {
            val inflater = LayoutInflater.from(activity)
            binding.llFailedImagesContainer.apply {
                // The list is non-null here because disableAll is false.
                canBuyImages!!.forEach { url ->
                    val image = inflater.inflate(R.layout.buy_again_failed_image, this, false) as ImageView
                    image.netWork(url, R.drawable.img_common_image_placeholder)
                    addView(image)
                }
            }
        }
        // One remaining button gets the bottom-rounded background so it fills the hidden pair's
        // space.
        if (disableAll) {
            binding.btnNegative.isGone = true
            binding.tvBtnSlicer.isGone = true
            binding.btnPositive.setBackgroundResource(R.drawable.selector_recycler_item_bg_20r_bottom)
            binding.btnPositive.text = activity.getText(R.string.sure)
        }
        binding.btnNegative.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnPositive.setOnClickListener {
            // In the all-disabled mode the positive button only dismisses.
            if (!disableAll) onForceBuy?.invoke()
            dialog.dismiss()
        }

        dialog.show()
    }
}
