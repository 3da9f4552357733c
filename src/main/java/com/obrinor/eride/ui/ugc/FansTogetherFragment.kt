/*
 * Shows a paged list of post publishers for one FansTogetherType page, either the current user's
 * own list when no publisher id is given or another publisher's list. The page type and optional
 * publisher id come from arguments written by setInitData. Pages are fetched by getApiObservable,
 * joined by addMoreData and wrapped into PostPublisherCell rows by transformUIData. A
 * follow-button tap either toggles shielding on the black list page or toggles following, asking
 * for confirmation before an unfollow. Follow results are broadcast through UGCStateSync, and the
 * fragment also observes UGCStateSync so that matching rows are refreshed.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.DoubleClickHandler
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ShieldReq
import com.obrinor.eride.domain.model.IPostPublisher
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.event.BusEvents
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell
import com.obrinor.eride.ui.ugc.tools.UGCStateSync
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class FansTogetherFragment :
    ItemListFragmentPresenter<FansTogetherDelegate, FansTogetherDelegate.Callback, FansTogetherType, PostPublisherCell, List<IPostPublisher>>() {

    /**
     * A missing or non-positive argument gives null; for example, the default of -1 becomes null,
     * and null marks the current user's own list.
     */
    private val publisherId by lazy {
        requireArguments().getLong(KEY_PUBLISHER_ID, -1).takeIf { it > 0 }
    }

    /**
     * The page type is the id for every page request. Tiramisu and later use the typed
     * getSerializable overload, and older versions cast the result of the deprecated one. A
     * missing or wrong-typed value throws, so the intent must go through setInitData first.
     */
    override val initialRequestId by lazy {
        @Suppress("DEPRECATION")
        requireArguments().run {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
                KEY_FANS_TOGETHER_TYPE, FansTogetherType::class.java
            ) else getSerializable(KEY_FANS_TOGETHER_TYPE) as? FansTogetherType)
                ?: throw NullPointerException("The name of $KEY_FANS_TOGETHER_TYPE must not be null!")
        }
    }

    /**
     * Built lazily with the resolved page type, so the delegate can read it back through
     * pageType.
     */
    override val viewCallback: FansTogetherDelegate.Callback by lazy { FansTogetherDelegateCallback(initialRequestId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle. A follow change for any userId, including
        // one announced by this fragment's own proxy, is written into the matching row.
        UGCStateSync.observerFollowed(viewLifecycleOwner) { userId, state ->
            viewDelegate?.updatePublisherCurrentState(
                userId,
                state
            )
        }
    }

    private val followPublisherProxy by lazy {
        ProxyFactory.createIdProxy<UGCStateReq, Boolean> { API.LOGIC.changeFollowPublisherState(it) }
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // On success this only broadcasts the requested id and state; the row itself changes
        // through the observer registered in onViewCreated.
        followPublisherProxy.bind(viewLifecycleOwner).onSuccess { request, result ->
            UGCStateSync.notifyFollowed(request.id, request.state)
        }
        // Shield requests show progress. On success they ask post lists to refresh and update the
        // row directly, because shield changes are not sent through UGCStateSync.
        shieldProxy.progress(context).bind(viewLifecycleOwner).onSuccess { request, result ->
            // 刷新帖子列表。
            EventBus.getDefault().post(BusEvents.RefreshPost)
            viewDelegate?.updatePublisherCurrentState(request.userId, request.state)
        }

    }

    private val shieldProxy by lazy {
        ProxyFactory.createIdProxy<ShieldReq, Boolean> { API.LOGIC.shieldPublisher(it) }
    }


    override fun getApiObservable(
        id: FansTogetherType, page: Int, size: Int
    ): Observable<List<IPostPublisher>> {
        // A null publisherId is passed through unchanged for the user's own list.
        return API.LOGIC.getFansTogetherListData(id, publisherId, page, size)
    }

    override fun transformUIData(
        page: Int, cells: MutableList<PostPublisherCell>, data: List<IPostPublisher>
    ) {
        cells.addAll(data.map {
            // isMy is true for every cell only on the user's own lists.
            PostPublisherCell(it, type = initialRequestId, isMy = publisherId == null)
        })
    }

    /**
     * A follow-button tap is always consumed, even when it is dropped as a fast click, so the base
     * class never handles it.
     */
    override fun onInterceptListItemChildClick(
        iv: View, position: Int, v: View, item: PostPublisherCell
    ): Boolean {
        when (v.id) {
            R.id.btnFollowButton -> {
                if (dcHandler.isNotFastClick(v)) {
                    val publisher = item.item
                    // On the black list page the button toggles shielding; a publisher whose
                    // isPositive is true is sent shield = false.
                    if (item.type == FansTogetherType.BLACK_LIST) {
                        shieldProxy.request(
                            ShieldReq(
                                userNickName = publisher.nickName,
                                userId = publisher.id,
                                state = !publisher.isPositive
                            )
                        )
                    } else if (publisher.isPositive) {
                        // 如果已关注，需要提醒是否不再关注
                        StyleHelper.showConfirmDialogOnSure(requireActivity(), null, "确认不再关注？") {
                            // Runs only after the user confirms, with state = false.
                            followPublisherProxy.request(
                                UGCStateReq(
                                    publisher.id,
                                    state = !publisher.isPositive
                                )
                            )
                        }
                    } else {
                        // A publisher who is not yet followed is followed at once with state =
                        // true.
                        followPublisherProxy.request(
                            UGCStateReq(
                                publisher.id,
                                state = !publisher.isPositive
                            )
                        )
                    }
                }
                return true
            }
        }
        return super.onInterceptListItemChildClick(iv, position, v, item)
    }

    /**
     * One handler is shared by all rows, so rapid taps on different rows also count as fast
     * clicks.
     */
    private val dcHandler: DoubleClickHandler by lazy { DoubleClickHandler() }

    /**
     * Appends the new page to the accumulated list and returns that same list instance.
     */
    override fun addMoreData(
        initialData: List<IPostPublisher>, data: List<IPostPublisher>
    ): List<IPostPublisher> {
        return (initialData as MutableList<IPostPublisher>).apply { addAll(data) }
    }

    private inner class FansTogetherDelegateCallback(override val pageType: FansTogetherType) :
        ItemListDelegateCallbackImpl(), FansTogetherDelegate.Callback {

        /**
         * This is true only when no valid publisher id was given.
         */
        override val isMy: Boolean
            get() = publisherId == null
    }

    companion object {
        private const val KEY_FANS_TOGETHER_TYPE = "key_fans_together_type"
        private const val KEY_PUBLISHER_ID = "key_publisher_id"


        /**
         * A null publisherId is stored as null and later read back as the default -1, which makes
         * the page the user's own list.
         */
        fun setInitData(intent: Intent, type: FansTogetherType, publisherId: Long?) {
            intent.putExtra(KEY_FANS_TOGETHER_TYPE, type)
            intent.putExtra(KEY_PUBLISHER_ID, publisherId)
        }
    }

}
