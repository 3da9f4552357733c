/*
 * Binds one comment or reply row and sends taps on the commenter's avatar, name, role badge or
 * time to that commenter's home page. onCreate sets the content's link listener once per view,
 * while onBindData fills the fields from item on every bind. A ReplyItem is indented further and,
 * when it answers another reply, its content is prefixed with the target's nickname as a clickable
 * link. publisherId decides whether the role badge shows.
 */
package com.obrinor.eride.ui.ugc.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginStart
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.IComment
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.util.netWorkAvatar
import androidx.viewbinding.ViewBinding

class PostCommentCell(val item: IComment, private val publisherId: Long,
                      private val bottomPadding: Int = 30.dp2px) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes() = R.layout.cell_post_comment

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        itemView.findViewById<RichTextView>(R.id.rtvCommentContent)
                .setOnLinkClickListener {
                    // The link's clickable value is a commenter id from the markup built in
                    // onBindData. A value that is not a number is ignored.
                    it.toLongOrNull()?.let { id ->
                        Navigator.jumpToPublisherHomePage(context, id)
                    }
                }
    }

    override fun onBindData(iv: View) {
        // Left, top and right padding are reset to 0 on every bind; only the bottom keeps a value,
        // which is 30dp unless the caller passes another.
        iv.setPadding(0, 0, 0, bottomPadding)
        val ivCommenterAvatar = iv.findViewById<AppCompatImageView>(R.id.ivCommenterAvatar)
        ivCommenterAvatar.setMarginStart(
                if (item is ReplyItem) 60.dp2px else getDimension(R.dimen.common_start_end_space))
        ivCommenterAvatar.netWorkAvatar(item.commenterAvatar)
        iv.findViewById<TextView>(R.id.tvCommenterName).text = item.commenterNickName
        // The badge marks a commenter who is also the post's publisher; any other id hides it with
        // GONE.
        iv.findViewById<AppCompatImageView>(R.id.ivCommenterRole).setVisibleOrGone(item.commenterId == publisherId)
        iv.findViewById<TextView>(R.id.tvCommentTime).text = item.commentTime
        iv.findViewById<TextView>(R.id.tvStarValue).run {
            // isSelected follows hasStar, so state-based styling in the layout can set starred
            // comments apart.
            isSelected = item.hasStar
            text = item.star.toString()
        }
        iv.findViewById<RichTextView>(R.id.rtvCommentContent).text = when {
            // Only a ReplyItem that answers another reply gets the prefix: the target nickname in
            // grey with a full-width colon, marked clickable with targetCommenterId, followed by
            // the content.
            item is ReplyItem && item.isForReply -> {
                "回复 <rich color=#999999 clickable=${item.targetCommenterId}>${item.targetCommenterNickName}：</rich>${item.content}"
            }
            else -> {
                item.content
            }
        }
    }

    /**
     * Shared by clickableIds and onItemChildClick, so adding an id here both registers it and
     * routes its tap to the commenter's home page.
     */
    private val targetCommenterInfoView = intArrayOf(R.id.ivCommenterAvatar, R.id.tvCommenterName, R.id.ivCommenterRole,
            R.id.tvCommentTime)

    /**
     * The star, content and reply views are registered, but onItemChildClick takes no action for
     * them here: the detail page stars and replies.
     */
    override val clickableIds get() = intArrayOf(R.id.tvStarValue, R.id.rtvCommentContent, R.id.tvReply, *targetCommenterInfoView)

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        when {
            v.id.isIn(*targetCommenterInfoView) -> {
                // Uses item.commenterId rather than the reply target, so tapping the author info
                // always opens the author of this row.
                Navigator.jumpToPublisherHomePage(context, item.commenterId)
            }
            else -> {

            }
        }
    }

}
