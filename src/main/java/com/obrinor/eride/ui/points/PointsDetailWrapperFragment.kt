/*
 * Hosts the points detail tabs and hides the toolbar line. Its callback supplies one pager adapter
 * built on childFragmentManager, so the tab fragments are nested inside this fragment.
 */
package com.obrinor.eride.ui.points

import android.os.Bundle
import android.view.View
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.BaseFragmentPresenter

class PointsDetailWrapperFragment : BaseFragmentPresenter<PointsDetailWrapperDelegate, PointsDetailWrapperDelegate.Callback>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLine()
    }

    override fun getViewCallback() = viewCallback

    override val viewCallback by lazy { PointsDetailWrapperDelegateCallback() }

    inner class PointsDetailWrapperDelegateCallback : PointsDetailWrapperDelegate.Callback {
        /**
         * Created once per callback, and the callback itself is lazy. Every getViewPageAdapter
         * call therefore returns the same adapter.
         */
        private val pageAdapter: CommonFragmentStatePagerAdapter by lazy { CommonFragmentStatePagerAdapter(childFragmentManager) }

        override fun getViewPageAdapter(): CommonFragmentStatePagerAdapter {
            return pageAdapter
        }
    }
}
