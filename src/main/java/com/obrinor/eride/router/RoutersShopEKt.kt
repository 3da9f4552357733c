/*
 * Routers for the test-drive application page and the coupon list page.
 */
package com.obrinor.eride.router

import com.kelin.router.HomeTab
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToCouponListPage
import com.obrinor.eride.jumpToTestDriveApplyPage
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.main.toRouter

/**
 * The same host both picks the router's tab and is forwarded to the page, so the two match;
 * productId may be null.
 */
fun Routers.TestDriveApplyRouter(host: HomeTab, productId: Long?) = toRouter(host) {
    Navigator.jumpToTestDriveApplyPage(it, productId, host)
}

fun Routers.CouponListRouter() = toRouter(Tabs.ME) { context ->
    Navigator.jumpToCouponListPage(context)
}
