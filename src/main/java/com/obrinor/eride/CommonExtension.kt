/*
 * Shows a bottom share sheet with WeChat and Moments entries, each visible only when its
 * ShareTarget is in target. Tapping an entry dismisses the sheet and then reports that target
 * through onShare. Cancel only dismisses and never calls onShare.
 */
package com.obrinor.eride

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.DialogHelper
import com.obrinor.eride.databinding.DialogBottomShareBinding
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.util.StyleHelper

/**
 * 显示分享框
 * 使用{@link[DialogBottomShareBinding]}布局
 * 自带微信和朋友圈两种分享方式
 */
fun StyleHelper.showShareDialog(
    activity: Activity,
    target: Array<ShareTarget> = arrayOf(ShareTarget.WEI_CHAT, ShareTarget.CIRCLE_FRIENDS),
    onShare: (target: ShareTarget) -> Unit
) {
    DialogHelper.Builder(activity, DialogBottomShareBinding::class)
        .setCancelable(true)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setGravity(Gravity.BOTTOM)
        .createDialog { dialog -> val binding = this
            binding.tvShareToWeiChat.let {
                // target is spread into isIn. If the array is empty, both entries are gone and
                // only cancel remains.
                it.setVisibleOrGone(ShareTarget.WEI_CHAT.isIn(*target))
                it.setOnClickListener {
                    // The sheet closes before onShare runs, so the callback runs after dismissal.
                    dialog.dismiss()
                    onShare(ShareTarget.WEI_CHAT)
                }
            }
            binding.tvShareToCircleFriends.let {
                it.setVisibleOrGone(ShareTarget.CIRCLE_FRIENDS.isIn(*target))
                it.setOnClickListener {
                    dialog.dismiss()
                    onShare(ShareTarget.CIRCLE_FRIENDS)
                }
            }

            binding.tvShareCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
}
