/*
 * Base list screen for post feeds that turns taps on posts, publisher follow buttons and footer
 * counters into navigation or state-change requests. Follow, star and collect changes go through
 * three lazily built id proxies bound to the view lifecycle. Each success is broadcast through
 * UGCStateSync. onViewCreated subscribes the view delegate to those broadcasts and to comment
 * counts, so matching rows update from one shared source. Child clicks are throttled and gated by
 * login before any request is sent.
 */
package com.obrinor.eride.ui.ugc

import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.accountDetector
import com.kelin.uikit.common.justLoggedIn
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.DoubleClickHandler
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.domain.model.IPostItemOwner
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.jumpToPostDetailPage
import com.obrinor.eride.ui.ugc.cell.PostListFooterCell
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell
import com.obrinor.eride.ui.ugc.tools.UGCStateSync

abstract class BasePostListFragment<V : BasePostListDelegate<VC, *, I>, VC : ItemListDelegate.ItemListDelegateCallback<I>, ID, I : Cell<*>, W> : ItemListFragmentPresenter<V, VC, ID, I, W>() {

  /**
   * Shared throttle for all child-view clicks, so two quick taps on a follow or star button send
   * one request.
   */
  private val dcHandler by lazy { DoubleClickHandler() }

  private val followPublisherProxy by lazy {
    ProxyFactory.createIdProxy<UGCStateReq, Boolean> { req ->
      API.LOGIC.changeFollowPublisherState(req)
    }
  }
  /**
   * Protected so subclasses can send star requests through the same proxy and success broadcast.
   */
  protected val starPostProxy by lazy {
    ProxyFactory.createIdProxy<UGCStateReq, Boolean> { req ->
      API.LOGIC.changePostStarState(req)
    }
  }
  private val collectProxy by lazy {
    ProxyFactory.createIdProxy<UGCStateReq, Boolean> { req ->
      API.LOGIC.changeCollectPostState(req)
    }
  }

  override fun onBindInitProxy() {
    super.onBindInitProxy()
    // The success handler reads the id and target state from the request itself and ignores the
    // returned Boolean. Rows change only after the server call succeeds, never optimistically.
    followPublisherProxy.bind(viewLifecycleOwner).onSuccess { id, _ ->
      UGCStateSync.notifyFollowed(id.id, id.state)
    }
    starPostProxy.bind(viewLifecycleOwner).onSuccess { id, _ ->
      UGCStateSync.notifyStar(id.id, id.state)
    }
    collectProxy.bind(viewLifecycleOwner).onSuccess { id, _ ->
      UGCStateSync.notifyCollect(id.id, id.state)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideToolbarLine()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each observer routes a broadcast to the delegate, which updates only rows matching the given
    // id. The updates also arrive for requests sent from this fragment.
    UGCStateSync.observerFollowed(viewLifecycleOwner) { followId, followState ->
      viewDelegate?.updatePublisherFollowState(followId, followState)
    }
    UGCStateSync.observerStar(viewLifecycleOwner) { postId, postStarState ->
      viewDelegate?.updatePostStarState(postId, postStarState)
    }
    UGCStateSync.observerCollect(viewLifecycleOwner) { postId, postCollectState ->
      viewDelegate?.updatePostCollectState(postId, postCollectState)
    }
    UGCStateSync.observerCommentCount(viewLifecycleOwner) { postId, postCommentCount ->
      viewDelegate?.updatePostCommentCount(postId, postCommentCount)
    }
  }

  /**
   * A whole-row tap opens the detail page only for items that own a non-null post. All other taps
   * fall back to the default handling.
   */
  override fun onInterceptListItemClick(itemView: View, position: Int, item: I): Boolean {
    if (item is IPostItemOwner) {
      item.iPostItem?.also {
        jumpToPostDetail(it)
        return true
      }
    }
    return super.onInterceptListItemClick(itemView, position, item)
  }

  override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: I): Boolean {
    // A too-fast repeat click is consumed, returning true, so neither this code nor the default
    // handler reacts.
    if (dcHandler.isNotFastClick(v)) {
      when (item) {
        is PostPublisherCell -> {
          when (v.id) {
            R.id.btnFollowButton -> {
              accountDetector.justLoggedIn(requireActivity()) {
                // Requests the opposite of the current state, for example isPositive true sends
                // false to unfollow. The row changes later via the UGCStateSync broadcast.
                followPublisherProxy.request(UGCStateReq(item.item.id, !item.item.isPositive))
              }
              // The click counts as handled even when the user is not logged in and no request is
              // sent.
              return true
            }
          }
        }
        is PostListFooterCell -> {
          when (v.id) {
            R.id.tvCommentValue -> {
              // The comment counter opens the same detail page with chanceToInput true, unlike a
              // plain row tap.
              jumpToPostDetail(item.iPostItem, true)
              return true
            }
            R.id.tvStarValue -> {
              accountDetector.justLoggedIn(requireActivity()) {
                starPostProxy.request(UGCStateReq(item.iPostItem.id, !item.iPostItem.hasStar))
              }
              return true
            }
            R.id.tvCollect -> {
              accountDetector.justLoggedIn(requireActivity()) {
                collectProxy.request(UGCStateReq(item.iPostItem.id, !item.iPostItem.isCollected))
              }
              return true
            }
          }
        }
      }
    } else {
      return true
    }
    // Child views not matched above, and other cell types, fall through to the default handling.
    return super.onInterceptListItemChildClick(iv, position, v, item)
  }

  private fun jumpToPostDetail(
      post: IPostItem,
      chanceToInput: Boolean = false
  ) {
    Navigator.jumpToPostDetailPage(requireContext(), post.id, post.type, chanceToInput)
  }

  override fun canShowNoMoreDataStyle(): Boolean {
    return false
  }

  override fun getSaveDelegate(): Boolean {
    return true
  }

  /**
   * Joins the presenter's default list callback with the post-list callback contract for the
   * delegate.
   */
  inner class BasePostListDelegateCallback : ItemListDelegateCallbackImpl(), BasePostListDelegate.Callback<I>
}
