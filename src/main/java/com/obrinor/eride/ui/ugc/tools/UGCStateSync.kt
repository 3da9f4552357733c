/*
 * Broadcasts community state changes to every open screen: follows, comment counts, stars and
 * collects. Each observe call wraps a callback in a lifecycle-bound wrapper that joins one of four
 * lists. Each notify call walks the matching list and invokes every wrapper that still holds a
 * callback. Wrappers leave their list on the owner's destroy event, so screens need no explicit
 * unregister call.
 */
package com.obrinor.eride.ui.ugc.tools

import androidx.lifecycle.LifecycleOwner

/**
 * 用于在社区模块同步各个业务界面的状态
 * 1. 关注状态
 * 2. 评论数量
 * 3. 点赞状态
 * 4. 收藏状态
 */
object UGCStateSync {

    /**
     * Each list is created on first use, by either an observe or a notify call. A notify with no
     * observers just walks an empty list.
     */
    private val followedListeners: ArrayList<ListenerWrapper<(Long, Boolean) -> Unit>> by lazy {
        ArrayList()
    }

    private val commentCountListeners: ArrayList<ListenerWrapper<(Long, Int) -> Unit>> by lazy {
        ArrayList()
    }

    private val starStateListeners: ArrayList<ListenerWrapper<(Long, Boolean) -> Unit>> by lazy {
        ArrayList()
    }

    private val collectListeners: ArrayList<ListenerWrapper<(Long, Boolean) -> Unit>> by lazy {
        ArrayList()
    }

    fun observerFollowed(owner: LifecycleOwner, l: (publisherId: Long, followed: Boolean) -> Unit) {
        owner.lifecycle.addObserver(ListenerWrapper(followedListeners, l))
    }

    fun observerCommentCount(owner: LifecycleOwner, l: (postId: Long, delta: Int) -> Unit) {
        owner.lifecycle.addObserver(ListenerWrapper(commentCountListeners, l))
    }

    fun observerStar(owner: LifecycleOwner, l: (postId: Long, hasStar: Boolean) -> Unit) {
        owner.lifecycle.addObserver(ListenerWrapper(starStateListeners, l))
    }

    fun observerCollect(owner: LifecycleOwner, l: (postId: Long, collected: Boolean) -> Unit) {
        owner.lifecycle.addObserver(ListenerWrapper(collectListeners, l))
    }

    fun notifyFollowed(publisherId: Long, followed: Boolean) {
        followedListeners.forEach {
            it.listener?.invoke(publisherId, followed)
        }
    }

    /**
     * The count reaches observers as a delta, and by default each call reports a delta of 1. For
     * example, notifyCommentCount(7) delivers (7, 1).
     */
    fun notifyCommentCount(postId: Long, count: Int = 1) {
        commentCountListeners.forEach {
            it.listener?.invoke(postId, count)
        }
    }

    fun notifyStar(postId: Long, hasStar: Boolean) {
        starStateListeners.forEach {
            it.listener?.invoke(postId, hasStar)
        }
    }

    fun notifyCollect(postId: Long, collected: Boolean) {
        collectListeners.forEach {
            it.listener?.invoke(postId, collected)
        }
    }

}
