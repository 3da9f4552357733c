/*
 * Dismisses the share dialog on click and then asks onShare to share to WEI_CHAT, whatever targets
 * holds.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import com.obrinor.eride.model.ShareTarget

class ShareWeChatListener(
        private val dialog: Dialog,
        private val targets: Array<ShareTarget>,
        private val onShare: (ShareTarget) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        onShare(ShareTarget.WEI_CHAT)
    }
}
