/*
 * Runs the detail screen of a normal post: a header with publisher info inside a MotionLayout, a
 * bottom bar of actions, and the base delegate's RecyclerView of comment cells. bindView wires the
 * toolbar and the bottom-bar and publisher views into onViewClick, which forwards most clicks to
 * the Callback and handles the comment count by scrolling the list itself. The base-class hooks
 * write post, publisher, follow and comment state into views or cells, so they must run after
 * bindView has inflated containerView. Every scroll first snaps the MotionLayout to its end state,
 * then moves the list with one shared snap-to-start scroller.
 */
package com.obrinor.eride.ui.ugc

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.domain.model.PostPublisher
import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.obrinor.eride.ui.ugc.cell.CommentCountCell
import com.obrinor.eride.ui.ugc.cell.MoreRepliesCell
import com.obrinor.eride.ui.ugc.cell.PostCommentCell
import com.obrinor.eride.util.netWorkAvatar
import androidx.viewbinding.ViewBinding

class NormalPostDetailDelegate : BasePostDetailDelegate<NormalPostDetailDelegate.Callback, ViewBinding>() {

    /**
     * Actions raised by this screen's clicks; onFinish comes only from the toolbar navigation
     * icon, the rest from the bottom bar and the publisher header.
     */
    interface Callback : BasePostDetailDelegate.Callback {
        fun onFinish()

        override fun onJumpToPublishMainPage()

        /**关注发布者*/
        override fun onFollow()

        /** 和我说点啥*/
        override fun onComment()

        /** 收藏*/
        override fun onCollect()

        /** 点赞*/
        override fun onStar()
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<MotionLayout>(R.id.mlPostRoot).run {
            // Top padding equal to the status bar offset keeps the header below the status bar.
            setPadding(0, StatusBarHelper.getStatusBarOffsetPx(this@NormalPostDetailDelegate.context), 0, 0)
        }
        containerView.findViewById<Toolbar>(R.id.tlToolbar).run {
            setNavigationIcon(R.drawable.ic_navigation_dark)
            setNavigationOnClickListener { viewCallback.onFinish() }
        }
        val views = arrayOf<View>(
            containerView.findViewById<TextView>(R.id.btnFollow),
            containerView.findViewById<TextView>(R.id.tvSaySomething),
            containerView.findViewById<TextView>(R.id.tvCollect),
            containerView.findViewById<TextView>(R.id.tvComment),
            containerView.findViewById<TextView>(R.id.tvStar)
        )
        bindClickEvent(*views)
        // The four publisher header ids become click targets too; targetPublisherInfoView is
        // declared further down but is initialised during construction, before bindView runs.
        bindClickEvent(*targetPublisherInfoView.map { containerView.findViewById<View>(it) }.toTypedArray())
    }

    // Handles every click itself; the base delegate's handler would send each action a second time.
    override fun onViewClick(v: View) {
        when {
            // Publisher header ids are checked first, so a tap on any of them opens the publisher
            // page and never reaches the inner when.
            isIn(v.id, *targetPublisherInfoView) -> viewCallback.onJumpToPublishMainPage()
            else -> when (v.id) {
                R.id.btnFollow -> viewCallback.onFollow()
                R.id.tvSaySomething -> viewCallback.onComment()
                R.id.tvCollect -> viewCallback.onCollect()
                R.id.tvComment -> {
                    // indexOfFirst returns -1 when no CommentCountCell exists; the smooth path
                    // clamps that to 0, so the list scrolls to the top.
                    val pos = adapter.dataList.indexOfFirst { it is CommentCountCell }
                    // A delay of 0 makes the scroll start at once instead of after the default 300
                    // ms.
                    scrollToPositionTop(pos, 0)
                }
                R.id.tvStar -> viewCallback.onStar()

            }

        }
    }

    /**给文章的收藏和点赞设置初始值*/
    override fun setPostValues(post: NormalPostDetailData) {
        containerView.findViewById<TextView>(R.id.tvCollect).run {
            // The selected state marks whether the current user has already collected the post;
            // the text shows the total count.
            isSelected = post.isCollected
            text = post.collected.toString()
        }
        containerView.findViewById<TextView>(R.id.tvStar).run {
            isSelected = post.hasStar
            text = post.star.toString()
        }
    }

    internal override fun updateCommentCount(count: Int) {
        containerView.findViewById<TextView>(R.id.tvComment).text = count.toString()
    }

