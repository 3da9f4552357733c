package com.obrinor.eride.me

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.OrderSkuReq
import com.obrinor.eride.jumpToMyOrdersPage
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import android.widget.CheckBox
import android.widget.EditText
import com.obrinor.eride.testing.page
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.me.CommonTextEditorFragment
import com.obrinor.eride.ui.order.ApplyForRefundFragment
import com.obrinor.eride.ui.order.ApplyForRefundReasonLambda
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile, account, notification, activity, order, refund and coupon jobs, each page opened as the app opens it. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MeJobsTest {

    private val state get() = TestBackend.server.state
    private val user get() = state.userByAccount(account)!!
    private lateinit var host: FragmentActivity
    private lateinit var account: String

    @Before
    fun setUp() {
        account = login()
        host = host()
    }

    /** The page the last start asked for, whatever activity hosts it. */
    private fun openedPage(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        return opened(Class.forName(intent.component!!.className) as Class<Activity>)
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Taps the button of the showing dialog whose text is [text]. */
    private fun tapDialog(text: String) {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
    }

    /** J19: a nickname typed on the text editor opened from the profile is saved and shown. */
    @Test
    fun nicknameIsChanged() {
        Navigator.jumpToUserProfileEditorPage(host)
        val profile = opened(CommonActivity::class.java)
        profile.waitFor(user.nickName)
        profile.click(R.id.fvNickname)
        val editor = opened(CommonActivity::class.java)
        editor.findViewById<EditText>(R.id.etTextValue).setText("小刘")
        editor.page<CommonTextEditorFragment>().onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { user.nickName == "小刘" }
    }

    /** J20: the WeChat row binds the signed-in WeChat account, and a second tap, confirmed, unbinds it. */
    @Test
    fun weChatIsBoundAndUnbound() {
        Navigator.jumpToManageAccountPage(host)
        val page = opened(CommonActivity::class.java)
        page.click(R.id.fvBindWeiChat)
        waitUntil { user.wxUnionId != null }
        page.waitFor(user.wxNickName!!)
        page.click(R.id.fvBindWeiChat)
        tapDialog(page.getString(R.string.sure1))
        waitUntil { user.wxUnionId == null }
    }

    /** J21: with no bike and no open order, deregistration is confirmed by the SMS code and the account is marked as leaving. */
    @Test
    fun accountIsDeregisteredWithTheSmsCode() {
        Navigator.jumpToManageAccountPage(host)
        opened(CommonActivity::class.java).click(R.id.tvUnregister)
        val apply = opened(ImmersionActivity::class.java)
        waitUntil { apply.findViewById<View>(R.id.btnConfirm).isShown }
        apply.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        apply.click(R.id.btnConfirm)
        tapDialog(apply.getString(R.string.confirm))
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val verify = opened(CommonActivity::class.java)
        val code = state.smsCodes.entries.first { it.key.first == account }.value.code
        verify.findViewById<View>(R.id.vcSmsCode).findViewById<EditText>(R.id.etText).setText(code)
        waitUntil { user.status == 98 }
    }

    /** J70: a refund asked for from the order detail of a shipped order is recorded with its reason. */
    @Test
    fun refundIsAskedForFromTheOrderDetail() {
        val orderId = API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst().orderId
        state.orders[orderId]!!.apply { status = "TOREC"; pickWay = "1"; deliveryTime = System.currentTimeMillis() }
        Navigator.jumpToOrderDetailPage(host, orderId)
        val detail = opened(CommonActivity::class.java)
        waitUntil { detail.findViewById<View>(R.id.btnSkuOperation)?.isShown == true }
        detail.click(R.id.btnSkuOperation)
        val apply = openedPage()
        apply.click(R.id.clOnlyRefund)
        ApplyForRefundReasonLambda(apply.page<ApplyForRefundFragment>().viewCallback as ApplyForRefundFragment.ApplyForRefundDelegateCallback)
            .invoke("不想要了")
        apply.click(R.id.btnCommitApply)
        val refunds = state.orders[orderId]!!.refunds
        waitUntil { refunds.isNotEmpty() }
        assertEquals("不想要了", refunds.values.first()["reason"])
    }

    /** J71: an unpaid membership order opened from the virtual order list is cancelled after confirming. */
    @Test
    fun unpaidVirtualOrderIsCancelled() {
        val id = 90_000L + (0..9_999).random()
        state.memberOrders += mutableMapOf<String, Any?>("id" to id, "userId" to user.id, "imei" to "862000000000001", "productName" to "智能服务年卡",
            "amount" to 9900L, "months" to 12L, "status" to 0, "created" to System.currentTimeMillis())
        Navigator.jumpToMyOrdersPage(host)
        openedPage().click(R.id.tvOrderVirtual)
        val list = openedPage()
        list.waitFor("智能服务年卡")
        generateSequence(Screen.find(list.window.decorView, "智能服务年卡")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val detail = openedPage()
        waitUntil { detail.findViewById<View>(R.id.btnCancelOrder).isShown }
        detail.click(R.id.btnCancelOrder)
        tapDialog(detail.getString(R.string.sure1))
        waitUntil { state.memberOrders.first { it["id"] == id }["status"] == 4 }
    }

    /** J72: my coupons are listed with their names. */
    @Test
    fun myCouponsAreListed() {
        Navigator.jumpToCouponListPage(host)
        opened(CommonActivity::class.java).waitFor("新人满100减20")
    }

    /** J24: an activity I joined is listed with its status. */
    @Test
    fun joinedActivitiesAreListed() {
        user.activities += "A1"
        Navigator.jumpToMyActivitiesPage(host)
        opened(CommonActivity::class.java).waitFor("新车主抽奖")
    }

    /** J22: the switch shows the account's setting, and a tap turns notifications off. */
    @Test
    fun notificationsAreTurnedOff() {
        Navigator.jumpToNotificationSettingsPage(host)
        val page = opened(CommonActivity::class.java)
        val switcher = page.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.scSwitcher)
        waitUntil { switcher.isChecked }
        switcher.performClick()
        waitUntil { !user.notify }
    }

    /** J68: Me → my orders → shopping shows my unpaid order under its status. */
    @Test
    fun shoppingOrdersAreListed() {
        API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst()
        Navigator.jumpToMyOrdersPage(host)
        openedPage().click(R.id.tvOrderShopping)
        openedPage().waitFor("待付款")
    }
}
