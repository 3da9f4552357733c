/*
 * Shows a bottom share sheet in which only the passed targets are visible, and hands the tapped
 * target to onShare.
 */
package com.obrinor.eride.util

import android.app.Dialog
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.databinding.DialogBottomShareBinding
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.model.ShareTarget

class ShareDialogSetup(
    private val targets: Array<ShareTarget>,
    private val onShare: (ShareTarget) -> Unit
) : ((DialogBottomShareBinding, Dialog) -> Unit) {

    override fun invoke(binding: DialogBottomShareBinding, dialog: Dialog) {
        with(binding) {
            tvShareToWeiChat.run {
                // The button is gone, not just invisible, unless the target is in targets. An
                // empty array hides both share buttons and leaves only cancel.
                setVisibleOrGone(ShareTarget.WEI_CHAT.isIn(*targets))
                setOnClickListener {
                    // The sheet is dismissed before onShare runs, so the share flow starts with
                    // the sheet already closing.
                    dialog.dismiss()
                    onShare(ShareTarget.WEI_CHAT)
                }
            }
            tvShareToCircleFriends.run {
                setVisibleOrGone(ShareTarget.CIRCLE_FRIENDS.isIn(*targets))
                setOnClickListener {
                    dialog.dismiss()
                    onShare(ShareTarget.CIRCLE_FRIENDS)
                }
            }
            tvShareCancel.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }
}
