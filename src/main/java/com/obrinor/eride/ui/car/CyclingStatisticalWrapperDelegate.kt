/*
 * Supplies the layout for the pager wrapper that holds the cycling statistics tabs, with only the
 * base callback contract.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.BaseViewPagerWrapperDelegate
import com.obrinor.eride.R

class CyclingStatisticalWrapperDelegate : BaseViewPagerWrapperDelegate<CyclingStatisticalWrapperDelegate.Callback>() {

    override val rootLayoutId: Int = R.layout.fragment_cycling_statistical_wrapper

    interface Callback : BaseViewPagerWrapperDelegate.BaseViewPagerWrapperDelegateCallback

}
