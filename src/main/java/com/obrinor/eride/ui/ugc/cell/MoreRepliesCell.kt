/*
 * Draws the expand/collapse toggle under a comment's replies, with item.isSelected holding the
 * expanded state. onBindData and switchShowMoreStyle both go through refreshStyle, so the toggle
 * looks the same whether the view is rebound or flipped in place.
 */
package com.obrinor.eride.ui.ugc.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setDrawableEnd
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CommentItem
import androidx.viewbinding.ViewBinding

class MoreRepliesCell(val item: CommentItem) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes() = R.layout.cell_more_replies

    /**
     * 此 Cell 是否需要显示点击效果
     */
    override val haveItemClickBg get() = false

    /**
     * 此 Item 是否可点击
     */
    override val itemClickable get() = true

    override fun onBindData(iv: View) {
        refreshStyle(iv.findViewById<TextView>(R.id.tvReplyCount))
    }

    private fun refreshStyle(tv: TextView) {
        tv.run {
            // The toggle needs at least two replies, and the collapsed text counts replyCount - 1:
            // four replies give 3, while 0 or 1 hides the view with GONE.
            if (item.replyCount > 1) {
                if (item.isSelected) {
                    setDrawableEnd(this, R.drawable.ic_arrow_up_accent)
                    text = getString(R.string.folded_up)
                } else {
                    setDrawableEnd(this, R.drawable.ic_arrow_down_accent)
                    text = getString(R.string.show_more_reply_count,
                            item.replyCount - 1)
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun switchShowMoreStyle(showMoreStyle: Boolean) {
        val tvReplyCount = itemViewOrNull?.findViewById<TextView>(R.id.tvReplyCount)
        // Passing true stores the collapsed state, with isSelected false and a down arrow. The
        // state is saved on item even with no view attached, so the next bind applies it.
        item.isSelected = !showMoreStyle
        tvReplyCount?.run { refreshStyle(this) }
    }

}
