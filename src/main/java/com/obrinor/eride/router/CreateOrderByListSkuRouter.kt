/*
 * Router that opens the create-order page for a list of pickable SKUs, defaulting to the Tabs.SHOP
 * host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class CreateOrderByListSkuRouter(private val skuList: List<CanPickSkuInfo>) : Router {
    override fun jump(context: Context) {
        // Uses the list overload of jumpToCreateOrderPage.
        Navigator.jumpToCreateOrderPage(context, skuList)
    }

    override fun provideDefHostTab(): HostTab = Tabs.SHOP

}
