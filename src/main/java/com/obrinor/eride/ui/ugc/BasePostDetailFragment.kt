/*
 * Drives a post detail screen that shows the post and its paged comments as a single list of
 * cells, and sends every user action to the server through its own lazily created request proxy.
 * Loaded pages go through transformUIData, which builds header cells from the detail and then
 * comment, first-reply and "more replies" cells from the comments. Follow, star, collect and
 * comment-count results are broadcast through UGCStateSync, and the observers registered in
 * onViewCreated apply them to initialData and the view delegate. setInitData must fill the post
 * id, type and comment flag before the fragment reads them from its arguments. Subclasses supply
 * the post body cells through transformPostDetail.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.accountDetector
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CommentStarReq
import com.obrinor.eride.domain.argument.LoadMoreRepliesReq
import com.obrinor.eride.domain.argument.ShieldReq
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.CommentReq
import com.obrinor.eride.domain.model.IComment
import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.domain.model.NormalPostDetailResp
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.domain.model.ReplyReq
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.event.BusEvents
import com.obrinor.eride.router.PostDetailRouter
import com.obrinor.eride.router.Routers
import com.obrinor.eride.ui.ugc.cell.CommentCountCell
import com.obrinor.eride.ui.ugc.cell.MoreRepliesCell
import com.obrinor.eride.ui.ugc.cell.PostCommentCell
import com.obrinor.eride.ui.ugc.tools.UGCStateSync
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.domain.removeRange
import com.obrinor.eride.jumpToPublisherHomePage
import com.obrinor.eride.showCommentDialog
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Generic over the view delegate and its callback type; list requests are keyed by the post id
 * (Long) and every page comes back as a NormalPostDetailResp.
 */
