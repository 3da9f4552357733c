/*
 * Drives a publisher's home page: a header with avatar, name, title, role badge and follow, fan
 * and star counts, above a six-column grid of post cells. bindView must run first, because it sets
 * fonts, the toolbar and click wiring that route every tap to the Callback. setPublishInfo fills
 * the header from PublisherHomePageData. The update methods then patch counts in place, either by
 * editing header text or by mutating PostListFooterCell items and redrawing their rows. Some
 * header counts are computed from the text already shown, so each change must be applied exactly
 * once.
 */
package com.obrinor.eride.ui.ugc

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.PublisherHomePageData
import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.obrinor.eride.ui.ugc.cell.PostListFooterCell
import com.obrinor.eride.util.netWorkAvatar
import androidx.viewbinding.ViewBinding

class PublisherHomePageDelegate : ItemListDelegate<PublisherHomePageDelegate.Callback, ViewBinding, Cell<*>>() {

    override val rootLayoutId: Int = R.layout.fragment_publisher_home_page

    override fun getRootLayoutId(): Int = rootLayoutId

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val impact = AppModule.FontFace.impact
        containerView.findViewById<TextView>(R.id.tvFollowCount).typeface = impact
        containerView.findViewById<TextView>(R.id.tvFansCount).typeface = impact
        containerView.findViewById<TextView>(R.id.tvStarCount).typeface = impact
        recyclerView.setPadding(16.dp2px, 0, 16.dp2px, 0)

