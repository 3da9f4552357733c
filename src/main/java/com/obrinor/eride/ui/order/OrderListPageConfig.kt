/*
 * Serializable page-setup hook that receives the order list's pager adapter to configure.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import java.io.Serializable

interface OrderListPageConfig : Serializable {
    fun onConfigurePage(adapter: CommonFragmentStatePagerAdapter)
}
