package com.obrinor.eride.life

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ApplicantInfo
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.latestToast
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.ImmersionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import com.obrinor.eride.jumpToBuyBatterySetMealPage
import com.obrinor.eride.jumpToMyBatteryReplacePage
import com.obrinor.eride.jumpToMyOrdersPage
import com.obrinor.eride.domain.model.CabinetIntent
import com.obrinor.eride.ui.battery.MyBatteryLeaseFragment
import com.obrinor.eride.testing.page
import org.junit.Before
import com.obrinor.eride.ui.points.PointsDetailWrapperFragment
import com.kelin.router.Router
import com.obrinor.eride.ui.auth.LoginFragment
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.ui.insurance.MyInsuranceFragment
import com.kelin.uikit.common.Navigation
import com.obrinor.eride.ui.battery.MapBatteryCabinetFragment
import com.obrinor.eride.ui.common.QRCodeScannerFragment
import com.obrinor.eride.testing.leave
import com.obrinor.eride.testing.shown
import com.obrinor.eride.testing.texts
import com.obrinor.eride.util.map.Locator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.ui.main.Tabs
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Battery, lease, insurance, points and promotion jobs, each page opened the way the app opens it, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class LifeJobsTest {

    private val state get() = TestBackend.server.state
    private lateinit var host: FragmentActivity
    private lateinit var account: String

    @Before
    fun setUp() {
        account = login()
        host = host()
    }

    /** The activity the next start asks for, once the page's request has answered and started it. */
    @Suppress("UNCHECKED_CAST")
    private fun started(): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        return opened(Class.forName(app.peekNextStartedActivity().component!!.className) as Class<Activity>)
    }

    /** The row of a list that shows [text]: the list's direct child holding it. */
    private fun Activity.row(text: String): View {
        var v: View = Screen.find(window.decorView, text) ?: throw AssertionError("\"$text\" not shown:\n" + Screen.describe(this))
        while ((v.parent as View).parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v.parent as View
    }

    /** The points centre shows the balance, and its points-detail entry lists how the points came. */
    @Test
    fun pointsCentreShowsBalanceAndHistory() {
        state.addPoints(state.userByAccount(account)!!, 120, "完成订单")
        Navigator.jumpToPointsCenterPage(host, true)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("120")
        page.waitFor("发布帖子")
        page.findViewById<View>(R.id.tvPointsDetail).performClick()
        opened(CommonActivity::class.java).waitFor("完成订单")
    }

    /** The points centre's sign-in task opens the daily sign-in page, which signs today in and pays its points. */
    @Test
    fun dailySignInPaysPoints() {
        Navigator.jumpToPointsCenterPage(host, true)
        val centre = opened(ImmersionActivity::class.java)
        centre.waitFor("每日签到")
        centre.row("每日签到").findViewById<View>(R.id.btnGoDone).performClick()
        val sign = opened(ImmersionActivity::class.java)
        val u = state.userByAccount(account)!!
        waitUntil { LocalDate.now() in u.signDays }
        assertEquals(5L, u.points)
        sign.waitFor("连续签到")
    }

    /** Makes the signed-in account the owner of seed bike [carId], its default bike. */
    private fun ownCar(carId: Long) = state.cars[carId]!!.also { c ->
        state.userByAccount(account)!!.let { c.ownerId = it.id; it.defaultCarId = c.id }
    }

    /** Insurance is bought for the owner's bike through the eligibility page, the applicant form and the car-info page. */
    @Test
    fun insuranceIsBoughtThroughItsSteps() {
        val car = ownCar(101)
        Navigator.jumpToGetInsurancePage(host)
        val start = opened(CommonActivity::class.java)
        val getIt = start.findViewById<View>(R.id.btnGetInsuranceFree)
        waitUntil { getIt.isEnabled }
        getIt.performClick()
        val step1 = opened(CommonActivity::class.java)
        step1.waitFor(account)
        step1.findViewById<FormView>(R.id.fvApplicant).value = "王五"
        step1.findViewById<FormView>(R.id.fvIdCard).value = "31010119900101123X"
        step1.findViewById<View>(R.id.btnNextStep).performClick()
        val step2 = started()
        step2.waitFor("BC2024001")
        step2.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        step2.findViewById<View>(R.id.btnCommit).performClick()
        waitUntil { car.insurance != null }
        assertEquals(listOf("王五", "31010119900101123X", account), car.insurance!!.let { listOf(it["name"], it["certificateNumber"], it["mobile"]) })
    }

    /** My insurance shows the policy of the insured bike. */
    @Test
    fun myInsuranceShowsThePolicy() {
        val car = ownCar(102)
        API.LOGIC.getInsurance(ApplicantInfo(account, "赵六", "310101199001011234")).blockingFirst()
        Navigator.jumpToMyInsurancePage(host)
        opened(CommonActivity::class.java).waitFor(car.insurance!!["policyNumber"] as String)
    }

    /** A battery-swap plan with [left] swaps and a leased battery in use, as the plan's payment and the lease H5 page leave them. */
    private fun swapper(left: Long = 30) = state.userByAccount(account)!!.apply {
        setMeals += mutableMapOf<String, Any?>("id" to state.nextId(), "setMealName" to "畅骑月卡", "mealSum" to 30L, "mealResidue" to left,
            "residueMileage" to 1800L, "effectiveDays" to 30L, "until" to System.currentTimeMillis() + 20 * 86_400_000L)
        batteryLeases += mutableMapOf<String, Any?>("id" to state.nextId(), "status" to "2", "contractNo" to "ZL2026001", "batteryVoltage" to 48L,
            "batteryCapacity" to 24L, "batteryNo" to "BT0001", "createTime" to "2026-12-01 10:00:00", "expireTime" to "2027-12-01",
            "installTime" to "2026-12-01 11:00:00", "cancelTime" to null)
    }

    /** The buy button waits for a plan; the plan picked is ordered at its price and handed to the cashier. */
    @Test
    fun batterySetMealIsOrderedAndGoesToTheCashier() {
        Navigator.jumpToBuyBatterySetMealPage(host)
        val page = started()
        page.waitFor("体验周卡")
        val buy = page.findViewById<View>(R.id.btnOperation)
        assertFalse(buy.isEnabled)
        page.row("体验周卡").performClick()
        buy.performClick()
        started().waitFor("29")
        val order = state.setMealOrders.single { it["userId"] == state.userByAccount(account)!!.id }
        assertEquals(listOf(2L, 2900L, 0L), listOf("setMealId", "amount", "status").map { backend.Json.num(order[it]) })
    }

    /** My battery page lists my plan and my leased battery, and its lease button opens the lease H5 page. */
    @Test
    fun myBatteryPageShowsPlanAndLeaseAndOpensTheLeasePage() {
        swapper(12)
        Navigator.jumpToMyBatteryReplacePage(host)
        val page = started()
        page.waitFor("畅骑月卡")
        Screen.find(page.window.decorView, page.getString(R.string.battery_lease))!!.performClick()
        val leases = page.page<MyBatteryLeaseFragment>().requireView()
        waitUntil { Screen.texts(leases).any { "ZL2026001" in it } }
        leases.findViewById<View>(R.id.btnRight).performClick()
        val web = started()
        assertTrue(web.intent.extras!!.keySet().any { "h5/batteryLease?relet=false" in web.intent.extras!!.get(it).toString() })
    }

    /** A swap at a cabinet shows in my orders' battery list, and its detail shows the battery taken out. */
    @Test
    fun batterySwapOrderShowsInTheListAndItsDetail() {
        swapper()
        API.LOGIC.applyOpenCabinetDoor("1", CabinetIntent.Replace).blockingFirst()
        val swap = state.userByAccount(account)!!.replaceOrders.single()
        Navigator.jumpToMyOrdersPage(host)
        started().findViewById<View>(R.id.tvOrderBattery).performClick()
        val list = started()
        list.waitFor("黄浦换电柜A")
        list.row("黄浦换电柜A").performClick()
        started().waitFor(swap["afterBatteryNo"] as String)
    }

    /** A car-lease order shows under my orders' lease tab with its days; its detail, paid (no countdown), names the store to collect the bike from and navigates there. */
    @Test
    fun carLeaseOrderShowsInTheListAndItsDetail() {
        state.userByAccount(account)!!.leaseOrders += mutableMapOf<String, Any?>("id" to state.nextId(), "status" to "VEHICLE",
            "productName" to "E5 智享版", "storeId" to 11L, "leaseType" to 2L, "tenancyNum" to 3L, "leasePrice" to 29900L,
            "depositAmount" to 50000L, "start" to System.currentTimeMillis())
        Navigator.jumpToMyOrdersPage(host)
        started().findViewById<View>(R.id.tvOrderLease).performClick()
        val list = started()
        list.waitFor(list.getString(R.string.lease_d_day, 21))
        list.row("E5 智享版").performClick()
        val detail = started()
        detail.waitFor("黄浦旗舰店")
        assertFalse(detail.findViewById<View>(R.id.tvTimeDown).isShown)
        detail.findViewById<View>(R.id.fNavigationToStore).performClick()
        val go = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(go.extras!!.keySet().any { "31.235" in go.extras!!.get(it).toString() })
    }

    /** On the UGC tab the centre pop-up ad leads to its test drive, and the footer ad to its product. */
    @Test
    fun promotionsLeadToTheirTargets() {
        val main = ugcTabWithItsPopUp()
        println(Screen.describe(main))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivAdvImage).performClick()
        started().waitFor("E7 Pro")
        val foot = main.findViewById<View>(R.id.ivAdvImage)
        waitUntil { foot.isShown }
        foot.performClick()
        started().waitFor("智能骑行头盔")
    }

    /** The UGC tab's centre pop-up ad shows once; the tab resumed again, it does not show a second time. */
    @Test
    fun promotionPopUpShowsOnlyOnce() {
        val main = ugcTabWithItsPopUp()
        val popUp = ShadowDialog.getLatestDialog()
        popUp.dismiss()
        shown.first { it.get() === main }.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(popUp, ShadowDialog.getLatestDialog())
    }

    /** Opens the main page on the UGC tab and waits for its centre pop-up ad. */
    private fun ugcTabWithItsPopUp(): Activity {
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host, Tabs.UGC)
        val main = started()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return main
    }

    /**
     * The swap map's first list holds the cabinets nearest the phone's location, nearest first; one
     * opens its detail with its address and hours. Leaving the map then ends in no error.
     */
    @Test
    fun cabinetListOpensTheCabinetDetail() {
        System.setProperty("eride.location", "31.2,121.44") // by 徐汇换电柜B
        // as on a first start: no location yet (an earlier test's map located the phone)
        Locator.lastLocation = null
        Locator.instance.javaClass.getDeclaredField("mCurrentLocation").apply { isAccessible = true }.set(Locator.instance, null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Navigation.launch(host, MapBatteryCabinetFragment::class.java)
        val map = started()
        // the list button does nothing until the first list is in
        waitUntil { map.findViewById<View>(R.id.ivListSwitcher).performClick(); latestToast() != null || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        System.clearProperty("eride.location")
        assertEquals(null, latestToast())
        val list = started()
        list.waitFor("徐汇换电柜B")
        assertEquals(listOf("徐汇换电柜B", "黄浦换电柜A"), list.texts().filter { it.startsWith("徐汇") || it.startsWith("黄浦") })
        list.row("黄浦换电柜A").performClick()
        started().waitFor("上海市黄浦区南京东路120号")
        map.leave()
    }

    /** Insurance rule: a bike already insured can't be insured again, so the page's buy button stays off. */
    @Test
    fun anInsuredBikeCannotBeInsuredAgain() {
        ownCar(103)
        API.LOGIC.getInsurance(ApplicantInfo(account, "钱七", "310101199001011250")).blockingFirst()
        Navigator.jumpToGetInsurancePage(host)
        val page = opened(CommonActivity::class.java)
        page.waitFor("保险说明")
        assertFalse(page.findViewById<View>(R.id.btnGetInsuranceFree).isEnabled)
    }

    /** Sign-in rule: opening the daily sign-in page again the same day pays no more points. */
    @Test
    fun signingInTwiceADayPaysOnce() {
        repeat(2) {
            Navigator.jumpToDailySignPage(host)
            opened(ImmersionActivity::class.java).waitFor("连续签到")
        }
        assertEquals(5L, state.userByAccount(account)!!.points)
    }

    /**
     * Opens the swap map, scans [code] and hands the code back to the map. Nothing in the app opens the map page
     * yet, so it is launched as the app launches its pages.
     */
    private fun scanCabinet(code: String) {
        Navigation.launch(host, MapBatteryCabinetFragment::class.java)
        val map = started()
        map.page<MapBatteryCabinetFragment>().viewCallback.onScanCabinet()
        val scan = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        val scanner = started()
        scanner.page<QRCodeScannerFragment>().viewCallback.onGotQrCode(code)
        shadowOf(map).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /**
     * A cabinet's code scanned from the swap map opens its door for a swap, which spends one of the
     * plan's swaps.
     */
    @Test
    fun scannedCabinetOpensForASwap() {
        val u = swapper(3)
        scanCabinet("1")
        waitUntil { u.replaceOrders.isNotEmpty() }
        assertEquals(listOf("黄浦换电柜A", 2L), listOf(u.replaceOrders[0]["cabinetName"], backend.Json.num(u.setMeals[0]["mealResidue"])))
    }

    /** Guests: my insurance sends a guest to the SMS login, and once logged in the waiting route opens my insurance. */
    @Test
    fun aGuestIsSentToLoginAndThenToMyInsurance() {
        UserManager.instance.removeUser()
        Navigator.jumpToMyInsurancePage(host)
        started().page<LoginFragment>()
        login()
        Router.tryJumpToTarget(host)
        started().page<MyInsuranceFragment>()
    }

    /** Swap rule: a scanned cabinet stays shut for a rider with no swaps left, and the refusal is shown. */
    @Test
    fun aSwapWithNoPlanLeftIsRefused() {
        val u = swapper(0)
        scanCabinet("1")
        waitUntil { latestToast() == "请先购买换电套餐" }
        assertTrue(u.replaceOrders.isEmpty())
    }

    /** Applicant rules: next waits for an ID card of 15 characters or more, and an ID card the backend can't read is refused with its message. */
    @Test
    fun theApplicantFormKeepsItsRules() {
        Navigator.jumpToGetInsuranceStep1Page(host)
        val step1 = opened(CommonActivity::class.java)
        step1.waitFor(account)
        val next = step1.findViewById<View>(R.id.btnNextStep)
        step1.findViewById<FormView>(R.id.fvApplicant).value = "孙八"
        step1.findViewById<FormView>(R.id.fvIdCard).value = "3101011990"
        assertFalse(next.isEnabled)
        step1.findViewById<FormView>(R.id.fvIdCard).value = "310101199001011"
        next.performClick()
        waitUntil { latestToast() == "身份证号码格式不正确" }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    /** Points history tabs: the spending tab lists only the points spent, with one minus sign. */
    @Test
    fun pointsSpendingTabListsOnlySpending() {
        val u = state.userByAccount(account)!!
        state.addPoints(u, 50, "发布帖子")
        state.addPoints(u, -20, "订单抵扣")
        Navigator.jumpToPointsDetailPage(host)
        val page = opened(CommonActivity::class.java)
        page.waitFor("发布帖子")
        Screen.find(page.window.decorView, page.getString(R.string.expend))!!.performClick()
        waitUntil { page.page<PointsDetailWrapperFragment>().childFragmentManager.fragments.size == 3 }
        val spending = page.page<PointsDetailWrapperFragment>().childFragmentManager.fragments.last().requireView()
        waitUntil { Screen.texts(spending).any { "订单抵扣" in it } }
        assertFalse(Screen.texts(spending).any { "发布帖子" in it })
        assertTrue(Screen.texts(spending).toString(), "-20" in Screen.texts(spending))
    }
}
