/*
 * Drives the UGC home screen: it pads and wires the toolbar, fills a ViewPager with one page per
 * category, and shows, hides or slides a footer advert. Clicks and the toolbar's plus item go to
 * the Callback. The Callback also supplies the pager adapter the first time category data arrives.
 * Later data refills the adapter that is already attached. Each view is looked up by id in
 * containerView on every call rather than cached.
 */
package com.obrinor.eride.ui.main

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.Advertising
import com.obrinor.eride.domain.model.UGCCategory
import com.obrinor.eride.domain.typemodel.UGCCategoryType
import com.obrinor.eride.ui.ugc.NormalGambitListFragment
import com.obrinor.eride.ui.ugc.PicturesCoverWrapperFragment
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.AlphaClipTouchImageView
import net.lucode.hackware.magicindicator.MagicIndicator
import androidx.viewbinding.ViewBinding

class UGCHomeDelegate : CommonViewDelegate<UGCHomeDelegate.Callback, ViewBinding, Any?>() {

    override val rootLayoutId = R.layout.fragment_u_g_c_home

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Top padding equal to the status bar offset keeps the toolbar content below the status
        // bar.
        containerView.findViewById<RelativeLayout>(R.id.rlToolbarParent).setPadding(0, StatusBarHelper.getStatusBarOffsetPx(context), 0, 0)
        // Registers the search bar and both advert views for clicks, which onViewClick dispatches
        // by id.
        bindClickEvent(containerView.findViewById<RelativeLayout>(R.id.rlSearcher),
            containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvImage),
            containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvIcon))
        containerView.findViewById<Toolbar>(R.id.my_awesome_toolbar).setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_plus)
                (viewCallback as Callback).onPublishPaiCircle()
            // Returns true for every menu click, so any item counts as handled, not only
            // menu_plus.
            true
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // The advert image and icon both lead to the same target.
            R.id.ivAdvImage, R.id.ivAdvIcon -> {
                (viewCallback as Callback).onJumpToTargetAdv()
            }
            R.id.rlSearcher -> {
                (viewCallback as Callback).onSearchPost()
            }
        }
    }

    override fun setInitialData(data: Any?) {
        // The caller must pass a List of UGCCategory, and any non-List value throws
        // ClassCastException here.
        setInitialData(data as List<UGCCategory>)
    }

    fun setInitialData(data: List<UGCCategory>) {
        val vpViewPage = containerView.findViewById<ViewPager>(R.id.vpViewPage)
        // One offscreen page per category keeps every fragment alive once created, so 4 categories
        // give a limit of 4. With an empty list, ViewPager falls back to its minimum limit of 1.
        vpViewPage.offscreenPageLimit = data.size
        val adapter = vpViewPage.adapter
        // On the first call no CommonFragmentStatePagerAdapter is attached, so the callback's
        // adapter is filled, attached and tied to the indicator once. Later calls only refill the
        // attached adapter, so the indicator is not attached twice.
        if (adapter !is CommonFragmentStatePagerAdapter) {
            val pageAdapter = (viewCallback as Callback).viewPageAdapter
            pageAdapter.clear(false)
            initAdapter(pageAdapter, data)
            vpViewPage.adapter = pageAdapter
            ViewPagerTabLayoutHelper.formatAndAttachToViewPager(containerView.findViewById(R.id.miIndicator), vpViewPage, getColor(R.color.grey_999), isFillParent = false)
        } else {
            adapter.clear(false)
            initAdapter(adapter, data)
        }
    }

    private fun initAdapter(adapter: CommonFragmentStatePagerAdapter, data: List<UGCCategory>) {
        for (ugcCategory in data) {
            // A PICTURE category with a null modeList gets no page, so the page count can be lower
            // than data.size.
            if (ugcCategory.type == UGCCategoryType.PICTURE) {
                if (ugcCategory.modeList != null)
                    adapter.addPager(ugcCategory.name, PicturesCoverWrapperFragment.createInstance(ugcCategory.modeList!!))
            } else {
                // Every non-PICTURE type gets a list page, and the flag is true only for
                // RECOMMEND.
                adapter.addPager(ugcCategory.name, NormalGambitListFragment.createInstance(ugcCategory.id, (ugcCategory.type == UGCCategoryType.RECOMMEND)))
            }
        }
        // Re-selects the pager's current page in the indicator so its highlight matches the
        // rebuilt pages.
        containerView.findViewById<MagicIndicator>(R.id.miIndicator).onPageSelected(containerView.findViewById<ViewPager>(R.id.vpViewPage).currentItem)
    }

    fun setFootAdv(adv: Advertising?) {
        // A null advert hides both views. Otherwise the image is always shown, and the icon only
        // when iconInfo is present.
        if (adv != null) {
            containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvImage).apply {
                visibility = View.VISIBLE
                netWork(adv.imgInfo.url, 0)
            }
            containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvIcon).apply {
                // For example, a layout width of 100 px and a heightScale of 0.5 give an icon
                // height of 50 px.
                if (adv.iconInfo != null) {
                    // Icon height follows its width scaled by the image's aspect ratio.
                    layoutParams.height = (layoutParams.width * adv.iconInfo!!.heightScale).toInt()
                    netWork(adv.iconInfo!!.url, 0)
                }
                visibility = if (adv.iconInfo != null) View.VISIBLE else View.GONE
            }
        } else {
            containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvImage).apply {
                visibility = View.GONE
            }
            containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvIcon).apply {
                visibility = View.GONE
            }
        }
    }

    fun setFootAdvVisibleStatus(show: Boolean) {
        val ivAdv = containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvImage)
        // Does nothing while the image is not visible, for example after setFootAdv(null), so a
        // hidden advert is never slid in.
        if (ivAdv.visibility == View.VISIBLE) {
            // Showing slides the image from one full height below into place, and hiding slides it
            // down by its own height. For example, a 120 px image moves between translationY 120
            // and 0. Both animations start from a fixed end, not from the current offset.
            val animator = if (show) ObjectAnimator.ofFloat(containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvImage), "translationY", ivAdv.height.toFloat(), 0f)
            else ObjectAnimator.ofFloat(containerView.findViewById<AlphaClipTouchImageView>(R.id.ivAdvImage), "translationY", 0f, ivAdv.height.toFloat())
            animator.duration = 500
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }
    }

    /**
     * Only the first setInitialData reads viewPageAdapter, when the pager has no
     * CommonFragmentStatePagerAdapter yet.
     */
    interface Callback : CommonViewDelegateCallback {
        fun onJumpToTargetAdv()
        fun onSearchPost()
        fun onPublishPaiCircle()
        val viewPageAdapter: CommonFragmentStatePagerAdapter
    }
}
