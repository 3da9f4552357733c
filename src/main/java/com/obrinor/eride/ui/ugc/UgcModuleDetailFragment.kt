/*
 * Builds a UGC category page as a list of banners, app links, a subject tab row or posts, made
 * from the module configs returned for the category id. The first page returns the module configs,
 * which are kept as initialData. Later pages only fetch more posts when the last module is a post
 * list, and addMoreData appends those posts to that module's postList. transformUIData turns the
 * configs into cells and stops at the first post list or tab module. A tab switch rebuilds the
 * cells under the tab row through the delegate. Scrolling toggles the footer ad in the shared
 * UGCViewModel, and a published-post event triggers a refresh.
 */
package com.obrinor.eride.ui.ugc

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.kelin.uikit.accountDetector
import com.kelin.uikit.common.justLoggedIn
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.model.DisplayType
import com.obrinor.eride.domain.model.SubjectTab
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.domain.model.PostItem
import com.obrinor.eride.domain.model.UgcModuleDetailConfig
import com.obrinor.eride.event.BusEvents
import com.obrinor.eride.model.vm.UGCViewModel
import com.obrinor.eride.ui.common.cell.CommonPlaceholderCell
import com.obrinor.eride.ui.common.cell.CommonSquareImageBannerCell
import com.obrinor.eride.ui.ugc.cell.AppLinksCell
import com.obrinor.eride.ui.ugc.cell.PostContentCell
import com.obrinor.eride.ui.ugc.cell.PostListFooterCell
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell
import com.obrinor.eride.ui.ugc.cell.UgcListImagesCell
import com.obrinor.eride.ui.ugc.cell.UgcSubjectItemCell
import com.obrinor.eride.ui.ugc.cell.UgcSubjectTabsCell

