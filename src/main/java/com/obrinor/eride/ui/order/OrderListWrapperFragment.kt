/*
 * Shows the order lists as tabbed pages. Which tabs appear depends on an optional
 * OrderListPageConfig: if the fragment's arguments carry one, it fills the pager adapter;
 * otherwise five fixed OrderListFragment tabs are added. setOrderGroup writes that config into an
 * Intent under the same key that pageConfig later reads from the arguments. The delegate callback
 * is created lazily, once, and handed to the base class on request.
 */
package com.obrinor.eride.ui.order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.BaseViewPagerWrapperFragment
import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.util.typeName

class OrderListWrapperFragment : BaseViewPagerWrapperFragment<OrderListWrapperDelegate, OrderListWrapperDelegate.Callback>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun configureViewPagerAdapter(adapter: CommonFragmentStatePagerAdapter) {
        // A page config handed in by the opener decides the tabs; without one the commodity tabs
        // below are shown.
        pageConfig?.let { return it.onConfigurePage(adapter) }
        // Tabs appear in the order they are added, each titled by its type's typeName.
        adapter.addPager(OrderType.ALL.typeName, OrderListFragment.createInstance(OrderType.ALL))
        adapter.addPager(OrderType.NEW.typeName, OrderListFragment.createInstance(OrderType.NEW))
        adapter.addPager(OrderType.UNCONFIRMED.typeName, OrderListFragment.createInstance(OrderType.UNCONFIRMED))
        adapter.addPager(OrderType.DONE.typeName, OrderListFragment.createInstance(OrderType.DONE))
        adapter.addPager(OrderType.CANCELED.typeName, OrderListFragment.createInstance(OrderType.CANCELED))
    }

    /**
     * Lazy, so the arguments are read once; later changes to them are not seen.
     */
    private val pageConfig: OrderListPageConfig? by lazy {
        arguments?.run {
            // API 33 and above use the typed lookup. Older versions use the untyped call with a
            // safe cast, so a value of another type gives null and the default tabs.
            if (Build.VERSION.SDK_INT >= 33) getSerializable(KEY_ORDER_GROUP, OrderListPageConfig::class.java)
            else getSerializable(KEY_ORDER_GROUP) as? OrderListPageConfig
        }
    }

    override fun getViewCallback(): OrderListWrapperDelegate.Callback = callback

    override fun getWindowSoftInputModeFlags() = 3

    private val callback by lazy {
        OrderListWrapperDelegateCallback()
    }

    /**
     * Declares no members of its own; it joins the base class's callback implementation with the
     * OrderListWrapperDelegate.Callback type.
     */
    private inner class OrderListWrapperDelegateCallback
        : BaseViewPagerWrapperFragment<OrderListWrapperDelegate, OrderListWrapperDelegate.Callback>.BaseViewPagerWrapperDelegateCallbackImpl(),
            OrderListWrapperDelegate.Callback

    companion object {
        private const val KEY_ORDER_GROUP = "key_order_group"

        /**
         * Stores the config that fills the pager with the tabs of one order group.
         */
        fun setOrderGroup(intent: Intent, config: OrderListPageConfig) {
            intent.putExtra(KEY_ORDER_GROUP, config)
        }
    }
}