    /**设置文章发表者相关信息*/
    override fun setPublisher(publisher: PostPublisher) {
        containerView.findViewById<AppCompatImageView>(R.id.ivPublisherAvatar).run {
            netWorkAvatar(publisher.avatar)
        }
        containerView.findViewById<TextView>(R.id.tvPublisherName).run {
            text = publisher.nickName
        }
        containerView.findViewById<AppCompatImageView>(R.id.ivPublisherRole).run {
            // Alpha is used instead of visibility, so the role icon keeps its layout space for
            // non-official publishers.
            alpha = if (publisher.label == PublisherLabel.OFFICIAL) 1f else 0f
        }
        containerView.findViewById<TextView>(R.id.tvPublisherTitle).run {
            text = publisher.title
        }
        containerView.findViewById<TextView>(R.id.btnFollow).run {
            // isMe is nullable; null is treated like false, so the follow button stays usable
            // unless the post is known to be the user's own.
            if (publisher.isMe != true) {
                setFollowStatus(publisher.isPositive)
                alpha = 1f
            } else {
                alpha = 0f
                // The button is made invisible and unclickable on the user's own post, so a tap
                // cannot follow oneself.
                isClickable = false
            }
        }
    }

    internal override fun setFollowStatus(isFollowed: Boolean) {
        containerView.findViewById<TextView>(R.id.btnFollow).run {
            isSelected = isFollowed
            setText(if (isFollowed) R.string.followed else R.string.follow)
        }
    }

    override fun updateCommentStarState(position: Int, hasStar: Boolean) {
        (adapter.dataList[position] as? PostCommentCell)?.run {
            this.item.hasStar = hasStar
            // The count moves with the new state, e.g. star 5 with hasStar true becomes 6, and
            // with false becomes 4.
            this.item.star += (if (hasStar) 1 else -1)
            notifyItemChanged(position)
        }
    }

    /**
     * @param delayMillis 延迟时间，不大于0则立即滚动
     * @param smooth true 平滑滚动 false 立即到达
     * */
    fun scrollToPositionTop(targetPosition: Int, delayMillis: Long = 300, smooth: Boolean = true) {
        containerView.findViewById<MotionLayout>(R.id.mlPostRoot).run {
            // Setting progress to 1 jumps the MotionLayout straight to its end state before the
            // list moves, so the target row can reach the top.
            progress = 1f
            // postDelayed runs the scroll on the UI thread once the delay has passed; a delay of 0
            // or less scrolls in the same call.
            if (delayMillis > 0) postDelayed(delayMillis) { doScrollToComment(targetPosition, smooth) }
            else doScrollToComment(targetPosition, smooth)
        }
    }


    // smoothType true 平滑滚动 false 直接到达
    private fun doScrollToComment(targetPosition: Int, smoothType: Boolean) {
        var position = targetPosition
        (recyclerView.layoutManager as LinearLayoutManager).apply {
            linearScroller.run {
                if (position < 0) position = 0
                else if (position > adapter.dataList.size) {
                    position = adapter.dataList.size
                }
                setTargetPosition(position)
                if (smoothType) {
                    startSmoothScroll(this)
                } else {
                    this@apply.scrollToPosition(targetPosition)
                }
            }
        }
    }

    /**
     * One lazily built scroller is shared by every smooth scroll; SNAP_TO_START aligns the target
     * row's top edge with the top of the list.
     */
    private val linearScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    private val targetPublisherInfoView = intArrayOf(
        R.id.ivPublisherAvatar, R.id.tvPublisherName, R.id.tvPublisherTitle, R.id.ivPublisherRole
    )

    /**
     * Switches the MoreRepliesCell at position out of its show-more style, then hands the replies
     * to addItem at that same position.
     */
    override fun onShowMoreReplies(position: Int, replies: List<PostCommentCell>) {
        val moreCell = adapter.dataList[position]
        if (moreCell is MoreRepliesCell) {
            moreCell.switchShowMoreStyle(false)
        }
        addItem(position, replies)
    }

    override fun foldedUpReplies(position: Int, item: CommentItem) {
        val moreCell = adapter.dataList[position]
        if (moreCell is MoreRepliesCell) {
            moreCell.switchShowMoreStyle(true)
        }
        // replySize is lastIndex, one less than the reply count; e.g. 4 replies give 3, and
        // removeItem gets start position - 3 and count 3.
        val replySize = item.replyList.lastIndex
        removeItem(position - replySize, replySize)
    }

    /**
     * Layout inflated as containerView; every findViewById in this class looks it up.
     */
    override val rootLayoutId: Int
        get() = R.layout.fragment_normal_post_detail

    override fun getLoadMoreNoMoreRes(): Int = R.layout.layout_no_more_comment
}
