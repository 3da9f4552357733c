/*
 * Shows a paged list of posts, picked either by a gambit or category id or by a PostListType for
 * collected or published posts. Launchers write that choice into an Intent through the companion
 * helpers, and the fragment reads it back lazily from its arguments. Each page comes from
 * getApiObservable and is flattened into cells by transformUIData, and later pages are appended
 * through addMoreData. A BusEvents.RefreshPost event received on the main thread calls
 * refreshData.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.PostItem
import com.obrinor.eride.event.BusEvents
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.ui.ugc.cell.PostContentCell
import com.obrinor.eride.ui.ugc.cell.PostListFooterCell
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell
import com.obrinor.eride.ui.ugc.cell.UgcListImagesCell
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NormalGambitListFragment() : BasePostListFragment<NormalGambitListDelegate, NormalGambitListDelegate.Callback, String, Cell<out ViewBinding>, List<PostItem>>() {

    companion object {
        private const val KEY_POST_LIST_TYPE = "key_post_list_type"
        private const val KEY_CATEGORY_OR_GAMBIT_ID = "key_ugc_category_id"
        private const val KEY_IS_BY_GAMBIT = "key_is_by_gambit"
        private const val KEY_HAVE_BANNER = "key_have_banner"

        /**
         * A page of one category's posts; haveBanner asks for the category's banner and links
         * along with the first page.
         */
        fun createInstance(categoryId: String, haveBanner: Boolean) = NormalGambitListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_CATEGORY_OR_GAMBIT_ID, categoryId)
                putBoolean(KEY_HAVE_BANNER, haveBanner)
            }
        }


        /**
         * Also sets the gambit flag, so getApiObservable passes isByGambit = true to getPostList
         * along with this id.
         */
        fun setGambitId(intent: Intent, gambitId: String) {
            intent.putExtra(KEY_CATEGORY_OR_GAMBIT_ID, gambitId)
            intent.putExtra(KEY_IS_BY_GAMBIT, true)
        }

        /**
         * When a type is stored, getApiObservable uses it instead of the id.
         */
        fun setPageType(intent: Intent, type: PostListType) {
            intent.putExtra(KEY_CATEGORY_OR_GAMBIT_ID, "")
            intent.putExtra(KEY_POST_LIST_TYPE, type)
        }
    }

    private inner class NormalGambitListDelegateCallback(override val pageType: PostListType?) : ItemListDelegateCallbackImpl(), NormalGambitListDelegate.Callback {

        /**
         * This page shows nothing that follows the list's scrolling.
         */
        override fun onListScrolled(firstVisibleItem: Int, dy: Int) {
        }
    }

    /**
     * API 33+ uses the typed getSerializable; on older versions, or when that returns null, the
     * untyped call with a safe cast runs, so a missing extra yields null.
     */
    private val pageType by lazy {
        arguments?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
            ?.getSerializable(KEY_POST_LIST_TYPE, PostListType::class.java)
            ?: arguments?.getSerializable(KEY_POST_LIST_TYPE) as? PostListType
    }


    private val isByGambit by lazy {
        requireArguments().getBoolean(KEY_IS_BY_GAMBIT)
    }

    private val haveBanner by lazy {
        requireArguments().getBoolean(KEY_HAVE_BANNER)
    }

    override val initialRequestId: String by lazy { requireArguments().getString(KEY_CATEGORY_OR_GAMBIT_ID) ?: "" }

    override val viewCallback: NormalGambitListDelegate.Callback by lazy {
        NormalGambitListDelegateCallback(pageType)
    }


    override fun getSaveDelegate(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPublished(event: BusEvents.RefreshPost) {
        refreshData()
    }

    /**
     * The no-more-data style needs more than two loaded posts: 3 posts gives true, 2 gives false.
     */
    override fun canShowNoMoreDataStyle(): Boolean {
        return (initialData?.size ?: 0) > 2
    }

    /**
     * A page type takes priority, and the collected and published requests ignore id; only with no
     * type is getPostList called with isByGambit and the id.
     */
    override fun getApiObservable(id: String, page: Int, pageSize: Int): Observable<List<PostItem>> {
        return pageType?.let {
            when (it) {
                PostListType.COLLECTED -> API.LOGIC.getCollectedPostList(page, pageSize)
                PostListType.PUBLISHED -> API.LOGIC.getPublishedPostList(page, pageSize)
            }
        } ?: API.LOGIC.getPostList(isByGambit, haveBanner, id, page, pageSize).map { it.postList }

    }

    /**
     * Each post becomes four consecutive cells, so 5 posts add 20 cells; the publisher cell gets
     * true only on the published list.
     */
    override fun transformUIData(page: Int, itemList: MutableList<Cell<out ViewBinding>>, data: List<PostItem>) {
        data.forEach {
            itemList.add(PostPublisherCell(it.publisher, iPostItem = it, showPublishStatus = pageType == PostListType.PUBLISHED))
            itemList.add(PostContentCell(it))
            itemList.add(UgcListImagesCell(it.images, it))
            itemList.add(PostListFooterCell(it))
        }
    }

    override fun addMoreData(initialData: List<PostItem>, data: List<PostItem>): List<PostItem> {
        return (initialData as MutableList<PostItem>).apply {
            addAll(data)
        }
    }
}
