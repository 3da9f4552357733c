/*
 * Binds a publisher header: avatar, nickname, an official-role badge, title, and a follow-style
 * button whose text and state depend on who is viewing and which list holds the cell. The same
 * margin is applied to the start and end of the row. The targetPublisherInfoView array feeds both
 * getClickableIds and onItemChildClick, so any id added there becomes clickable and opens the
 * publisher's home page with item.id.
 */
package com.obrinor.eride.ui.ugc.cell

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginEnd
import com.kelin.uikit.setMarginStart
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.domain.model.IPostItemOwner
import com.obrinor.eride.domain.model.IPostPublisher
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.obrinor.eride.util.netWorkAvatar
import androidx.viewbinding.ViewBinding

/**
 * type picks the button wording, iPostItem supplies the publish status shown to the author, and
 * isMy only changes the FANS wording for someone not yet followed.
 */
class PostPublisherCell(
    val item: IPostPublisher,
    private val marginStarAndEnd: Int = 0,
    val type: FansTogetherType? = null,
    override val iPostItem: IPostItem? = null,
    private val showPublishStatus: Boolean = false,
    private val isMy: Boolean = true
) : SimpleCell<ViewBinding>(), IPostItemOwner {
    override val itemLayoutRes: Int
        get() = R.layout.cell_post_publisher

    override val itemClickable: Boolean
        get() = true

    override val haveItemClickBg: Boolean
        get() = false


    /**
     * The follow button plus the four publisher-info views. onItemChildClick only acts on the info
     * views, so a btnFollowButton click takes no action here.
     */
    override fun getClickableIds(): IntArray = intArrayOf(R.id.btnFollowButton) + targetPublisherInfoView

    override fun onBindData(iv: View) {
        iv.setMarginStart(marginStarAndEnd)
        iv.setMarginEnd(marginStarAndEnd)
        iv.findViewById<AppCompatImageView>(R.id.ivPublisherAvatar).netWorkAvatar(item.avatar)
        iv.findViewById<TextView>(R.id.tvPublisherName).text = item.nickName
        // The role badge shows only for PublisherLabel.OFFICIAL, and every other label hides it.
        iv.findViewById<AppCompatImageView>(R.id.ivPublisherRole).setVisibleOrGone(item.label == PublisherLabel.OFFICIAL)
        iv.findViewById<TextView>(R.id.tvPublisherTitle).text = item.title
        iv.findViewById<TextView>(R.id.btnFollowButton).apply {
            // Only an isMe of exactly true counts as the author; any other value takes the normal
            // follow branch.
            if (item.isMe == true) {
                isEnabled = false
                // For the author the button is disabled and stays hidden unless status display was
                // requested and a post is present. In that case it becomes a plain coloured status
                // label with its background removed.
                if (!showPublishStatus || iPostItem == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    background = null
                    // Color.parseColor throws IllegalArgumentException when the status colour
                    // string is not a colour it recognises.
                    setTextColor(Color.parseColor(iPostItem.publishStatus.color))
                    this.text = iPostItem.publishStatus.status
                }
            } else {
                visibility = View.VISIBLE
                isEnabled = true
                isSelected = item.isPositive
                // The when yields null whenever it has no specific wording, and the elvis then
                // falls back to followed or follow. For example, FANS with isPositive false and
                // isMy false gives null, so the button reads follow. BLACK_LIST maps isPositive to
                // the cancel-shielding or shield text.
                this.text = when (type) {
                    FansTogetherType.FANS -> if (item.isPositive) {
                        resources.getString(R.string.followed)
                    } else if (isMy) {
                        resources.getString(R.string.follow_back)
                    } else {
                        null
                    }
                    FansTogetherType.BLACK_LIST -> if (item.isPositive) {
                        resources.getString(R.string.cancel_shielding)
                    } else {
                        resources.getString(R.string.shield)
                    }
                    else -> null
                } ?: if (item.isPositive) {
                    resources.getString(R.string.followed)
                } else {
                    resources.getString(R.string.follow)
                }
            }

        }
    }

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        when (v.id) {
            in targetPublisherInfoView -> Navigator.jumpToPublisherHomePage(context, item.id)
        }
    }

    private val targetPublisherInfoView: IntArray = intArrayOf(
        R.id.ivPublisherAvatar,
        R.id.tvPublisherName,
        R.id.tvPublisherTitle,
        R.id.ivPublisherRole
    )
}
