/*
 * Fills an order-list pager adapter with five commodity-order tabs, each an OrderListFragment for
 * one OrderType, titled through getTypeName rather than the raw constant name.
 */
package com.obrinor.eride.decoupler

import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.ui.order.OrderListFragment
import com.obrinor.eride.ui.order.OrderListPageConfig
import com.obrinor.eride.util.typeName
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter

/**
 * 商品订单列表页配置
 */
class CommodityOrderListPageConfig : OrderListPageConfig {

    override fun onConfigurePage(adapter: CommonFragmentStatePagerAdapter) {
        // One OrderType drives both title and fragment per call, keeping each label tied to its
        // list; calls run ALL, NEW, UNCONFIRMED, DONE, CANCELED.
        adapter.addPager(OrderType.ALL.typeName, OrderListFragment.createInstance(OrderType.ALL))
        adapter.addPager(OrderType.NEW.typeName, OrderListFragment.createInstance(OrderType.NEW))
        adapter.addPager(OrderType.UNCONFIRMED.typeName, OrderListFragment.createInstance(OrderType.UNCONFIRMED))
        adapter.addPager(OrderType.DONE.typeName, OrderListFragment.createInstance(OrderType.DONE))
        adapter.addPager(OrderType.CANCELED.typeName, OrderListFragment.createInstance(OrderType.CANCELED))
    }
}
