package com.obrinor.eride.shop

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.ui.order.CashierDeskFragment
import com.obrinor.eride.ui.order.OrderCreateSuccessFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.OrderSkuReq
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuPieceInfoImpl
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.jumpToCreateOrderPage
import com.obrinor.eride.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Robolectric
import com.obrinor.eride.jumpToShoppingCartPage
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.store.StoreListFragment
import com.obrinor.eride.ui.store.StoreSelectorFilterChanged
import com.obrinor.eride.domain.model.IdArea
import com.kelin.uikit.common.Navigation
import com.obrinor.eride.ui.optional.CarPartsFoldingFragment
import com.obrinor.eride.ui.optional.CarPartsNormalFragment
import com.obrinor.eride.testing.texts
import com.obrinor.eride.ui.main.Tabs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Shop, store and configurable-car jobs, each driven through the pages that the app opens for it. */
@RunWith(AppTestRunner::class)
class ShopPagesJobsTest {

    private val state get() = TestBackend.server.state
    private lateinit var host: FragmentActivity
    private lateinit var account: String

    @Before
    fun setUp() {
        account = login()
        host = host()
    }

    /** Clicks [text] on the showing dialog, once it shows. */
    private fun dialogClick(text: String) {
        val view = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { Screen.find(it, text) } }
        waitUntil { view() != null }
        view()!!.performClick()
    }

    /** Picks the store [name] on the store selector that [caller] opened, and hands it back to [caller] as the selector does. */
    private fun pickStore(caller: Activity, name: String) {
        val request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        val selector = opened(CommonActivity::class.java)
        selector.waitFor(name)
        var row = Screen.find(selector.window.decorView, name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        selector.findViewById<View>(R.id.btnSure).performClick()
        shadowOf(caller).receiveResult(request, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
    }

    /** J60: a spec picked on the commodity page is added to the cart. */
    @Test
    fun commodityWithPickedSpecIsAddedToTheCart() {
        Navigator.jumpToCommodityDetailPage(host, 201)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("智能骑行头盔")
        page.findViewById<View>(R.id.btnAddToShoppingCart).performClick()
        dialogClick("白色")
        dialogClick("L")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOperation2).performClick()
        val cart = state.userByAccount(account)!!.cart
        waitUntil { cart.isNotEmpty() }
        assertEquals(2012L, cart[0]["skuId"])
    }

    /** J61: a cart line's spec is changed on the cart page. */
    @Test
    fun cartLineSpecIsChanged() {
        val cart = state.userByAccount(account)!!.cart
        cart += mutableMapOf<String, Any?>("id" to 9001L, "productId" to 201L, "skuId" to 2011L, "piece" to 1L, "skuImg" to null)
        Navigator.jumpToShoppingCartPage(host)
        val page = opened(CommonActivity::class.java)
        page.waitFor("黑色 M")
        Screen.find(page.window.decorView, "黑色 M")!!.performClick()
        dialogClick("白色")
        dialogClick("L")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOperation2).performClick()
        waitUntil { cart[0]["skuId"] == 2012L }
    }

    /** J62: an order for the commodity is placed to the account's default address, and the cashier desk opens. */
    @Test
    fun orderIsPlacedToTheDefaultAddress() {
        state.userByAccount(account)!!.addresses += mutableMapOf<String, Any?>("id" to 8001L, "receiveName" to "李四", "receivePhone" to "13912345678",
            "addr" to "南京东路1号", "provincesName" to "上海市", "cityName" to "上海市", "countyName" to "黄浦区", "isDefault" to true)
        Navigator.jumpToCreateOrderPage(host, SkuPieceInfoImpl(2021, "手机支架", "", 2, 4900, "标准款", PickWay.DELIVER, 100))
        val page = opened(CommonActivity::class.java)
        page.waitFor("李四")
        waitUntil { page.findViewById<View>(R.id.btnSubmit).isEnabled }
        page.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { state.orders.values.any { it.userId == state.userByAccount(account)!!.id } }
        val order = state.orders.values.last()
        assertEquals(listOf(2021L, 2L, "南京东路1号"), listOf(order.lines[0]["skuId"], order.lines[0]["piece"], order.address!!["addr"]))
        opened(CommonActivity::class.java).page<CashierDeskFragment>()
    }

    /** J63: the cashier desk sends the order to WeChat Pay, and once WeChat answers paid the success page opens. */
    @Test
    fun paidOrderShowsTheSuccessPage() {
        val order = API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst()
        Navigator.jumpToCashierDeskPage(host, PayForType.COMMODITY, order.orderId, order.payAmount)
        val page = opened(CommonActivity::class.java)
        page.findViewById<View>(R.id.btnPayNow).performClick()
        waitUntil { true }
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        waitUntil { true }
        opened(CommonActivity::class.java).page<OrderCreateSuccessFragment>()
    }

}