abstract class BasePostDetailFragment<VD : BasePostDetailDelegate<VC, out ViewBinding>, VC : BasePostDetailDelegate.Callback> :
    ItemListFragmentPresenter<VD, VC, Long, Cell<out ViewBinding>, NormalPostDetailResp>() {
    companion object {
        private const val KEY_IS_FOR_COMMENT = "key_is_for_comment"
        private const val KEY_POST_ID = "key_post_id"
        private const val KEY_POST_TYPE = "key_post_type"
        /**
         * All three extras matter: a missing post type makes postType throw, a missing id reads as
         * 0, and a missing flag reads as false.
         */
        fun setInitData(intent: Intent, postId: Long, postType: PostType, forComment: Boolean) {
            with(intent) {
                putExtra(KEY_POST_ID, postId)
                putExtra(KEY_POST_TYPE, postType)
                putExtra(KEY_IS_FOR_COMMENT, forComment)
            }
        }
    }

    /**
     * Each proxy wraps one API call and hands its success callback both the request and the
     * result. onBindInitProxy binds every proxy to the view lifecycle, so that must run before any
     * request is made.
     */
    internal val followProxy by lazy {
        ProxyFactory.createIdProxy<UGCStateReq, Boolean> { API.LOGIC.changeFollowPublisherState(it) }
    }
    internal val collectProxy by lazy {
        ProxyFactory.createIdProxy<UGCStateReq, Boolean> { API.LOGIC.changeCollectPostState(it) }
    }
    internal val starPostProxy by lazy {
        ProxyFactory.createIdProxy<UGCStateReq, Boolean> { API.LOGIC.changePostStarState(it) }
    }
    private val starCommentProxy by lazy {
        ProxyFactory.createIdProxy<CommentStarReq, Boolean> { API.LOGIC.changeCommentStarState(it) }
    }
    internal val commentProxy by lazy {
        ProxyFactory.createIdProxy<CommentReq, CommentItem> { API.LOGIC.commentPost(it) }
    }
    internal val replyProxy by lazy {
        ProxyFactory.createIdProxy<ReplyReq, ReplyItem> { API.LOGIC.replyComment(it) }
    }
    internal val reportProxy by lazy {
        ProxyFactory.createIdProxy<Long, String> { API.LOGIC.reportPost(it) }
    }
    /**
     * The comment total that the comment count cell shows.
     */
    private val commentCount = MutableLiveData<Int>()
    internal val shieldProxy by lazy {
        ProxyFactory.createIdProxy<ShieldReq, Boolean> { API.LOGIC.shieldPublisher(it) }
    }
    /**
     * Only the comment id goes to the server; the position and comment object inside the request
     * come back in the success handler to place the new rows.
     */
    private val loadMoreRepliesProxy by lazy {
        ProxyFactory.createIdProxy<LoadMoreRepliesReq, List<ReplyItem>> {
            API.LOGIC.getAllReplies(it.comment.commentId)
        }
    }
    /**
     * On API 33+ the typed getSerializable overload is used; older versions use a safe cast.
     * Either way a missing or wrong-typed value throws. The value is used only when routing
     * unlogged users.
     */
    private val postType by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    KEY_POST_TYPE,
                    PostType::class.java
                )
            } else {
                getSerializable(
                    KEY_POST_TYPE
                ) as? PostType
            }
        } ?: throw NullPointerException("The name of $KEY_POST_TYPE must not be null!")
    }
    /**
     * getLong yields 0 when the key is absent.
     */
    override val initialRequestId: Long by lazy {
        requireArguments().getLong(KEY_POST_ID)
    }
    /**
     * Index where the first comment cell sits, equal to the number of header cells. For example, 3
     * body cells plus the count cell give 4, and a newly posted comment is inserted there.
     */
    private var firstCommentPosition = 0
    /**
     * Falls back to 0 until the detail has loaded; every comment cell receives it.
     */
    private val publisherId: Long
        get() = initialData?.detail?.publisher?.id ?: 0

    // for跳转到评论
    private var forComment = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here. transformUIData clears it after the first scroll, so later refreshes
        // keep the user's position.
        forComment = requireArguments().getBoolean(KEY_IS_FOR_COMMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view lifecycle owner, so they stop with the view. Each one
        // ignores ids that are not this post's or this publisher's.
        UGCStateSync.observerFollowed(getViewLifecycleOwner()) { id, state ->
            initialData?.detail?.publisher?.let {
                if (id == it.id) {
                    onFollowStateChanged(state)
                }
            }
        }
        UGCStateSync.observerStar(getViewLifecycleOwner()) { id, state ->
            if (id == initialRequestId) {
                initialData?.detail?.apply {
                    // The count is adjusted locally rather than reloaded: star 10 with state true
                    // becomes 11, and with false it becomes 9.
                    star += if (state) 1 else -1
                    hasStar = state
                    viewDelegate?.setPostValues(this)
                }
            }
        }
        UGCStateSync.observerCollect(getViewLifecycleOwner()) { id, state ->
            if (id == initialRequestId) {
                initialData?.detail?.apply {
                    collected += if (state) 1 else -1
                    isCollected = state
                    viewDelegate?.setPostValues(this)
                }
            }
        }
        // Here state is a signed change to the comment total, not a boolean.
        UGCStateSync.observerCommentCount(getViewLifecycleOwner()) { id, state ->
            if (id == initialRequestId) {
                notifyCommentCountChanged(state)
            }
        }
    }

    /**
     * 添加更多数据。
     */
    override fun addMoreData(
        initialData: NormalPostDetailResp,
        data: NormalPostDetailResp
    ): NormalPostDetailResp {
        // Pages accumulate by mutating the first response's comment list in place and returning
        // that same object.
        (initialData.comments as MutableList<CommentItem>).addAll(data.comments)
        return initialData
    }

    /**
     * 获取帖子详情及评论数据。
     */
    override fun getApiObservable(
        id: Long,
        page: Int,
        size: Int
    ): Observable<NormalPostDetailResp> {
        // The id of the last loaded comment is sent as a cursor together with page and size; it is
        // null before any comments have loaded.
        return API.LOGIC.getPostDetailAndComments(
            id, initialData?.comments?.lastOrNull()?.commentId, page, size
        )
    }

    /**
     * 进行UI数据转换。
     */
    final override fun transformUIData(
        page: Int,
        cells: MutableList<Cell<out ViewBinding>>,
        data: NormalPostDetailResp
    ) {
        // Header cells and counts are built only when the response carries a detail.
        data.detail?.also {
            viewDelegate?.setPublisher(it.publisher)
            viewDelegate?.setPostValues(it)
            viewDelegate?.updateCommentCount(it.comment)
            transformPostDetail(cells, it)
            commentCount.value = it.comment
            cells.add(CommentCountCell(viewLifecycleOwner, commentCount))
            // Taken right after the count cell, so it points at the first comment row.
            firstCommentPosition = cells.size
            // Jumps to the count cell (the last cell so far) only when the post has comments.
            if (it.comment > 0 && forComment) {
                forComment = false
                viewDelegate?.scrollToPositionTop(cells.lastIndex)
            }
        }
        // A comment with replies takes three rows: the comment, its first reply, then the
        // MoreRepliesCell that expands or folds the rest.
        data.comments.forEach {
            cells.add(PostCommentCell(it, publisherId))
            if (it.replyCount > 0) {
                cells.add(PostCommentCell(it.replyList.first(), publisherId))
                cells.add(MoreRepliesCell(it))
            }
        }
    }

    /**
     * 检查是否已获取全部数据。
     */
    override fun checkIfGotAllData(data: NormalPostDetailResp): Boolean {
        // Completion depends only on the comment page, not on the detail.
        return checkAnyIfGotAllData(data.comments)
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Only follow, comment, reply, report and shield show a progress indicator; collect, star
        // and reply loading run silently.
        followProxy.progress(context).bind(getViewLifecycleOwner())
            .onSuccess { t, _ ->
                UGCStateSync.notifyFollowed(t.id, t.state)
                ToastUtil.showShortToast(getString(if (t.state) R.string.followed else R.string.follow_canceled))
            }
        collectProxy.bind(getViewLifecycleOwner()).onSuccess { t, _ ->
            UGCStateSync.notifyCollect(t.id, t.state)
        }
        starPostProxy.bind(getViewLifecycleOwner()).onSuccess { t, _ ->
            UGCStateSync.notifyStar(t.id, t.state)
        }
        // The position in the request identifies the row whose star state changes.
        starCommentProxy.bind(getViewLifecycleOwner()).onSuccess { t, _ ->
            viewDelegate?.updateCommentStarState(t.position, t.state)
        }
        commentProxy.progress(context).bind(getViewLifecycleOwner())
            .onSuccess { _, t ->
                ToastUtil.showShortToast(R.string.comment_success)
                // The observer adds the broadcast change to the comment total.
                UGCStateSync.notifyCommentCount(initialRequestId)
                viewDelegate?.apply {
                    // Scrolls to the top, then inserts the new comment at firstCommentPosition,
                    // above the older comments.
                    scrollToPositionTop(null, 0L)
                    addItem(firstCommentPosition, PostCommentCell(t, publisherId))
                }
            }
        replyProxy.progress(context).bind(getViewLifecycleOwner())
            .onSuccess { t, r ->
                UGCStateSync.notifyCommentCount(t.postId)
                // t.position was computed by onReply as the tapped row plus one, so the reply
                // appears directly under it.
                viewDelegate?.addItem(t.position, PostCommentCell(r, publisherId))
                // Also records the reply on its main comment, so later expanding and
                // de-duplicating sees it.
                initialData?.comments?.firstOrNull { it.commentId == t.mainCommentId }?.apply {
                    replyCount += 1
                    (replyList as MutableList<ReplyItem>).add(r)
                }
            }
        reportProxy.progress(context).bind(getViewLifecycleOwner())
            .onSuccess { _, _ ->
                ToastUtil.showShortToast(R.string.report_success)
            }
        shieldProxy.progress(context).bind(getViewLifecycleOwner())
            .onSuccess { t, _ ->
                EventBus.getDefault().post(BusEvents.RefreshPost)
                ToastUtil.showShortToast(getString(R.string.shield_success, t.userNickName))
                finishActivity()
            }
        loadMoreRepliesProxy.bind(getViewLifecycleOwner())
            .onSuccess { t, data ->
                val originData = t.comment.replyList as MutableList<ReplyItem>
                // The server list replaces the stored reply count. Any gap is sent as a
                // comment-count change: stored 5 with 7 returned adds 2.
                val replyCount = t.comment.replyCount
                t.comment.replyCount = data.size
                if (data.size != replyCount) {
                    UGCStateSync.notifyCommentCount(initialRequestId, data.size - replyCount)
                }
                // Marks the comment as expanded, so the next click on its MoreRepliesCell folds it
                // instead of loading again.
                t.comment.isSelected = true
                viewDelegate?.also { delegate ->
                    // 只追加尚未显示的回复
                    val newReplies = data.filter { item ->
                        originData.none { item.replyId == it.replyId }
                    }
                    originData.addAll(newReplies)
                    delegate.onShowMoreReplies(t.position, newReplies.map { replyItem ->
                        PostCommentCell(replyItem, publisherId)
                    })
                }
            }
    }

    /**
     * add may be negative; the detail's total and the delegate's counter are updated together.
     */
    private fun notifyCommentCountChanged(add: Int) {
        initialData?.detail?.let {
            it.comment += add
            commentCount.value = it.comment
            viewDelegate?.updateCommentCount(it.comment)
        }
    }

    /**
     * Subclasses add the cells for the post body; they are placed before the comment count cell.
     */
    abstract fun transformPostDetail(itemList: MutableList<Cell<out ViewBinding>>, detail: NormalPostDetailData)

    override fun onInterceptListItemClick(itemView: View, position: Int, item: Cell<*>): Boolean {
        if (item is MoreRepliesCell) {
            // Clicks during an in-flight load are ignored, yet still consumed, because true is
            // returned.
            if (loadMoreRepliesProxy.isNotWorking()) {
                if (item.item.isSelected) {
                    item.item.isSelected = false
                    // The delegate folds the rows before replyList is trimmed with removeRange(1).
                    viewDelegate?.foldedUpReplies(position, item.item)
                    item.item.replyList.removeRange(1)
                } else {
                    loadMoreRepliesProxy.request(LoadMoreRepliesReq(position, item.item))
                }
            }
            return true
        }
        return super.onInterceptListItemClick(itemView, position, item)
    }

    override fun onInterceptListItemChildClick(
        iv: View, position: Int, v: View, item: Cell<*>
    ): Boolean {
        return if (item !is PostCommentCell) super.onInterceptListItemChildClick(
            iv, position, v, item
        )
        else when (v.id) {
            R.id.tvReply -> {
                // Passing position + 1 makes the reply row land just below the tapped comment or
                // reply.
                onReply(position + 1, item.item)
                true
            }
            R.id.tvStarValue -> {
                // After login the star is toggled. The request factory depends on whether the row
                // is a reply or a top-level comment, and the position is carried back for
                // updateCommentStarState.
                accountDetector.afterLogin(requireActivity()) {
                    if (it) starCommentProxy.request(
                        item.item.run {
                            if (this is ReplyItem) CommentStarReq.createForReply(position, replyId, !hasStar)
                            else CommentStarReq.createForComment(position, commentId, !hasStar)
                        }
                    ) else Routers.PostDetailRouter(initialRequestId, postType, true)
                }
                true
            }
            else -> super.onInterceptListItemChildClick(iv, position, v, item)
        }
    }

    /**
     * 显示对评论的回复窗口。
     * @param targetPosition 评论在列表里位置。
     * @param comment 被回复的评论。
     */
    private fun onReply(targetPosition: Int, comment: IComment) {
        accountDetector.afterLogin(requireActivity()) {
            if (it) {
                StyleHelper.showCommentDialog(requireActivity(), "回复：${comment.commenterNickName}", 200) {
                    replyProxy.request(generateReplyReq(targetPosition, comment, this))
                }
            } else Routers.PostDetailRouter(initialRequestId, postType, true)
        }
    }

    /**
     * The third argument is always commentId; the boolean and fifth argument depend on whether the
     * target is a top-level comment (false, commentId) or a ReplyItem (true, its replyId).
     */
    internal fun generateReplyReq(
        targetPosition: Int,
        comment: IComment,
        content: String
    ): ReplyReq {
        comment.run {
            if (this !is ReplyItem) {
                return ReplyReq(
                    initialRequestId, targetPosition, commentId, false, commentId, content
                )
            }
            return ReplyReq(
                initialRequestId, targetPosition, commentId, true, replyId, content
            )
        }
    }

    /**
     * Requires login and a confirmation before sending the report with the post id.
     */
    protected fun onReport() {
        accountDetector.afterLogin(requireActivity()) {
            if (it) {
                StyleHelper.showConfirmDialogOnSure(
                    requireActivity(),
                    getString(R.string.report_content),
                    getString(R.string.report_post_tip)
                ) {
                    reportProxy.request(initialRequestId)
                }
            } else Routers.PostDetailRouter(initialRequestId, postType)
        }
    }

    /**
     * Does nothing if the detail has not loaded. On success it posts RefreshPost on the EventBus,
     * shows the publisher's nickname and closes the activity.
     */
    protected fun onShield() {
        accountDetector.afterLogin(requireActivity()) {
            if (it) {
                initialData?.detail?.publisher?.apply {
                    StyleHelper.showConfirmDialogOnSure(
                        requireActivity(),
                        getString(R.string.warn),
                        getString(R.string.shield_publisher_tip)
                    ) {
                        shieldProxy.request(ShieldReq(nickName, id, true))
                    }
                }
            } else Routers.PostDetailRouter(initialRequestId, postType)
        }
    }

    /**
     * Stores the new follow state so the next onFollow sends its negation.
     */
    private fun onFollowStateChanged(state: Boolean) {
        initialData?.detail?.run {
            publisher.isPositive = state
            viewDelegate?.setFollowStatus(state)
        }
    }

    override fun canShowNoMoreDataStyle(): Boolean {
        return true
    }

    /**
     * Receives actions from the view delegate. Each action is skipped until the detail has loaded
     * and goes through the login check first.
     */
    open inner class BasePostDetailDelegateCallbackImpl :
        ItemListFragmentPresenter<VD, VC, Long, Cell<out ViewBinding>, NormalPostDetailResp>.ItemListDelegateCallbackImpl(),
        BasePostDetailDelegate.Callback {

        /**
         * Sends the negated current follow state; the screen updates only once the followed
         * broadcast comes back.
         */
        override fun onFollow() {
            initialData?.detail?.let { detail ->
                accountDetector.afterLogin(requireActivity()) {
                    if (it) {
                        followProxy.request(
                            UGCStateReq(
                                detail.publisher.id, !detail.publisher.isPositive
                            )
                        )
                    } else Routers.PostDetailRouter(detail.id, detail.type)
                }
            }
        }

        override fun onComment() {
            initialData?.detail?.let { detail ->
                accountDetector.afterLogin(requireActivity()) {
                    if (it) {
                        StyleHelper.showCommentDialog(
                            requireActivity(), "回复：" + detail.publisher.nickName, 200
                        ) { comment ->
                            commentProxy.request(CommentReq(detail.id, comment ?: ""))
                        }
                    } else Routers.PostDetailRouter(detail.id, detail.type, true)
                }
            }
        }
        /**
         * Collect and star send the negated current flag, and the local counts change only through
         * the observers.
         */
        override fun onCollect() {
            initialData?.detail?.let { detail ->
                accountDetector.afterLogin(requireActivity()) {
                    if (it) {
                        collectProxy.request(
                            UGCStateReq(
                                detail.id, !detail.isCollected
                            )
                        )
                    } else Routers.PostDetailRouter(detail.id, detail.type)
                }
            }
        }
        override fun onStar() {
            initialData?.detail?.let { detail ->
                accountDetector.afterLogin(requireActivity()) {
                    if (it) {
                        starPostProxy.request(
                            UGCStateReq(
                                detail.id, !detail.hasStar
                            )
                        )
                    } else Routers.PostDetailRouter(detail.id, detail.type)
                }
            }
        }
        /**
         * The only action here that skips the login check.
         */
        override fun onJumpToPublishMainPage() {
            initialData?.detail?.let { detail ->
                Navigator.jumpToPublisherHomePage(requireActivity(), detail.publisher.id)
            }
        }
        /**
         * Forwards to the outer fragment's method, which the inner class's own method would
         * otherwise shadow.
         */
        override fun onReport() {
            this@BasePostDetailFragment.onReport()
        }
        override fun onShield() {
            this@BasePostDetailFragment.onShield()
        }
    }
}