import io.reactivex.Observable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UgcModuleDetailFragment :
    BasePostListFragment<UgcModuleDetailDelegate, UgcModuleDetailDelegate.Callback, String, Cell<ViewBinding>, List<UgcModuleDetailConfig>>() {

    companion object {
        private const val KEY_CATEGORY_ID = "key_category_id"
        fun createInstance(categoryId: String): UgcModuleDetailFragment {
            return UgcModuleDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CATEGORY_ID, categoryId)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so the footer ad state is shared with everything else that uses the
     * activity's UGCViewModel.
     */
    private val advViewModel by lazy { ViewModelProvider(requireActivity()).get(UGCViewModel::class.java) }

    /**
     * Read from the arguments that createInstance sets. requireArguments throws if the fragment
     * was created without arguments.
     */
    override val initialRequestId: String by lazy {
        requireArguments().getString(KEY_CATEGORY_ID).toNoNull()
    }

    override val viewCallback: UgcModuleDetailDelegate.Callback by lazy { UgcModuleDetailDelegateCallback() }

    private inner class UgcModuleDetailDelegateCallback : ItemListDelegateCallbackImpl(),
        UgcModuleDetailDelegate.Callback {

        override fun onListScrolled(firstVisibleItem: Int, dy: Int) {
            // The ad flag is true only while the list's first row is visible. A firstVisibleItem
            // of 0 gives true, and 5 gives false.
            advViewModel.showFootAdv((firstVisibleItem < 1), dy)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPublished(event: BusEvents.RefreshPost) {
        // A new post can only show up here when the page ends with a post list, so other layouts
        // skip the refresh.
        if (initialData?.last()?.displayType == DisplayType.UGC.PostList) {
            refreshData()
        }
    }

    /**
     * With no initial data, or on page 1, the plain category request is made. On page 2 with a
     * trailing PostList module, the request also passes that module's postCategoryId. On page 2
     * with a trailing Tabs module, an empty list is returned, which checkDataIsEmpty treats as
     * empty.
     */
    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<UgcModuleDetailConfig>> {
        return initialData
            .takeIf { it.orEmpty().isNotEmpty() }
            ?.let { list ->
                // Later pages only load more posts when the module ends with a post list.
                if (page != 1) {
                    if (list.last().displayType == DisplayType.UGC.PostList) {
                        API.LOGIC.getUgcCategoryDetail(id, page, size, list.last().postCategoryId)
                    } else Observable.just(emptyList<UgcModuleDetailConfig>())
                } else API.LOGIC.getUgcCategoryDetail(id, page, size)
            }
            ?: API.LOGIC.getUgcCategoryDetail(id, page, size)
    }

    /**
     * Cells are added in config order. The method returns at the first Category, PostList or Tabs
     * module, so configs after that one are never shown.
     */
    override fun transformUIData(
        page: Int,
        cells: MutableList<Cell<ViewBinding>>,
        data: List<UgcModuleDetailConfig>
    ) {
        for (config in data) {
            when (config.displayType) {
                DisplayType.UGC.Category -> return
                DisplayType.UGC.Banner -> cells.add(CommonSquareImageBannerCell(config.banners))
                DisplayType.UGC.AppLink -> cells.add(AppLinksCell(config.banners))
                DisplayType.UGC.PostList -> {
                    // Each post becomes four consecutive cells: publisher, content, images and
                    // footer.
                    for (postItem in config.postList) {
                        cells.add(PostPublisherCell(postItem.publisher, iPostItem = postItem))
                        cells.add(PostContentCell(postItem))
                        cells.add(UgcListImagesCell(postItem.images, postItem))
                        cells.add(PostListFooterCell(postItem))
                    }
                    return
                }
                DisplayType.UGC.Tabs -> {
                    // A missing or empty tab list ends the build without a tab row.
                    var tabs = config.tabs?.takeIf { it.isNotEmpty() }
                        ?: return
                    // The first tab starts selected, and its posts go directly below the row,
                    // where the delegate's onTabChanged later replaces them.
                    tabs[0].isSelected = true
                    cells.add(UgcSubjectTabsCell(tabs, ::onTabChanged))

                    var postList = tabs[0].postList
                    // An empty tab still takes exactly one row, the placeholder, which matches the
                    // delegate removing at least one item.
                    if (postList.isEmpty()) cells.add(CommonPlaceholderCell(getString(R.string.no_data)))
                    else {
                        cells.addAll(postList.map { UgcSubjectItemCell(it) })
                    }
                    return
                }
            }
        }
    }

    /**
     * Every child click on a subject item cell is consumed here, even when it is not the star
     * count, so those clicks never reach the base handler.
     */
    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: Cell<*>): Boolean {
        if (item is UgcSubjectItemCell) {
            if (v.id == R.id.tvStarCount) {
                accountDetector.justLoggedIn(requireActivity()) {
                    // Asks to flip the post's current star state once a login is confirmed.
                    starPostProxy.request(UGCStateReq(item.item.id, !item.item.hasStar))
                }
            }
            return true
        }
        return super.onInterceptListItemChildClick(iv, position, v, item)
    }

    override fun checkDataIsEmpty(data: List<UgcModuleDetailConfig>): Boolean {
        return data.isEmpty()
    }

    override fun addMoreData(
        initialData: List<UgcModuleDetailConfig>,
        data: List<UgcModuleDetailConfig>
    ): List<UgcModuleDetailConfig> {
        // The new page's posts are appended in place to the last module of initialData, and that
        // same list is returned. initialData must be non-empty, because last() throws otherwise.
        (initialData.last().postList as MutableList<PostItem>).addAll(data.lastOrNull()?.postList.orEmpty())
        return initialData
    }

    override fun checkIfGotAllData(data: List<UgcModuleDetailConfig>): Boolean {
        // Completeness is judged only from the last config's post list. A response with no configs
        // is checked as an empty list.
        return checkAnyIfGotAllData(data.lastOrNull()?.postList.orEmpty())
    }

    /**
     * The old tab's post count tells the delegate how many rows to remove. Nothing happens if the
     * view delegate is not a UgcModuleDetailDelegate.
     */
    private fun onTabChanged(position: Int, old: SubjectTab, current: SubjectTab) {
        (viewDelegate as? UgcModuleDetailDelegate)?.onTabChanged(
            position,
            old.postList.size,
            current.postList.map { UgcSubjectItemCell(it) }
        )
    }
}
