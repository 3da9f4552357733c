/*
 * Fills an order-list pager adapter with five lease-order tabs, each a LeaseOrderListFragment
 * created for one LeaseOrderType, using the enum constant's name as the tab title.
 */
package com.obrinor.eride.decoupler

import com.obrinor.eride.domain.argument.LeaseOrderType
import com.obrinor.eride.ui.lease.LeaseOrderListFragment
import com.obrinor.eride.ui.order.OrderListPageConfig
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter

/**
 * 车辆租赁订单列表页配置
 */
class CarLeaseOrderListPageConfig : OrderListPageConfig {

    override fun onConfigurePage(adapter: CommonFragmentStatePagerAdapter){
        // Each addPager call pairs a title with its fragment; the five calls run in the fixed
        // order All, WaitingPickUp, UnderLease, Overdue, Returned.
        adapter.addPager(LeaseOrderType.All.name, LeaseOrderListFragment.createInstance(LeaseOrderType.All))
        adapter.addPager(LeaseOrderType.WaitingPickUp.name, LeaseOrderListFragment.createInstance(LeaseOrderType.WaitingPickUp))
        adapter.addPager(LeaseOrderType.UnderLease.name, LeaseOrderListFragment.createInstance(LeaseOrderType.UnderLease))
        adapter.addPager(LeaseOrderType.Overdue.name, LeaseOrderListFragment.createInstance(LeaseOrderType.Overdue))
        adapter.addPager(LeaseOrderType.Returned.name, LeaseOrderListFragment.createInstance(LeaseOrderType.Returned))
    }
}
