package com.obrinor.eride.shop

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.ms
import com.kelin.mapkit.GoActivity
import com.kelin.mapkit.model.MapPoint
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.OrderSkuReq
import com.obrinor.eride.domain.argument.StoreListReq
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuPieceInfoImpl
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.jumpToCreateOrderPage
import com.obrinor.eride.jumpToShoppingCartPage
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.row
import com.obrinor.eride.testing.texts
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.optional.CarDetailFragment
import com.obrinor.eride.ui.optional.CarPartsFoldingFragment
import com.obrinor.eride.ui.optional.CarPartsNormalFragment
import com.obrinor.eride.ui.optional.OptionalWishFragment
import com.obrinor.eride.ui.order.CashierDeskFragment
import com.obrinor.eride.ui.order.OrderCreateSuccessFragment
import com.obrinor.eride.ui.shop.ShoppingCartFragment
import com.obrinor.eride.ui.store.StoreListFragment
import com.obrinor.eride.ui.store.StoreSelectorFilterChanged
import com.obrinor.eride.widget.NumberEditView
import com.obrinor.eride.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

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

    /** The activity that a start still on its way (after a backend answer) asks for, once asked. */
    private fun <A : Activity> openedOnAnswer(type: Class<A>): A {
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return opened(type)
    }

    /** Clicks the list row that shows [text]. */
    private fun clickRow(activity: Activity, text: String) {
        var row = Screen.find(activity.window.decorView, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** Picks the store [name] on the store selector that [caller] opened, and hands it back to [caller] as the selector does. */
    private fun pickStore(caller: Activity, name: String) {
        val request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        val selector = opened(CommonActivity::class.java)
        selector.waitFor(name)
        clickRow(selector, name)
        selector.findViewById<View>(R.id.btnSure).performClick()
        shadowOf(caller).receiveResult(request, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
    }

    /** The shop tab shows its categories with their sections and commodities. */
    @Test
    fun shopTabShowsTheCategoryCommodities() {
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host, Tabs.SHOP)
        val main = opened(MainActivity::class.java)
        main.waitFor("热卖推荐")
        main.waitFor("智能骑行头盔")
    }

    /** A spec picked on the commodity page is added to the cart. */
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

    /** A cart line's spec is changed on the cart page. */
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

    /** A line unchecked on the cart that opened with it checked (as buy-again opens it) stays unchecked after a count change reloads the cart. */
    @Test
    fun uncheckedCartLineStaysUncheckedAfterACountChange() {
        val cart = state.userByAccount(account)!!.cart
        cart += mutableMapOf<String, Any?>("id" to 9001L, "productId" to 201L, "skuId" to 2011L, "piece" to 1L, "skuImg" to null)
        Navigator.jumpToShoppingCartPage(host, listOf(9001L))
        val page = opened(CommonActivity::class.java)
        page.waitFor("Selected (1)")
        page.row("黑色 M").findViewById<View>(R.id.ivChecker).performClick()
        val fragment = page.page<ShoppingCartFragment>()
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.menu_manage))
        val loaded = fragment.initialData
        page.row("黑色 M").findViewById<NumberEditView>(R.id.nevNumber).plus()
        waitUntil { fragment.initialData !== loaded }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(false, page.row("黑色 M").findViewById<View>(R.id.ivChecker).isSelected)
    }

    /** An order for the commodity is placed to the account's default address, and the cashier desk opens. */
    @Test
    fun orderIsPlacedToTheDefaultAddress() {
        val page = createOrderPage(SkuPieceInfoImpl(2021, "手机支架", "", 2, 4900, "标准款", PickWay.DELIVER, 100))
        waitUntil { page.findViewById<View>(R.id.btnSubmit).isEnabled }
        page.findViewById<View>(R.id.btnSubmit).performClick()
        val user = state.userByAccount(account)!!
        waitUntil { state.orders.values.any { it.userId == user.id } }
        val order = state.orders.values.last { it.userId == user.id }
        assertEquals(listOf(2021L, 2L, "南京东路1号"), listOf(order.lines[0]["skuId"], order.lines[0]["piece"], order.address!!["addr"]))
        openedOnAnswer(CommonActivity::class.java).page<CashierDeskFragment>()
    }

    /** A commodity picked up at a store can't be ordered with the address alone: the pickup store and time are still wanted. */
    @Test
    fun pickupOrderWantsItsStoreAndTime() {
        val page = createOrderPage(SkuPieceInfoImpl(2041, "快速充电器", "", 1, 29900, "48V", PickWay.SELF, 20))
        assertEquals(false, page.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    /** The coupon tapped on the order page's picker, whose rows show each coupon's amount, condition and dates, is the one the order takes. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun orderTakesTheCouponPickedOnThePicker() {
        val page = orderPageWithTheFirstCoupon(SkuPieceInfoImpl(2021, "手机支架", "", 3, 4900, "标准款", PickWay.DELIVER, 100))
        page.row(page.getString(R.string.coupon)).findViewById<View>(R.id.llContainer).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        picker.findViewById<RecyclerView>(R.id.rlCouponList).scrollToPosition(1)
        waitUntil { Screen.find(picker, "无门槛5元券") != null }
        var row = Screen.find(picker, "无门槛5元券")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        val coupon = state.userByAccount(account)!!.coupons.first { it["name"] == "无门槛5元券" }
        assertEquals(listOf("5", "无门槛5元券", page.getString(R.string.a_until_b, coupon["startTime"], coupon["endTime"])),
            Screen.texts(row).run { listOf(get(0), get(2), get(3)) })
        row.performClick()
        picker.findViewById<View>(R.id.btnButtonSure).performClick()
        page.findViewById<View>(R.id.btnSubmit).performClick()
        val user = state.userByAccount(account)!!
        waitUntil { state.orders.values.any { it.userId == user.id } }
        assertEquals(coupon["couponId"], state.orders.values.last { it.userId == user.id }.couponId)
    }

    /** Once the pickup store is switched to one where no coupon applies, the shown total no longer takes off the first store's coupon. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun totalDropsTheCouponWhenTheNewStoreHasNone() {
        val page = orderPageWithTheFirstCoupon(SkuPieceInfoImpl(2041, "快速充电器", "", 1, 29900, "48V", PickWay.SELF, 0))
        state.userByAccount(account)!!.coupons.clear()
        page.row(page.getString(R.string.pickup_store)).findViewById<View>(R.id.llContainer).performClick()
        pickStore(page, "玄武体验店")
        page.waitFor("玄武体验店")
        waitUntil { page.findViewById<TextView>(R.id.rtvTotalAmount).text.toString() == "\ue603299" }
    }

    /** Opens the order page for [sku] bought at the first store, once the first coupon (20 off) is applied. */
    private fun orderPageWithTheFirstCoupon(sku: SkuPieceInfoImpl): Activity {
        val page = createOrderPage(sku, API.LOGIC.queryStoreList(StoreListReq(1)).blockingFirst()[0])
        page.waitFor("\ue60320")
        return page
    }

    /** Opens the order page for [sku] (bought at [store]), the account having a default address, once that address shows. */
    private fun createOrderPage(sku: SkuPieceInfoImpl, store: StoreListItem? = null): Activity {
        state.userByAccount(account)!!.addresses += mutableMapOf<String, Any?>("id" to 8001L, "receiveName" to "李四", "receivePhone" to "13912345678",
            "addr" to "南京东路1号", "provincesName" to "上海市", "cityName" to "上海市", "countyName" to "黄浦区", "isDefault" to true)
        Navigator.jumpToCreateOrderPage(host, sku, store)
        return opened(CommonActivity::class.java).apply { waitFor("李四") }
    }

    /** The cashier desk sends the order to WeChat Pay, and once WeChat answers paid the success page opens. */
    @Test
    fun paidOrderShowsTheSuccessPage() {
        payWithWeChat(BaseResp.ErrCode.ERR_OK)
        opened(CommonActivity::class.java).page<OrderCreateSuccessFragment>()
    }

    /** A payment WeChat answers as failed or cancelled leaves the cashier desk open for another try. */
    @Test
    fun unpaidOrderStaysAtTheCashierDesk() {
        val cashier = payWithWeChat(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(false, cashier.isFinishing)
    }

    /** Opens the cashier desk for a new order, pays with WeChat and lets WeChat answer [code] to the app's payment entry. */
    private fun payWithWeChat(code: Int): Activity {
        val order = API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst()
        Navigator.jumpToCashierDeskPage(host, PayForType.COMMODITY, order.orderId, order.payAmount)
        val page = opened(CommonActivity::class.java)
        page.findViewById<View>(R.id.btnPayNow).performClick()
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = code })
        return page
    }

    /** The store list shows the nearby stores; the area picked on its filter keeps those of that district. */
    @Test
    fun storeListIsFilteredByArea() {
        Navigator.jumpToStoreListPage(host, R.string.service_network_station)
        val page = opened(CommonActivity::class.java)
        page.waitFor("黄浦旗舰店")
        page.findViewById<View>(R.id.llStoreArea).performClick()
        StoreSelectorFilterChanged(page.page<StoreListFragment>().viewCallback as StoreListFragment.StoreSelectorDelegateCallback)
            .invoke(IdArea("320000", "320000", "江苏省"), IdArea("320100", "320100", "南京市"), IdArea("320102", "320102", "玄武区"), null)
        page.waitFor("玄武体验店")
        assertEquals(false, page.texts().any { it.contains("黄浦旗舰店") })
        page.waitFor("江苏省南京市玄武区")
    }

    /** A store row's "ride there" opens the GO ride with the store as its destination. */
    @Test
    fun storeRowRidesToTheStore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Navigator.jumpToStoreListPage(host, R.string.service_network_station)
        val page = opened(CommonActivity::class.java)
        page.waitFor("黄浦旗舰店")
        page.row("黄浦旗舰店").findViewById<View>(R.id.ivToGoBar).performClick()
        val store = state.seed.ms("stores").first { it["orgName"] == "黄浦旗舰店" }
        val ride = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GoActivity::class.java.name, ride.component!!.className)
        val destination = ride.getSerializableExtra("map_kit_key_go_destination") as MapPoint
        assertEquals(listOf(store["lat"], store["lon"]), listOf(destination.latitude, destination.longitude))
    }

    /** The car shop lists the buyable models, and a model's product page opens from it. */
    @Test
    fun carShopListsTheModels() {
        Navigator.jumpToCarOptionalShopPage(host)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("E7 Pro 长续航")
        page.findViewById<View>(R.id.tvCheckDetail).performClick()
        val detail = opened(ImmersionActivity::class.java)
        waitUntil { detail.page<CarDetailFragment>().initialData != null }
    }

    /** A car configured colour by colour, with an accessory, is saved as the account's wish. */
    @Test
    fun configuredCarIsSavedAsTheWish() {
        Navigator.jumpToCarOptionalPage(host, 301)
        val page = opened(CommonActivity::class.java)
        page.waitFor("星空灰")
        page.page<CarPartsNormalFragment>().requireView().findViewById<ViewGroup>(R.id.llPartsContainer).getChildAt(1).performClick()
        page.page<CarPartsNormalFragment>().requireView().findViewById<View>(R.id.btnOperation).performClick()
        page.waitFor("智能骑行头盔")
        clickRow(page, "智能骑行头盔")
        page.page<CarPartsFoldingFragment>().requireView().findViewById<View>(R.id.btnOperation).performClick()
        val wish = { state.userByAccount(account)!!.wish }
        waitUntil { wish() != null }
        assertEquals(listOf(3012L, listOf(31L)), listOf(wish()!!["skuId"], wish()!!["optionalIds"]))
    }

    /** The saved wish, shown on the car shop page, is deleted from its menu once the deletion is confirmed. */
    @Test
    fun savedWishIsDeleted() {
        val user = state.userByAccount(account)!!
        user.wish = mutableMapOf("productId" to 301L, "skuId" to 3012L, "optionalIds" to listOf<Long>())
        Navigator.jumpToCarOptionalShopPage(host)
        val page = opened(ImmersionActivity::class.java)
        waitUntil { runCatching { page.page<OptionalWishFragment>() }.isSuccess }
        page.page<OptionalWishFragment>().onOptionsItemSelected(RoboMenuItem(R.id.menu_delete))
        dialogClick(page.getString(R.string.sure1))
        waitUntil { user.wish == null }
    }

    /** The configured car is reserved for pickup at the store picked on the store selector, and its deposit goes to the cashier desk. */
    @Test
    fun configuredCarIsReservedAtThePickedStore() {
        // the rider has let the app locate him: no permission request comes between the pages
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val user = state.userByAccount(account)!!
        user.wish = mutableMapOf("productId" to 301L, "skuId" to 3012L, "optionalIds" to listOf<Long>())
        Navigator.jumpToCreateOptionalOrderPage(host, API.LOGIC.optionalPreOrder().blockingFirst())
        val page = opened(CommonActivity::class.java)
        page.waitFor("E7 Pro 标准版 月光白")
        page.findViewById<FormView>(R.id.fvBuyerName).value = "王五"
        page.findViewById<FormView>(R.id.fvBuyerMobile).value = "13812345678"
        page.findViewById<View>(R.id.fvStore).performClick()
        pickStore(page, "黄浦旗舰店")
        page.findViewById<View>(R.id.btnOperation).performClick()
        waitUntil { state.orders.values.any { it.userId == user.id } }
        val order = state.orders.values.last { it.userId == user.id }
        assertEquals(listOf(11L, 50000L, "王五"), listOf(order.store!!["id"], order.deposit, order.address!!["receiveName"]))
        openedOnAnswer(Navigation::class.java).page<CashierDeskFragment>()
    }
}
