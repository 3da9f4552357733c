package com.obrinor.eride.shop

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.OrderSkuReq
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.shippedOrderDetail
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.address.AreaSelectedListener
import com.obrinor.eride.ui.order.CancelOrderReasonLambda
import com.obrinor.eride.ui.order.OrderDetailFragment
import com.obrinor.eride.ui.address.ReceiverAddressEditorFragment
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.shop.TestDriveApplyFragment
import com.obrinor.eride.ui.shop.TestDriveApplySelectCityLambda
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.fakes.RoboMenuItem

/** Shop, store, coupon and address jobs, each page opened through Navigator against the backend stand-in. */
@RunWith(AppTestRunner::class)
class ShopJobsTest {

    /**
     * A getter rather than a stored value, so every use reads whatever state the backend server
     * holds at that moment.
     */
    private val state get() = TestBackend.server.state
    private lateinit var host: FragmentActivity
    private lateinit var account: String

    @Before
    fun setUp() {
        // The account returned by login() is the key later passed to state.userByAccount to find
        // this tester's backend record.
        account = login()
        host = host()
    }

    /** A test drive of the product the page was opened for, in the chosen city, is booked with the tester's name. */
    @Test
    fun testDriveApplicationIsBooked() {
        // Opens the page from the shop tab for product 301, the id the assertion below expects in
        // the booking.
        Navigator.jumpToTestDriveApplyPage(host, Tabs.SHOP, 301)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("E7 Pro")
        // Skips the city picker UI: the fragment's selection callback is invoked directly with
        // province and city, leaving the last two levels null.
        TestDriveApplySelectCityLambda(page.page<TestDriveApplyFragment>())
            .invoke(IdArea("310000", "310000", "上海市"), IdArea("310100", "310100", "上海市"), null, null)
        page.findViewById<FormView>(R.id.fvTesterName).findViewById<EditText>(R.id.etFormViewValue).setText("张三")
        page.findViewById<View>(R.id.btnApplyTestDrive).performClick()
        // The list is fetched once, so the waitUntil below passes only if the backend adds the
        // booking to this same list object.
        val booked = state.userByAccount(account)!!.testDrives
        waitUntil { booked.isNotEmpty() }
        // productId is widened with toLong because it may be stored as any Number type; e.g. a
        // stored Int 301 becomes 301L and equals the expected value.
        assertEquals(listOf(301L, "310000", "张三"), booked[0].let { listOf((it["productId"] as Number).toLong(), it["provinceCode"], it["name"]) })
    }

    /** An address filled in on the editor, with its area picked, is saved as the account's (first, so default) address. */
    @Test
    fun receiverAddressIsSaved() {
        // The result callback does nothing; the saved address is checked in the backend state
        // instead.
        Navigator.jumpToReceiverAddressEditorPage(host, true, false) { _, _ -> }
        val page = opened(CommonActivity::class.java)
        val editor = page.page<ReceiverAddressEditorFragment>()
        page.findViewById<FormView>(R.id.fvReceiverName).value = "李四"
        page.findViewById<FormView>(R.id.fvPhoneNumber).value = "13912345678"
        page.findViewById<FormView>(R.id.fvAddressDetail).value = "南京东路1号"
        // The area picker is skipped by casting the editor's viewCallback to its delegate callback
        // and invoking the listener with a full province, city and county choice.
        AreaSelectedListener(editor.viewCallback as ReceiverAddressEditorFragment.ReceiverAddressEditorDelegateCallback)
            .invoke(IdArea("310000", "310000", "上海市"), IdArea("310100", "310100", "上海市"), IdArea("310101", "310101", "黄浦区"), null)
        // Saving goes through onOptionsItemSelected with a fake menu item, since the test has no
        // toolbar to click.
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        val saved = state.userByAccount(account)!!.addresses
        waitUntil { saved.isNotEmpty() }
        assertEquals(listOf("李四", "310101", true), saved[0].let { listOf(it["receiveName"], it["countyCode"], it["isDefault"]) })
    }

    /** An unpaid order opened from its detail page is cancelled with the chosen reason. */
    @Test
    fun unpaidOrderIsCancelledFromItsDetailPage() {
        // blockingFirst waits for the API's first answer, so the order id exists in backend state
        // before its detail page opens.
        val orderId = API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst().orderId
        Navigator.jumpToOrderDetailPage(host, orderId)
        val page = opened(CommonActivity::class.java)
        // Waiting for the unpaid status text makes sure the detail has loaded before the cancel
        // callback runs.
        page.waitFor("待付款")
        val detail = page.page<OrderDetailFragment>()
        // The reason dialog is skipped by invoking the cancel-reason lambda on the fragment's
        // delegate callback directly.
        CancelOrderReasonLambda(detail.viewCallback as OrderDetailFragment.OrderDetailDelegateCallback).invoke("不想要了")
        // The polled status reads the backend's order map afresh on each check.
        waitUntil { state.orders[orderId]!!.status == "USERCLOSE" }
    }

    /** The logistics page of a shipped order, opened from its detail page, lists the waybill's nodes. */
    @Test
    fun shippedOrderShowsItsLogistics() {
        // The helper is given the logistics button id, and that button is then clicked on the
        // first element of the pair it returns.
        shippedOrderDetail(host, R.id.btnCheckLogistics).first.findViewById<View>(R.id.btnCheckLogistics).performClick()
        // The logistics page opens in a Navigation activity; the test waits for a waybill node's
        // text.
        opened(Navigation::class.java).waitFor("已揽收")
    }

    /** The help centre lists the FAQ categories. */
    @Test
    fun helpCentreListsTheFaqCategories() {
        Navigator.jumpToHelperCenterPage(host)
        opened(CommonActivity::class.java).waitFor("用车指南")
    }
}
