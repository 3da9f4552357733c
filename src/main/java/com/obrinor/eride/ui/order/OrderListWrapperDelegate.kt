/*
 * Sets up a view-pager page with tab indicators: a fixed layout, grey unselected tab text, tabs
 * that do not fill the width, and an indicator padding of 8.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.delegate.BaseViewPagerWrapperDelegate
import com.obrinor.eride.R

class OrderListWrapperDelegate : BaseViewPagerWrapperDelegate<OrderListWrapperDelegate.Callback>() {
    override fun getPageStateFlags(): Int = pageStateFlags

    override fun getDefaultNormalTextColor(): Int = R.color.grey_999

    override fun isTabFillParent(): Boolean = false

    override fun getIndicatorPadding(): Int = 8

    override fun getRootLayoutId(): Int = R.layout.fragment_view_pager_indicator

    /**
     * Starts at 0 and is returned by getPageStateFlags, so changing it changes the reported page
     * state flags.
     */
    override var pageStateFlags: Int = 0

    interface Callback : BaseViewPagerWrapperDelegate.BaseViewPagerWrapperDelegateCallback
}
