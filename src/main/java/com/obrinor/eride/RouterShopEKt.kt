/*
 * Router factories on Routers for shop and order pages: my orders under the ME tab, commodity
 * detail under the SHOP tab, and an optional preview under the PAI tab. The preview router first
 * saves the given CarOptionalData through API.LOGIC.saveOptional. It opens the preview page with
 * the returned id only when that request succeeds.
 */
package com.obrinor.eride

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.Specification
import com.obrinor.eride.router.Routers
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.main.toRouter

fun Routers.MyOrdersRouter(): Router {
    return RouterFactory.create(Tabs.ME) { Navigator.jumpToMyOrdersPage(it) }
}

fun Routers.OptionalPreviewRouter(data: CarOptionalData): Router = RouterFactory.create(Tabs.PAI) {
    // The proxy shows progress on the jump context, sends data.saveReq, and passes the returned id
    // to the preview page inside onSuccess.
    ProxyFactory.createIdProxy { it: CarOptionalData ->
        API.LOGIC.saveOptional(it.saveReq)
    }.progress(it).onSuccess { id, _ ->
        Navigator.jumpToOptionalPreviewPage(it, id)
    }.request(data)
}

fun Routers.CommodityDetailRouter(commodityId: Long, selectedSku: List<Specification>? = null): Router {
    return Tabs.SHOP.toRouter {
        Navigator.jumpToCommodityDetailPage(it, commodityId, selectedSku)
    }
}
