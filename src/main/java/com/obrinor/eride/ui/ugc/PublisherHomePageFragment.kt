/*
 * Shows one publisher's profile header and a paged list of their posts, and lets the user follow,
 * star, collect, comment on and shield from it. Pages are fetched by the publisher id taken from
 * the fragment arguments, merged into initialData by addMoreData, and turned into list cells by
 * transformUIData. Clicks send requests through id proxies whose success handlers broadcast
 * through UGCStateSync. The observers registered in onViewCreated then push those changes into the
 * view delegate, so this list and other screens update the same way.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.common.requireArgLong
import com.kelin.uikit.common.setArgLong
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.DoubleClickHandler
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.isNotNullOrEmpty
import com.obrinor.eride.domain.argument.ShieldReq
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.domain.model.PostItem
import com.obrinor.eride.domain.model.IPostItemOwner
import com.obrinor.eride.domain.model.PublisherHomePageDataWrapper
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.event.BusEvents
import com.obrinor.eride.jumpToFansTogetherPage
import com.obrinor.eride.jumpToPostDetailPage
import com.obrinor.eride.ui.common.cell.CommonPlaceholderCell
import com.obrinor.eride.ui.ugc.cell.PostContentCell
import com.obrinor.eride.ui.ugc.cell.PostListFooterCell
import com.obrinor.eride.ui.ugc.cell.PublisherListTitleCell
import com.obrinor.eride.ui.ugc.cell.UgcListImagesCell
import com.obrinor.eride.ui.ugc.tools.UGCStateSync
import com.obrinor.eride.util.StyleHelper
import org.greenrobot.eventbus.EventBus

@AccountRequire
class PublisherHomePageFragment :
    ItemListFragmentPresenter<
            PublisherHomePageDelegate, PublisherHomePageDelegate.Callback,
            Long, Cell<out ViewBinding>, PublisherHomePageDataWrapper>() {
    companion object {
        fun setPublisherId(intent: Intent, publisherId: Long) = intent.setArgLong(publisherId)
    }

    // ----------- Properties. -----------

    private val starPostProxy: IdDataProxy<UGCStateReq, Boolean> by lazy {
        // Each request carries a post id and the desired new star state; the same request object
        // comes back in the success handler.
        ProxyFactory.createIdProxy { id: UGCStateReq ->
            API.LOGIC.changePostStarState(id)
        }
    }

    private val collectProxy: IdDataProxy<UGCStateReq, Boolean> by lazy {
        ProxyFactory.createIdProxy { id: UGCStateReq ->
            API.LOGIC.changeCollectPostState(id)
        }
    }

    /**
     * Here the request id is a publisher id rather than a post id.
     */
    private val followProxy: IdDataProxy<UGCStateReq, Boolean> by lazy {
        ProxyFactory.createIdProxy { id: UGCStateReq ->
            API.LOGIC.changeFollowPublisherState(id)
        }
    }

    private val shieldProxy: IdDataProxy<ShieldReq, Boolean> by lazy {
        ProxyFactory.createIdProxy { id: ShieldReq ->
            API.LOGIC.shieldPublisher(id)
        }
    }

    /**
     * Filters rapid repeat child clicks in onInterceptListItemChildClick.
     */
    private val dcHandler by lazy { DoubleClickHandler() }
    /**
     * The publisher id from the fragment arguments, used both as the paging request id and to
     * filter follow events; being lazy, it is read only after the arguments are attached.
     */
    override val initialRequestId by lazy { requireArgLong() }

    override val viewCallback: PublisherHomePageDelegate.Callback by lazy { PublisherHomePageDelegateCallback() }

    // ----------- Override methods. -----------

    override fun getInitialRequestId() = initialRequestId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ignores follow changes for other publishers and writes the new status into the cached
        // publisher, so the next onFollow toggles from the updated value.
        UGCStateSync.observerFollowed(viewLifecycleOwner) { publisherId, followStatus ->
            if (publisherId == initialRequestId) {
                initialData?.publisher?.apply {
                    this.isPositive = followStatus
                    viewDelegate?.setFollowStatus(followStatus)
                }
            }
        }
        // Post changes made anywhere, including by this fragment's own proxies, are applied to the
        // matching post in the list.
        UGCStateSync.observerStar(viewLifecycleOwner) { postId, state ->
            viewDelegate?.updatePostStarState(postId, state)
        }
        UGCStateSync.observerCollect(viewLifecycleOwner) { postId, state ->
            viewDelegate?.updatePostCollectState(postId, state)
        }
        UGCStateSync.observerCommentCount(viewLifecycleOwner) { postId, commentCount ->
            viewDelegate?.updatePostCommentCount(postId, commentCount)
        }
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // A successful star is only broadcast, not applied directly; the star observer set up in
        // onViewCreated then updates the list.
        starPostProxy.bind(viewLifecycleOwner).onSuccess { _, id: UGCStateReq, _ ->
            UGCStateSync.notifyStar(id.id, id.state)
        }
        // Shows a progress indicator while the request runs, and a toast chosen by the new state
        // once it succeeds.
        followProxy.progress(context).bind(viewLifecycleOwner)
            .onSuccess { _, id: UGCStateReq, _ ->
                ToastUtil.showShortToast(getString(if (id.state) R.string.followed else R.string.follow_canceled))
                UGCStateSync.notifyFollowed(id.id, id.state)
            }
        collectProxy.bind(viewLifecycleOwner).onSuccess { _, id: UGCStateReq, _ ->
            UGCStateSync.notifyCollect(id.id, id.state)
        }
        // After shielding, other post lists are told to refresh, a toast names the shielded
        // nickname, and the activity closes, because this page's publisher is now hidden.
        shieldProxy.progress(context).bind(viewLifecycleOwner)
            .onSuccess { _, it: ShieldReq, _ ->
                EventBus.getDefault().post(BusEvents.RefreshPost)
                ToastUtil.showShortToast(getString(R.string.shield_success, it.userNickName))
                finishActivity()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    /**
     * The id is the publisher id returned by getInitialRequestId.
     */
    override fun getApiObservable(ugcId: Long, page: Int, pageSize: Int) =
        API.LOGIC.getPublisherHomePageData(ugcId, page, pageSize)

    override fun transformUIData(
        page: Int,
        cells: MutableList<Cell<out ViewBinding>>,
        data: PublisherHomePageDataWrapper
    ) {
        // Header info comes only from the first page.
        if (page == 1 && data.publisher != null) {
            viewDelegate?.setPublishInfo(data.publisher!!)
        }

        // An empty first page produces only a placeholder cell, with no title cell; an empty later
        // page adds no cells.
        if (data.postList.isEmpty()) {
            if (page == 1) {
                cells.add(CommonPlaceholderCell(getString(R.string.ta_have_no_published)))
            }
            return
        }

        // Read from the accumulated initialData, falling back to 0 when the publisher is unknown.
        val publishedCount = initialData?.publisher?.publishedCount ?: 0

        if (page == 1) {
            cells.add(PublisherListTitleCell(publishedCount))
        }

        // For example, on page 2 at index 4 the position is 1 * 20 + 4 + 1 = 25, so with a
        // publishedCount of 25 that post is the last one; the footer cell takes no such mark.
        data.postList.forEachIndexed { index, iPostItem ->
            // Position counted over all pages of 20 items.
            val isLastOne =
                (page - 1) * 20 + index + 1 == publishedCount

            // The text cell is added only when there is a title, content or labels, while the
            // image cell and footer are always added, so each post yields two or three cells.
            if (!iPostItem.title.isNullOrEmpty() || iPostItem.content.isNotEmpty()
                || iPostItem.labels.isNotNullOrEmpty()
            ) {
                cells.add(
                    PostContentCell(
                        iPostItem
                    )
                )
            }

            cells.add(
                UgcListImagesCell(
                    iPostItem.images,
                    iPostItem
                )
            )

            cells.add(PostListFooterCell(iPostItem))
        }
    }

    /**
     * Mutates the first loaded wrapper by appending the new page's posts and returns that same
     * object, so its publisher data persists across pages.
     */
    override fun addMoreData(initialData: PublisherHomePageDataWrapper, data: PublisherHomePageDataWrapper): PublisherHomePageDataWrapper {
        (initialData.postList as MutableList<PostItem>).addAll(data.postList)
        return initialData
    }

    /**
     * The end-of-list decision rests on checkAnyIfGotAllData applied to this page's post list
     * only.
     */
    override fun checkIfGotAllData(data: PublisherHomePageDataWrapper): Boolean {
        return checkAnyIfGotAllData(data.postList)
    }

    override fun onInterceptListItemClick(
        itemView: View, position: Int, item: Cell<out ViewBinding>
    ): Boolean {
        // Any cell that owns a post opens that post's detail without comment focus; other cells
        // get the default handling.
        return if (item is IPostItemOwner && item.iPostItem != null) {
            jumpToPostDetail(item.iPostItem!!, false)
            true
        } else {
            super.onInterceptListItemClick(itemView, position, item)
        }
    }

    override fun onInterceptListItemChildClick(
        iv: View, position: Int, v: View, item: Cell<out ViewBinding>
    ): Boolean {
        // A click rejected as too fast skips every branch and is consumed by the final return.
        if (dcHandler.isNotFastClick(v)) {
            return if (item is PostListFooterCell) {
                when (v.id) {
                    // Requests the opposite of the current star state; the cell changes only after
                    // success, through UGCStateSync.
                    R.id.tvStarValue -> {
                        starPostProxy.request(
                            UGCStateReq(
                                item.iPostItem.id, !item.iPostItem.hasStar
                            )
                        )
                        true
                    }
                    // Requests the opposite of the current collect state, in the same way as
                    // starring.
                    R.id.tvCollect -> {
                        collectProxy.request(
                            UGCStateReq(
                                item.iPostItem.id, !item.iPostItem.isCollected
                            )
                        )
                        true
                    }
                    R.id.tvCommentValue -> {
                        // The comment counter opens the detail page focused on comments.
                        jumpToPostDetail(item.iPostItem, forComment = true)
                        true
                    }
                    else -> super.onInterceptListItemChildClick(iv, position, v, item)
                }
            } else {
                super.onInterceptListItemChildClick(iv, position, v, item)
            }
        }

        // Reached only for fast clicks, and consumes them so they never reach the default
        // handling.
        return true
    }

    private fun jumpToPostDetail(post: IPostItem, forComment: Boolean) {
        Navigator.jumpToPostDetailPage(requireContext(), post.id, post.type, forComment)
    }

    override fun getViewCallback() = viewCallback

    /**
     * Routes view-delegate events back into the fragment; every action needs the loaded publisher
     * and does nothing before it is loaded.
     */
    private inner class PublisherHomePageDelegateCallback :
        ItemListDelegateCallbackImpl(), PublisherHomePageDelegate.Callback {

        override fun onFinish() {
            finishActivity()
        }

        override fun onFollow() {
            initialData?.publisher?.let {
                // Toggles the follow state from the cached isPositive.
                followProxy.request(UGCStateReq(it.id, !it.isPositive))
            }
        }

        override fun onCheckPublisherFollowed() {
            initialData?.publisher?.let {
                Navigator.jumpToFansTogetherPage(
                    requireActivity(), FansTogetherType.FOLLOWED, it.id
                )
            }
        }

        override fun onCheckPublisherFans() {
            initialData?.publisher?.let {
                Navigator.jumpToFansTogetherPage(
                    requireActivity(), FansTogetherType.FANS, it.id
                )
            }
        }

        override fun onSeeAvatarDetail() {
            initialData?.publisher?.let {
                // A null or blank avatar opens no preview.
                it.avatar?.ifBlank { null }?.let { it1 ->
                    Navigator.jumpToPhotoPreviewPage(
                        requireActivity(), it1
                    )
                }
            }
        }

        override fun onShield() {
            // Shows a confirmation dialog first; the shield request is sent only on confirm and
            // carries the nickname, which the success toast uses.
            initialData?.publisher?.let { it1 ->
                StyleHelper.showConfirmDialogOnSure(
                    requireActivity(),
                    getString(R.string.warn),
                    getString(R.string.shield_publisher_tip)
                ) {
                    shieldProxy.request(
                        ShieldReq(
                            it1.nickName, it1.id, state = true
                        )
                    )
                }
            }
        }
    }
}
