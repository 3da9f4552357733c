/*
 * On click, shares the bitmap to the WEI_CHAT target through ShareHelper, then dismisses the
 * dialog.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.View

import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.tools.ShareHelper

internal class WeChatShareClickListener(
    private val dialog: Dialog,
    private val image: Bitmap,
    private val activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Sharing is started before the dialog is dismissed.
        ShareHelper.shareImage(activity, image, ShareTarget.WEI_CHAT)
        dialog.dismiss()
    }
}
