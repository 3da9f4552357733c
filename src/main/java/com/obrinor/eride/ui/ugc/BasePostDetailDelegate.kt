/*
 * Shared logic for the post detail screen: it binds the toolbar, the bottom action bar and the
 * publisher header, and passes their clicks to the Callback. It also manages the comment list held
 * in the adapter. Post counts, publisher info and follow state are pushed in through the setters.
 * The list is changed in place by position for star toggles and for showing or folding replies.
 * Scrolling to the comments first sets the MotionLayout to its end state. It then smooth-scrolls
 * the RecyclerView with a scroller that snaps the target to the top, plus an offset that
 * subclasses can supply.
 */
package com.obrinor.eride.ui.ugc

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.isInArray
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.domain.model.PostPublisher
import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.obrinor.eride.ui.ugc.cell.CommentCountCell
import com.obrinor.eride.ui.ugc.cell.MoreRepliesCell
import com.obrinor.eride.ui.ugc.cell.PostCommentCell
import com.obrinor.eride.util.loadAvatar

abstract class BasePostDetailDelegate<VC : BasePostDetailDelegate.Callback, VB : ViewBinding> : ItemListDelegate<VC, VB, Cell<out ViewBinding>>() {
    /**
     * All four publisher header views lead to the publisher's main page.
     */
    private val targetPublisherInfoView = intArrayOf(R.id.ivPublisherAvatar, R.id.tvPublisherName, R.id.tvPublisherTitle, R.id.ivPublisherRole)
    private val linearScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // Adding the offset shifts where the target row stops relative to the snapped top.
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + commentScrollOffset
            }
        }
    }

    /**
     * 用于指定滚动到评论区后距离Toolbar底部的偏移量
     */
    protected open val commentScrollOffset by lazy { 0 }

    protected open val navigationIconRes = R.drawable.ic_navigation_dark

    override fun bindView(viewPresenter: ViewPresenter<VC>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        getView<Toolbar>(R.id.tlToolbar)?.also {
            it.setNavigationIcon(navigationIconRes)
            it.setNavigationOnClickListener { viewCallback.finish() }
        }
        bindClickEvent(*intArrayOf(R.id.tvSaySomething, R.id.tvCollect, R.id.tvComment, R.id.tvStar).map { containerView.findViewById<View>(it) }.toTypedArray())
        // The spread operator passes the header ids as separate varargs, alongside the follow
        // button.
        bindClickEvent(*(targetPublisherInfoView + R.id.btnFollow).map { containerView.findViewById<View>(it) }.toTypedArray())
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when {
            v.id.isInArray(targetPublisherInfoView) -> viewCallback.onJumpToPublishMainPage()
            else -> when (v.id) {
                R.id.btnFollow -> viewCallback.onFollow()
                R.id.tvCollect -> viewCallback.onCollect()
                // With no target and no delay, this scrolls straight to the comment count row.
                R.id.tvComment -> scrollToPositionTop(null, 0)
                R.id.tvSaySomething -> viewCallback.onComment()
                R.id.tvStar -> viewCallback.onStar()
            }
        }
    }

    open fun setPostValues(post: NormalPostDetailData) {
        getView<TextView>(R.id.tvCollect)?.apply {
            isSelected = post.isCollected
            text = post.collected.toString()
        }
        getView<TextView>(R.id.tvStar)?.apply {
            isSelected = post.hasStar
            text = post.star.toString()
        }
    }

    internal open fun updateCommentCount(count: Int) {
        getView<TextView>(R.id.tvComment)?.also {
            it.text = count.toString()
        }
    }

    open fun setPublisher(publisher: PostPublisher) {
        getView<ImageView>(R.id.ivPublisherAvatar)?.loadAvatar(publisher.avatar)
        getView<TextView>(R.id.tvPublisherName)?.text = publisher.nickName
        // Using alpha instead of visibility keeps the badge's space in the layout. The badge shows
        // only for OFFICIAL.
        getView<View>(R.id.ivPublisherRole)?.alpha = if (publisher.label == PublisherLabel.OFFICIAL) 1f else 0f
        getView<TextView>(R.id.tvPublisherTitle)?.text = publisher.title
        getView<View>(R.id.btnFollow)?.apply {
            // A null isMe counts as someone else. For one's own post, the button is hidden and not
            // clickable.
            if (publisher.isMe == true) {
                isClickable = false
                alpha = 0f
            } else {
                setFollowStatus(publisher.isPositive)
                alpha = 1f
            }
        }
    }

    internal open fun setFollowStatus(isFollowed: Boolean) {
        getView<TextView>(R.id.btnFollow)?.apply {
            isSelected = isFollowed
            setText(if (isFollowed) R.string.followed else R.string.follow)
        }
    }

    open fun updateCommentStarState(position: Int, hasStar: Boolean) {
        (adapter.dataList[position] as? PostCommentCell)?.also {
            it.item.hasStar = hasStar
            // Adjusts the count by one toward the new state: for example, star 5 with hasStar true
            // becomes 6. The cast skips rows that are not comments.
            it.item.star = it.item.star + if (hasStar) 1 else -1
            notifyItemChanged(position)
        }
    }

    fun scrollToPositionTop(targetPosition: Int?, delayMillis: Long = 300) {
        (getView<View>(R.id.mlPostRoot) as? MotionLayout)?.apply { progress = 1f }
        // The MotionLayout jumps to its end state at once; a positive delay defers only the
        // scroll.
        if (delayMillis > 0) {
            postDelayed(delayMillis) { doScrollToComment(targetPosition) }
        } else doScrollToComment(targetPosition)
    }

    /**
     * 具体滚动的方法
     */
    private fun doScrollToComment(targetPosition: Int?) {
        // Null means the first comment count row. If there is none, indexOfFirst gives -1 and the
        // clamp below scrolls to the top. For example, with 10 rows a target of 12 becomes 10.
        val tempPosition = targetPosition ?: adapter.dataList.indexOfFirst { it is CommentCountCell }
        (recyclerView.layoutManager as LinearLayoutManager).also {
            linearScroller.targetPosition = when {
                tempPosition < 0 -> 0//小于0时滚动到顶部
                tempPosition > adapter.dataList.size -> adapter.dataList.size//targetPosition 不能大于总数量
                else -> tempPosition
            }
            it.startSmoothScroll(linearScroller)
        }
    }

    /**
     * 显示更多回复
     */
    open fun onShowMoreReplies(position: Int, replies: List<PostCommentCell>) {
        (adapter.dataList[position] as? MoreRepliesCell)?.also { it.switchShowMoreStyle(false) }
        // The more-replies cell switches to its collapse style before the replies are added at its
        // position.
        addItem(position, replies)
    }

    /**
     * 收起回复
     */
    open fun foldedUpReplies(position: Int, item: CommentItem) {
        (adapter.dataList[position] as? MoreRepliesCell)?.also { it.switchShowMoreStyle(true) }
        item.replyList.lastIndex.also {
            // For example, 5 replies give lastIndex 4, so with the cell at 10 this calls
            // removeItem(6, 4).
            removeItem(position - it, it)
        }
    }

    override fun getLoadMoreNoMoreRes() = R.layout.layout_no_more_comment

    /**
     * onReport and onShield are not called from this class.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<out ViewBinding>> {
        fun onStar()
        fun onCollect()
        fun onFollow()
        fun onComment()

        fun onReport()
        fun onShield()
        fun onJumpToPublishMainPage()
    }
}