        containerView.findViewById<Toolbar>(R.id.tlToolbar).apply {
            // Moves the toolbar down by the status bar height that StatusBarHelper reports.
            setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
            setNavigationOnClickListener {
                viewCallback.onFinish()
            }
            inflateMenu(R.menu.menu_app_more)
            // Any menu item that is tapped triggers onShield. Returning true marks the click as
            // consumed.
            setOnMenuItemClickListener {
                viewCallback.onShield()
                true
            }
        }
        // Only these four views are dispatched to onViewClick, so a view left out here never
        // reaches its branch there.
        bindClickEvent(*arrayOf<View>(
                containerView.findViewById(R.id.llFollowCount),
                containerView.findViewById(R.id.llFansCount),
                containerView.findViewById(R.id.btnFollow),
                containerView.findViewById(R.id.ivPublisherAvatar)
        ))
    }

    /**
     * Requires bindView to have run. The follow button is first reset to visible and clickable, so
     * refilling the page for another publisher does not keep a hidden button.
     */
    internal fun setPublishInfo(publisher: PublisherHomePageData) {
        containerView.findViewById<AppCompatImageView>(R.id.ivPublisherAvatar).netWorkAvatar(publisher.avatar)
        containerView.findViewById<TextView>(R.id.tvPublisherName).text = publisher.nickName
        containerView.findViewById<TextView>(R.id.tvPublisherTitle).text = publisher.title
        // Alpha 0 hides the badge while it keeps its layout space. Only the OFFICIAL label shows
        // it.
        containerView.findViewById<AppCompatImageView>(R.id.ivPublisherRole).alpha = (if (publisher.label === PublisherLabel.OFFICIAL) 1f else 0f)
        containerView.findViewById<TextView>(R.id.tvFollowCount).text = publisher.followedCount.toString()
        containerView.findViewById<TextView>(R.id.tvStarCount).text = publisher.gotStarCount.toString()
        val btnFollow = containerView.findViewById<TextView>(R.id.btnFollow)
        btnFollow.alpha = 1f
        btnFollow.isClickable = true
        // A null isMe counts as not me. On one's own page the button is hidden and unclickable and
        // the fan count is written directly. Otherwise setFollowStatus sets both the button and
        // the fan count.
        if (publisher.isMe == true) {
            btnFollow.isClickable = false
            containerView.findViewById<TextView>(R.id.tvFansCount).text = publisher.fansCount.toString()
            btnFollow.alpha = 0f
        } else {
            setFollowStatus(publisher.isPositive, publisher.fansCount)
        }
        containerView.findViewById<RichTextView>(R.id.rtvPostCount).text = getString(R.string.all_content, publisher.publishedCount)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnFollow -> viewCallback.onFollow()
            R.id.llFansCount -> viewCallback.onCheckPublisherFans()
            R.id.llFollowCount -> viewCallback.onCheckPublisherFollowed()
            R.id.ivPublisherAvatar -> viewCallback.onSeeAvatarDetail()
        }
    }

    /**
     * When fansCount is given it is shown as is. Otherwise the current tvFansCount text is parsed
     * (0 if it cannot be parsed) and moved by one: "12" becomes "13" on follow or "11" on
     * unfollow, and "0" on unfollow stays "0". Calling it twice for one change counts twice.
     */
    internal fun setFollowStatus(isPositive: Boolean, fansCount: Int? = null) {
        containerView.findViewById<TextView>(R.id.btnFollow).apply {
            isSelected = isPositive
            setText(if (isPositive) R.string.followed else R.string.follow)
        }
        containerView.findViewById<TextView>(R.id.tvFansCount).text = fansCount?.toString() ?: (try {
            containerView.findViewById<TextView>(R.id.tvFansCount).text.toString().toInt()
        } catch (ignore: Exception) {
            0
        } + if (isPositive) 1 else -1).run {
            if (this < 0) "0" else this.toString()
        }

    }

    /**
     * Rows have six spans. A missing cell, or a spanSize above 6, falls back to the full width of
     * 6; a spanSize of 3 puts two cells on each row.
     */
    override fun onCreateLayoutManager(): RecyclerView.LayoutManager? = GridLayoutManager(context, 6).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = getItemOrNull(position)?.spanSize?.takeIf { it <= 6 }
                    ?: 6

        }
    }

    /**
     * Moves the header star count by one in the same clamped way ("5" becomes "4" on unstar, never
     * below "0"). Then, only if the cell at position is a PostListFooterCell, it flips hasStar,
     * moves star by one and redraws that row. The header changes even when the position holds
     * another kind of cell.
     */
    internal fun updatePostStarState(position: Int, isPositive: Boolean) {
        containerView.findViewById<TextView>(R.id.tvStarCount).text = (try {
            containerView.findViewById<TextView>(R.id.tvStarCount).text.toString().toInt()
        } catch (ignore: Exception) {
            0
        } + if (isPositive) 1 else -1).run {
            if (this < 0) "0" else this.toString()
        }
        (adapter.dataList[position] as? PostListFooterCell)?.apply {
            iPostItem.hasStar = isPositive
            iPostItem.star += (if (isPositive) 1 else -1)
        }?.let {
            notifyItemChanged(position)
        }
    }

    /**
     * The post with this id gets the new star state, through its footer cell's position.
     */
    internal fun updatePostStarState(id: Long, isPositive: Boolean) {
        // When no footer cell has this id, indexOfFirst returns -1 and takeIf drops it, so nothing
        // changes. Only the first match is updated.
        adapter.dataList.indexOfFirst { it is PostListFooterCell && it.iPostItem.id == id }
            .takeIf { it >= 0 }?.let { updatePostStarState(it, isPositive) }
    }

    /**
     * Every footer cell with a matching post id gets isCollected set and collected moved by one,
     * with no lower clamp, and is then redrawn. The header is not touched.
     */
    internal fun updatePostCollectState(id: Long, isCollected: Boolean) {
        adapter.dataList.forEachIndexed { index, it ->
            if (it is PostListFooterCell && it.iPostItem.id == id) {
                it.iPostItem.isCollected = isCollected
                it.iPostItem.collected += if (isCollected) 1 else -1
                notifyItemChanged(index)
            }
        }
    }

    /**
     * count is a change added to the post's comment total.
     */
    internal fun updatePostCommentCount(id: Long, count: Int) {
        // Each matching footer cell has count added to its comment total and is redrawn. For
        // example, 3 with a count of -1 becomes 2, and no clamp applies.
        adapter.dataList.forEachIndexed { index, it ->
            if (it is PostListFooterCell && it.iPostItem.id == id) {
                it.iPostItem.comment += count
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Actions that the page's owner implements. bindView's toolbar and click wiring triggers each
     * of them.
     */
    interface Callback : ItemListDelegateCallback<Cell<*>> {

        fun onFollow()

        fun onCheckPublisherFans()

        fun onCheckPublisherFollowed()

        fun onFinish()

        fun onSeeAvatarDetail()

        fun onShield()

    }
}
