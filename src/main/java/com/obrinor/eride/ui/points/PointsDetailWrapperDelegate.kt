/*
 * Builds a tabbed pager for the points detail screen. It hides the first parting line and fills
 * the callback's adapter with three PointsDetailListFragment pages. It then attaches the
 * MagicIndicator to the same ViewPager, so the tabs follow the pages.
 */
package com.obrinor.eride.ui.points

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper
import com.obrinor.eride.R
import net.lucode.hackware.magicindicator.MagicIndicator
import androidx.viewbinding.ViewBinding

class PointsDetailWrapperDelegate : BaseViewDelegate<PointsDetailWrapperDelegate.Callback, ViewBinding>() {
    override fun getRootLayoutId(): Int = R.layout.fragment_view_pager_indicator

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        getView<View>(R.id.partingLine1)?.visibility = View.GONE
        val vpViewPage = containerView.findViewById<ViewPager>(R.id.vpViewPage)
        viewCallback.getViewPageAdapter().run {
            // The adapter comes from the callback and may still hold pages from an earlier bind.
            // Clearing it first keeps exactly three tabs.
            clear(false)
            // The tabs use flow types 0, 1 and 2 in that order. PointsDetailListFragment sends
            // type 0 as no filter.
            addPager(getString(R.string.all), PointsDetailListFragment.createInstance())
            addPager(getString(R.string.income), PointsDetailListFragment.createInstance(1))
            addPager(getString(R.string.expend), PointsDetailListFragment.createInstance(2))
            vpViewPage.adapter = this
        }
        val miIndicator = containerView.findViewById<MagicIndicator>(R.id.miIndicator)
        val viewPager = containerView.findViewById<ViewPager>(R.id.vpViewPage)
        ViewPagerTabLayoutHelper.formatAndAttachToViewPager(miIndicator, viewPager)
    }

    interface Callback : BaseViewDelegateCallback {
        fun getViewPageAdapter(): CommonFragmentStatePagerAdapter
    }
}
