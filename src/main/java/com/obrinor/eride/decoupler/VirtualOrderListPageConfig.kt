/*
 * Fills an order-list pager adapter with four virtual-order tabs, each a VirtualOrderListFragment
 * for one OrderType, titled through getTypeName.
 */
package com.obrinor.eride.decoupler

import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.ui.order.OrderListPageConfig
import com.obrinor.eride.ui.order.VirtualOrderListFragment
import com.obrinor.eride.util.getTypeName
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter

class VirtualOrderListPageConfig : OrderListPageConfig {

    override fun onConfigurePage(adapter: CommonFragmentStatePagerAdapter) {
        // Unlike the commodity list, no UNCONFIRMED tab is added, so only ALL, NEW, DONE and
        // CANCELED appear, in that call order.
        adapter.addPager(OrderType.ALL.getTypeName(), VirtualOrderListFragment.createInstance(OrderType.ALL))
        adapter.addPager(OrderType.NEW.getTypeName(), VirtualOrderListFragment.createInstance(OrderType.NEW))
        adapter.addPager(OrderType.DONE.getTypeName(), VirtualOrderListFragment.createInstance(OrderType.DONE))
        adapter.addPager(OrderType.CANCELED.getTypeName(), VirtualOrderListFragment.createInstance(OrderType.CANCELED))
    }
}
