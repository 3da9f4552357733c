/*
 * Binds the text part of a post card: the title, the content with mentions rendered through OkAt,
 * and a row holding the post's labels and a more-operation button. showAll switches between the
 * full form, with unlimited lines, gambit links and the more button, and the list form capped at
 * two lines. marginStarAndEnd sets equal side margins. The bottom padding drops to 0 when the cell
 * has nothing to show.
 */
package com.obrinor.eride.ui.ugc.cell

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.okat.OkAt
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginEnd
import com.kelin.uikit.setMarginStart
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.domain.model.IPostItemOwner
import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.obrinor.eride.widget.FlowLayout
import androidx.viewbinding.ViewBinding

class PostContentCell(override val iPostItem: IPostItem,
                      private val showAll: Boolean = false,
                      private val marginStarAndEnd: Int = 0) : SimpleCell<ViewBinding>(), IPostItemOwner {

    private val normalPaddingBottom by lazy { 10.dp2px }

    override fun getItemLayoutRes() = R.layout.cell_post_list_item_post_content

    override fun onBindData(iv: View) {
        val showLabelsView = !iPostItem.labels.isNullOrEmpty()
        val hideTitle = iPostItem.title.isNullOrEmpty()
        val hideContent = iPostItem.content.isEmpty()
        // Padding is 0 only when title, content and labels are all empty. A title of only spaces
        // counts as present here even though the title view below hides it, so it still yields
        // 10dp of padding.
        iv.setPadding(0, 0, 0, if (hideTitle && hideContent && !showLabelsView) 0 else normalPaddingBottom)
        iv.setMarginStart(marginStarAndEnd)
        iv.setMarginEnd(marginStarAndEnd)
        iv.findViewById<TextView>(R.id.tvPostTitle).also {
            if (iPostItem.title.isNullOrBlank()) {
                it.visibility = View.GONE
            } else {
                it.text = (iPostItem.title)
                it.visibility = View.VISIBLE
            }
        }
        iv.findViewById<TextView>(R.id.tvPostContent).also {
            if (iPostItem.content.isNotEmpty()) {
                // maxLines takes the value of the if: each branch sets the text first, then yields
                // Int.MAX_VALUE for the full form or 2 for the list form.
                it.maxLines = if (showAll) {
                    // Only the full form passes the gambit callback, so tapping a gambit opens the
                    // post list for its id and text; the list form gives no gambit action.
                    OkAt.setText(it, iPostItem.content, mentionalMapper = AppModule.atMapper,
                            actionAfterTextSet = AppModule.atMapper) { gambit ->
                        Navigator.jumpToPostListByGambit(it.context, gambit.id, gambit.text)
                    }
                    Int.MAX_VALUE
                } else {
                    OkAt.setText(it, iPostItem.content, mentionalMapper = AppModule.atMapper,
                            actionAfterTextSet = AppModule.atMapper)
                    2
                }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        iv.findViewById<LinearLayout>(R.id.llPostLabels).also {
            // The row shows when labels exist or in the full form, so a detail page with no labels
            // still has room for the more button.
            if (showAll || showLabelsView) {
                iv.findViewById<AppCompatImageView>(R.id.ivMoreOperation).run {
                    // The comparison isMe == false also fails when isMe is null. The button shows
                    // only in the full form, on another user's post, from a publisher that is not
                    // OFFICIAL.
                    setVisibleOrGone(showAll && iPostItem.publisher.isMe == false && iPostItem.publisher.label != PublisherLabel.OFFICIAL)
                }
                iv.findViewById<FlowLayout>(R.id.flPostLabels).apply {
                    if (showLabelsView) {
                        setTags(iPostItem.labels)
                        visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the label area's space in the row when
                        // there are no labels to show.
                        visibility = View.INVISIBLE
                    }
                }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Only the more-operation icon is registered as a clickable child.
     */
    override val clickableIds get() = intArrayOf(R.id.ivMoreOperation)

    /**
     * 此 Cell 是否需要显示点击效果
     */
    override val haveItemClickBg get() = false

    /**
     * 此 Item 是否可点击
     */
    override val itemClickable get() = true

}
