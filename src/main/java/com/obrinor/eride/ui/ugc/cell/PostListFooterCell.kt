/*
 * Binds a post's footer row from the IPostItem it exposes through IPostItemOwner: an optional
 * publish location, the publish date, and the comment and star counts. Only the comment and star
 * count views are registered as clickable, and no click background is drawn.
 */
package com.obrinor.eride.ui.ugc.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.domain.model.IPostItemOwner
import androidx.viewbinding.ViewBinding

class PostListFooterCell(override val iPostItem: IPostItem) : SimpleCell<ViewBinding>(), IPostItemOwner {
    override val itemLayoutRes: Int
        get() = R.layout.cell_post_footer_comment_star

    override val haveItemClickBg: Boolean
        get() = false

    /**
     * These two ids are registered as child-click targets, but this class overrides no child-click
     * handler, so any reaction to them happens outside the cell.
     */
    override fun getClickableIds(): IntArray = intArrayOf(R.id.tvCommentValue, R.id.tvStarValue)


    override val itemClickable: Boolean
        get() = true

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvPublishLocation).apply {
            // A null, empty or whitespace-only location hides the view entirely instead of leaving
            // an empty line.
            if (iPostItem.publishLocation.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = iPostItem.publishLocation
                visibility = View.VISIBLE
            }
        }
        iv.findViewById<TextView>(R.id.tvPublishDate).text = iPostItem.publishDate
        iv.findViewById<TextView>(R.id.tvCommentValue).text = iPostItem.comment.toString()
        iv.findViewById<TextView>(R.id.tvStarValue).apply {
            // The selected state carries hasStar next to the raw count, for example true while the
            // current user has starred the post.
            isSelected = iPostItem.hasStar
            text = iPostItem.star.toString()
        }
    }
}
