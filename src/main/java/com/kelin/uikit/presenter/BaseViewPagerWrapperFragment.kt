/*
 * A page of tabs: the subclass adds one fragment per tab to the pager adapter, which lives on the
 * child fragment manager.
 */
package com.kelin.uikit.presenter

import com.kelin.uikit.delegate.BaseViewPagerWrapperDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter

abstract class BaseViewPagerWrapperFragment<V : BaseViewPagerWrapperDelegate<VC>, VC : BaseViewPagerWrapperDelegate.BaseViewPagerWrapperDelegateCallback> :
    BaseFragmentPresenter<V, VC>() {

    /**
     * 向[adapter]中添加各个Tab页面。
     */
    protected abstract fun configureViewPagerAdapter(adapter: CommonFragmentStatePagerAdapter)

    open inner class BaseViewPagerWrapperDelegateCallbackImpl : BaseDelegateCallbackImpl(),
        BaseViewPagerWrapperDelegate.BaseViewPagerWrapperDelegateCallback {
        override fun createPagerAdapter(): CommonFragmentStatePagerAdapter =
            CommonFragmentStatePagerAdapter(childFragmentManager).also(::configureViewPagerAdapter)
    }
}
