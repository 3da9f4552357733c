/*
 * Shows a paged list of UGC messages: each page comes from getUgcMessagesList and every message is
 * wrapped in a UGCMessageListCell. Three lazily built id proxies send mark-as-read, reply and star
 * requests. They are bound to the view lifecycle in onBindInitProxy, and their success handlers
 * update the delegate using data carried in the original request. Tapping a row marks an unread
 * message as read, while the comment and star child views open a reply dialog or toggle the star.
 * On creation it also checks notification permission and, when it is granted, tells the server
 * notifications are on.
 */
package com.obrinor.eride.ui.common

import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.core.NotificationPermissionChecker
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CommentStarReq
import com.obrinor.eride.domain.argument.MarkAsReadReq
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.domain.model.ReplyReq
import com.obrinor.eride.domain.model.UGCMessage
import com.obrinor.eride.showCommentDialog
import com.obrinor.eride.ui.common.cell.UGCMessageListCell
import com.obrinor.eride.ui.ugc.tools.UGCStateSync
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

/**
 *
 * 描述：消息列表页面逻辑
 */
class UGCMessageListFragment : ItemListFragmentPresenter<UGCMessageListDelegate,
        UGCMessageListDelegate.Callback, Any, UGCMessageListCell, List<UGCMessage>>() {
    /** 提交已读申请接口 */
    private val markAsReadProxy: IdDataProxy<MarkAsReadReq, Boolean> by lazy {
        ProxyFactory.createIdProxy { API.LOGIC.markAsRead(it) }
    }
    /** 提交评论接口 */
    private val replyProxy: IdDataProxy<ReplyReq, ReplyItem> by lazy {
        ProxyFactory.createIdProxy { API.LOGIC.replyComment(it) }
    }
    /** 提交点赞行为接口 */
    private val starCommentProxy: IdDataProxy<CommentStarReq, Boolean> by lazy {
        ProxyFactory.createIdProxy { API.LOGIC.changeCommentStarState(it) }
    }

    override val saveDelegate: Boolean = true

    /**
     * The id is a placeholder because the list has no key beyond paging.
     */
    override val initialRequestId: Any by lazy { CommonFragmentPresenter.defaultAny }

    /**
     * The id is ignored, so only page and size shape the request.
     */
    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<UGCMessage>> = API.LOGIC.getUgcMessagesList(page, size)

    override val viewCallback: UGCMessageListDelegate.Callback by lazy {
        UGCMessageListDelegateCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarLightMode(requireActivity())
        // ---------------------------申请通知权限------------------------------
        NotificationPermissionChecker.checkAndApply(this) { isSystemEnable, hasPermission ->
            if (isSystemEnable && hasPermission) ProxyFactory.createIdProxy<Boolean, Boolean> {
                // onErrorReturn turns any failure into the value true, so this one-shot request
                // never reports an error.
                API.LOGIC.switchNotificationStatus(it).onErrorReturn { true }
            }.request(true)
        }
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // The row index comes from the MarkAsReadReq itself, so the callback updates the row that
        // was tapped.
        markAsReadProxy.bind(viewLifecycleOwner)
                .onSuccess { _, id, _ -> viewDelegate?.onMessageRead(id.position) }
        // On success it passes the request's postId to UGCStateSync, so listeners there learn the
        // comment count changed.
        replyProxy.progress(context)
                .bind(viewLifecycleOwner)
                .onSuccess { _, id, _ ->
                    ToastUtil.showSuccessToast(R.string.comment_success)
                    // 发送事件通知评论已完成
                    UGCStateSync.notifyCommentCount(id.postId)
                }
        starCommentProxy.bind(viewLifecycleOwner)
                .onSuccess { _, position, _ -> viewDelegate?.updateCommentStarState(position.position, position.state) }
    }

    override fun transformUIData(page: Int, cells: MutableList<UGCMessageListCell>, data: List<UGCMessage>) {
        // The page number is unused; cells are appended one per message, in order.
        cells.addAll(data.map { UGCMessageListCell(it) })
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: UGCMessageListCell): Boolean {
        val ugcMessageItem = item.item
        // 如果该消息未读则提交请求
        if (ugcMessageItem.isUnread) {
            // Messages that are already read send nothing.
            markAsReadProxy.request(MarkAsReadReq(
                position, ugcMessageItem.type, ugcMessageItem.id))
        }
        // Defers to the base class so normal row click handling still runs.
        return super.onInterceptListItemClick(itemView, position, item)
    }

    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: UGCMessageListCell): Boolean {
        val ugcMessageItem = item.item
        when (v.id) {
            /* 评论 */
            R.id.tvComment -> StyleHelper.showCommentDialog(requireActivity(),
                "回复：${ugcMessageItem.title}",
                200) { replyProxy.request(ReplyReq(ugcMessageItem.targetPost!!.id,
                0,
                0,
                ugcMessageItem.targetType == 1,
                ugcMessageItem.replyId,
                this)) }
            /* 点赞 */
            R.id.tvStar -> {
                // The star is inverted: if hasStar is true, state becomes false and an unstar
                // request is sent.
                val state = !ugcMessageItem.hasStar
                // targetType 1 picks the reply variant and any other value picks the comment
                // variant; both pass replyId and the row position.
                val req = if (ugcMessageItem.targetType == 1)
                    CommentStarReq.createForReply(position, ugcMessageItem.replyId, state)
                else CommentStarReq.createForComment(position, ugcMessageItem.replyId, state)
                starCommentProxy.request(req)
            }
        }
        // Returns true for every child click, even for view ids not handled above.
        return true
    }

    override fun addMoreData(initialData: List<UGCMessage>, data: List<UGCMessage>): MutableList<UGCMessage> {
        // Changes and returns the same list, so pages build up in one collection.
        (initialData as MutableList<UGCMessage>).addAll(data)
        return initialData
    }

    /**
     * Joins the base callback implementation with the delegate's Callback interface and adds no
     * members.
     */
    private inner class UGCMessageListDelegateCallback: ItemListDelegateCallbackImpl(), UGCMessageListDelegate.Callback
}
