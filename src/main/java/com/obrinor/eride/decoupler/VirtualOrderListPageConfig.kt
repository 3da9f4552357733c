/*
 * Fills an order-list pager adapter with four virtual-order tabs, each a VirtualOrderListFragment
 * for one OrderType, titled through getTypeName.
 */
package com.obrinor.eride.decoupler

import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.ui.order.OrderListPageConfig
import com.obrinor.eride.ui.order.VirtualOrderListFragment
import com.obrinor.eride.util.typeName
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter

class VirtualOrderListPageConfig : OrderListPageConfig {

    override fun onConfigurePage(adapter: CommonFragmentStatePagerAdapter) {
        // Unlike the commodity list, no UNCONFIRMED tab is added, so only ALL, NEW, DONE and
        // CANCELED appear, in that call order.
        adapter.addPager(OrderType.ALL.typeName, VirtualOrderListFragment.createInstance(OrderType.ALL))
        adapter.addPager(OrderType.NEW.typeName, VirtualOrderListFragment.createInstance(OrderType.NEW))
        adapter.addPager(OrderType.DONE.typeName, VirtualOrderListFragment.createInstance(OrderType.DONE))
        adapter.addPager(OrderType.CANCELED.typeName, VirtualOrderListFragment.createInstance(OrderType.CANCELED))
    }
}
