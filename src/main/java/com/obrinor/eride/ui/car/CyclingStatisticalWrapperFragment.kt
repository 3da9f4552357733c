/*
 * Hosts the day, week and month statistics as pager tabs. Each tab is its own
 * CyclingStatisticalFragment, created through createInstance with its period type, so each tab
 * loads its own data. Beyond the tab setup, the callback adds nothing to the base wrapper
 * behaviour.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.BaseViewPagerWrapperFragment
import com.obrinor.eride.R
import com.obrinor.eride.domain.typemodel.CyclingStatisticalType.DAY
import com.obrinor.eride.domain.typemodel.CyclingStatisticalType.MONTH
import com.obrinor.eride.domain.typemodel.CyclingStatisticalType.WEEK

class CyclingStatisticalWrapperFragment : BaseViewPagerWrapperFragment<CyclingStatisticalWrapperDelegate, CyclingStatisticalWrapperDelegate.Callback>() {

    /**
     * The tabs appear in the order they are added: day, week, then month.
     */
    override fun configureViewPagerAdapter(adapter: CommonFragmentStatePagerAdapter) {
        adapter.addPager(getString(R.string.day), CyclingStatisticalFragment.createInstance(DAY))
        adapter.addPager(getString(R.string.week), CyclingStatisticalFragment.createInstance(WEEK))
        adapter.addPager(getString(R.string.month), CyclingStatisticalFragment.createInstance(MONTH))
    }

    override val viewCallback: CyclingStatisticalWrapperDelegate.Callback by lazy { CyclingStatisticalDelegateCallback() }

    private inner class CyclingStatisticalDelegateCallback : BaseViewPagerWrapperDelegateCallbackImpl(), CyclingStatisticalWrapperDelegate.Callback

}
