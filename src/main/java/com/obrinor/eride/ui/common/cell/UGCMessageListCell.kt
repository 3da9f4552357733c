/*
 * Binds a community interaction message: avatar, unread mark, title, subtitle, optional text, an
 * optional quoted post and the time, and routes through PathRouter on tap. The post block and the
 * operation group appear only when targetPost is set.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.kelin.okat.OkAt
import com.kelin.router.Router
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.CellUgcMessageListBinding
import com.obrinor.eride.domain.model.UGCMessage
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.util.loadAvatar

class UGCMessageListCell(
    val item: UGCMessage
) : SimpleCell<CellUgcMessageListBinding>() {
    override fun onBindData(vb: CellUgcMessageListBinding) {
        vb.ivMessageAvatar.loadAvatar(item.avatar)
        vb.tvUnread.setVisibleOrGone(item.isUnread)
        vb.tvMessageTitle.text = item.title
        vb.tvMessageSubTitle.text = item.subTitle
        // Text is assigned only when it is non-blank; otherwise the view is hidden.
        vb.tvMessageContent.run {
            val hasContent = !item.content.isNullOrBlank()
            if (hasContent) {
                text = item.content
            }
            isVisible = hasContent
        }
        vb.llPost.isVisible = item.targetPost != null
        if (item.targetPost != null) {
            // The image is loaded only on the visible branch, so a post without imageUrl collapses
            // its image card without a load.
            vb.cvPostImage.visibility = if (item.targetPost?.imageUrl.isNullOrBlank()) {
                View.GONE
            } else {
                vb.ivPostImage.loadImage(item.targetPost?.imageUrl)
                View.VISIBLE
            }
            // Post content goes through OkAt, with AppModule.atMapper in both mapper slots.
            OkAt.setText(
                vb.tvPostContent,
                item.targetPost?.content,
                AppModule.atMapper,
                AppModule.atMapper
            )
        }
        vb.tvMessageTime.text = item.time
        // The operation row needs both a target post and an operationType equal to 1.
        vb.gOperation.isVisible = item.targetPost != null && item.operationType == 1
        // Selection is updated only while tvStar is visible, so a hidden star keeps whatever state
        // it had.
        vb.tvStar.takeIf { it.isVisible }?.isSelected = item.hasStar
    }

    override val itemClickable: Boolean
        get() = true

    override val clickableIds: IntArray
        get() = intArrayOf(
            R.id.tvStar,
            R.id.tvComment,
        )

    override fun onItemClick(vb: CellUgcMessageListBinding, context: Context, position: Int) {
        PathRouter.from(item.extras)?.apply {
            Router.setRouter(this, true, context)
        }
    }

    override val haveItemClickBg: Boolean
        get() = false
}
