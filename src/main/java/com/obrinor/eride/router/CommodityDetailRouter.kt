/*
 * Router that opens a commodity detail page, with Tabs.SHOP as the default host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.Specification
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

/**
 * selectedSku defaults to null and is forwarded as is, alongside commodityId.
 */
class CommodityDetailRouter(private val commodityId: Long, private val selectedSku: List<Specification>? = null) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToCommodityDetailPage(context, commodityId, selectedSku)
    }

    override fun provideDefHostTab(): HostTab = Tabs.SHOP
}
