/*
 * Router that opens the shopping cart page and reports the SHOP tab as its default host tab.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

/**
 * selectedIds is passed to the cart page as given, and it defaults to null.
 */
class ShoppingCartRouter(private val selectedIds: List<Long>? = null) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToShoppingCartPage(context, selectedIds)
    }

    override fun provideDefHostTab(): HostTab {
        return Tabs.SHOP
    }
}
