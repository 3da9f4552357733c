/*
 * Shows a user-content subject page as a paged list whose layout comes from server configs.
 * getApiObservable fetches each page, transformUIData turns the configs into list cells by display
 * type, and addMoreData merges later pages into the first page's data. The share menu stays hidden
 * until page one says the subject is shareable. Choosing it loads the banner and QR images
 * together and renders them into a share bitmap. A published-post event reloads the list when it
 * ends in a post list.
 */
package com.obrinor.eride.ui.ugc

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.UIKit
import com.kelin.uikit.accountDetector
import com.kelin.uikit.common.justLoggedIn
import com.kelin.uikit.common.requireArgLong
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.databinding.LayoutCommodityShareImageBinding
import com.obrinor.eride.domain.model.DisplayType.UGC
import com.obrinor.eride.domain.model.SubjectTab
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.domain.model.PostItem
import com.obrinor.eride.domain.model.UgcPageConfig
import com.obrinor.eride.event.BusEvents
import com.obrinor.eride.jumpToUgcCategoryPage
import com.obrinor.eride.showCommodityShareDialog
import com.obrinor.eride.tools.PictureCreator
import com.obrinor.eride.tools.init
import com.obrinor.eride.tools.onCleared
import com.obrinor.eride.ui.common.cell.CommonPlaceholderCell
import com.obrinor.eride.ui.common.cell.CommonSquareImageBannerCell
import com.obrinor.eride.ui.ugc.cell.AppLinksCell
import com.obrinor.eride.ui.ugc.cell.PostContentCell
import com.obrinor.eride.ui.ugc.cell.PostListFooterCell
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell
import com.obrinor.eride.ui.ugc.cell.UgcListImagesCell
import com.obrinor.eride.ui.ugc.cell.UgcSubjectItemCell
import com.obrinor.eride.ui.ugc.cell.UgcSubjectTabsCell
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.loadImage
import com.obrinor.eride.widget.EmptyDrawable
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UgcPageFragment : BasePostListFragment<UgcPageDelegate, UgcPageDelegate.Callback, Long, Cell<out ViewBinding>, UgcPageConfig>() {
    companion object {
        private const val KEY_SUBJECT_ID = "key_subject_id"

        /**
         * Stores the subject id in the arguments so initialRequestId can read it after the
         * fragment is recreated.
         */
        fun createInstance(id: Long): UgcPageFragment {
            return UgcPageFragment().apply {
                arguments = Bundle().apply { putLong(KEY_SUBJECT_ID, id) }
            }
        }
    }

    // A positive subject id from the arguments wins, otherwise the default argument is required.
    override val initialRequestId: Long by lazy {
        // The -1 default plus the positive check sends a missing, zero or negative id to
        // requireArgLong.
        arguments?.getLong(KEY_SUBJECT_ID, -1L)?.takeIf { it > 0 } ?: requireArgLong()
    }

    private lateinit var shareMenu: MenuItem

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
        // shareMenu is lateinit, so this must run before transformUIData handles page one, which
        // sets its visibility.
        shareMenu = menu.findItem(R.id.menu_share).apply {
            setIcon(R.drawable.ic_share_black)
            isVisible = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPublished(event: BusEvents.RefreshPost) {
        val initialData = initialData
        // Only a page whose last config is a post list shows posts, so other layouts are not
        // reloaded.
        if (initialData != null && initialData.configs.lastOrNull()?.displayType == UGC.PostList) refreshData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            initialData?.let { initialData ->
                ProxyFactory.createIdProxy { subject: UgcPageConfig ->
                    val context = UIKit.getContext()
                    // zip waits for both images. A failed banner becomes an EmptyDrawable marker
                    // and a failed QR code becomes the bundled QR drawable, so either image can
                    // fail without dropping the share.
                    Observable.zip(
                        context.loadImage(subject.imageUrl, false)
                            .onErrorReturn { EmptyDrawable() },
                        context.loadImage(subject.qrCodeUrl, false)
                            .onErrorReturn {
                                AppCompatResources.getDrawable(context, R.drawable.ic_applet_qr_code)
                            }
                    ) { banner: Drawable, qrCode: Drawable -> banner to qrCode }
                }.progress(context)
                    .onSuccess { subject, images -> onShare(subject, images) }
                    .onFailed { _, _ -> ToastUtil.showErrorToast(R.string.image_load_failed_please_wait) }
                    .request(initialData)
            }
            // The click is consumed even when no data has loaded yet and nothing is requested.
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    private fun onShare(subject: UgcPageConfig, images: Pair<Drawable, Drawable>) {
        val binding = LayoutCommodityShareImageBinding.inflate(LayoutInflater.from(context))
        val bitmap = PictureCreator
            .get(binding)
            .init {
                // An EmptyDrawable means the banner load failed, so the placeholder image is shown
                // instead.
                if (images.first is EmptyDrawable) {
                    it.ivCommodityImage.setImageResource(R.drawable.img_common_image_placeholder)
                } else {
                    it.ivCommodityImage.setImageDrawable(images.first)
                }
                it.tvCommodityName.text = subject.name
                // Description and price views belong to the commodity layout and are hidden
                // because a subject has neither.
                it.tvCommodityDesc.visibility = View.GONE
                it.tvPrice.visibility = View.GONE
                it.ivAppletQrCode.setImageDrawable(images.second)
            }.onCleared {
                it.ivCommodityImage.setImageDrawable(null)
                it.ivAppletQrCode.setImageDrawable(null)
            }
            .bitmap
        StyleHelper.showCommodityShareDialog(requireActivity(), bitmap)
    }

    override fun getApiObservable(id: Long, page: Int, size: Int): Observable<UgcPageConfig> {
        // An initial config with no entries counts the same as no data.
        val initialData = initialData.takeIf { it?.configs?.isNotEmpty() == true }
        // Page one always uses the plain request. Later pages are fetched only for post lists,
        // filtered by the last config's category. Any other layout gets an empty config, so for
        // example page 2 of a banner-only subject adds no cells.
        return if (initialData == null || page == 1) {
            API.LOGIC.getUgcSubjectConfig(id, page, size)
        } else if (initialData.configs.last().displayType == UGC.PostList) {
            API.LOGIC.getUgcSubjectConfig(id, page, size, initialData.configs.last().postCategoryId)
        } else {
            Observable.just(UgcPageConfig())
        }
    }

    override fun transformUIData(
        page: Int,
        cells: MutableList<Cell<out ViewBinding>>,
        data: UgcPageConfig
    ) {
        // Title and share visibility come only from the first page.
        if (page == 1) {
            activity?.title = data.name
            shareMenu.isVisible = data.shareable
        }
        // Configs are handled in order. Banner and AppLink add a cell and move on, while Category,
        // PostList and Tabs end the method. For example, [Banner, AppLink, PostList, Banner] gives
        // a banner, links and posts, and the trailing banner is ignored.
        for (it in data.configs) {
            when (it.displayType) {
                UGC.Category -> {
                    // A category config sends the user to the category page and closes this screen
                    // without adding cells.
                    Navigator.jumpToUgcCategoryPage(requireActivity(), data.name, it.modeList)
                    finishActivity()
                    return
                }

                UGC.Banner -> cells.add(CommonSquareImageBannerCell(it.banners))
                UGC.AppLink -> cells.add(AppLinksCell(it.banners))
                UGC.PostList -> {
                    // Every post becomes four cells in a fixed order: publisher, content, images,
                    // footer.
                    it.postList.forEach { item ->
                        cells.add(PostPublisherCell(item.publisher, iPostItem = item))
                        cells.add(PostContentCell(item))
                        cells.add(UgcListImagesCell(item.images, item))
                        cells.add(PostListFooterCell(item))
                    }
                    return
                }

                UGC.Tabs -> {
                    // With no tabs the method ends without a tabs cell.
                    val tabs = it.tabs.takeIf { it.isNotEmpty() } ?: return
                    val firstTab = tabs.first()
                    // The first tab starts selected, and its posts fill the list below the tabs.
                    firstTab.isSelected = true
                    cells.add(UgcSubjectTabsCell(tabs, ::onTabChanged))
                    if (firstTab.postList.isEmpty()) {
                        cells.add(CommonPlaceholderCell(getString(R.string.no_data)))
                    } else {
                        cells.addAll(firstTab.postList.map(::UgcSubjectItemCell))
                    }
                    return
                }
            }
        }
    }

    /**
     * Does nothing unless the delegate is a UgcPageDelegate. It passes the old tab's post count so
     * the delegate can replace those rows with the new tab's cells.
     */
    private fun onTabChanged(position: Int, old: SubjectTab, current: SubjectTab) {
        (viewDelegate as? UgcPageDelegate)?.onTabChanged(
            position,
            old.postList.size,
            current.postList.map(::UgcSubjectItemCell)
        )
    }

    override fun addMoreData(
        initialData: UgcPageConfig,
        data: UgcPageConfig
    ): UgcPageConfig {
        // Mutates the first page's last config in place: 10 loaded posts plus a next page of 10
        // leaves 20 there, and that same object is returned.
        val lastConfig = initialData.configs.last()
        (lastConfig.postList as MutableList<PostItem>).addAll(data.configs.lastOrNull()?.postList ?: emptyList())
        return initialData
    }

    override fun checkIfGotAllData(data: UgcPageConfig): Boolean {
        // Completion depends only on the last config's posts. With no configs an empty list is
        // checked.
        return checkAnyIfGotAllData(data.configs.lastOrNull()?.postList ?: emptyList())
    }

    override fun onInterceptListItemChildClick(
        iv: View,
        position: Int,
        v: View,
        item: Cell<out ViewBinding>
    ): Boolean {
        // Returning true for every click on a subject item skips the base handling. Only the star
        // count acts, and it requires login first.
        if (item is UgcSubjectItemCell) {
            when (v.id) {
                R.id.tvStarCount -> accountDetector.justLoggedIn(requireActivity()) {
                    (item as UgcSubjectItemCell).item.let {
                        // Sends the opposite of hasStar to toggle the star.
                        starPostProxy.request(UGCStateReq(it.id, !it.hasStar))
                    }
                }

                else -> {

                }
            }
            return true
        } else {
            return super.onInterceptListItemChildClick(iv, position, v, item)
        }
    }

    override fun checkDataIsEmpty(data: UgcPageConfig): Boolean {
        // A page counts as empty only when it has no configs, even if those configs hold no posts.
        return data.configs.isEmpty()
    }

    /**
     * Combines the base list callback with the UgcPageDelegate callback the delegate expects.
     */
    override val viewCallback: UgcPageDelegate.Callback by lazy { UgcPageDelegateCallback() }

    private inner class UgcPageDelegateCallback : ItemListDelegateCallbackImpl(),
        UgcPageDelegate.Callback
}
