/*
 * Router that opens the create-order page for one SKU and an optional store, defaulting to the
 * Tabs.SHOP host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

/**
 * store may be null; it is passed on unchanged.
 */
class CreateOrderRouter(private val sku: CanPickSkuInfo, private val store: StoreListItem?) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToCreateOrderPage(context, sku, store)
    }

    override fun provideDefHostTab(): HostTab = Tabs.SHOP
}
