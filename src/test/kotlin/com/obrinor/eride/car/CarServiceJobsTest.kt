package com.obrinor.eride.car

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Car
import backend.DAY
import backend.Handler
import backend.Obj
import backend.TestBackend
import backend.fail
import backend.m
import backend.reportBattery
import com.kelin.uikit.common.Navigation
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.socket.Topic
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.jumpToAddTimeMemberPage
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.latestToast
import com.obrinor.eride.testing.leave
import com.obrinor.eride.testing.row
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.signedOutHost
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.pages
import com.obrinor.eride.testing.texts
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.CommonTabActivity
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.auth.LoginFragment
import com.obrinor.eride.ui.car.AudioClipFragment
import com.obrinor.eride.ui.car.SosContactEditorFragment
import com.obrinor.eride.ui.common.WebViewActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.rgb2Rgbw
import com.obrinor.eride.widget.ColorView
import com.obrinor.eride.widget.DimensionalView
import com.obrinor.eride.widget.FunctionButton
import com.obrinor.eride.widget.colorpicker.ColorPickerView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMMin
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The car's service pages (energy, battery, statistics, feedback, ...), each opened as the app opens it, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class CarServiceJobsTest {

    private val state get() = TestBackend.server.state
    private lateinit var host: FragmentActivity
    private lateinit var account: String

    @Before
    fun setUp() {
        host = signedOutHost()
        account = login()
    }

    /** Makes the signed-in account the owner of a new bike of the seed bike [model]'s kind ([info] changed), its default one bound 9 days ago, and loads the account's cars as the app does. */
    private fun ownCar(model: Long, info: Obj.() -> Unit = {}): Car {
        val user = state.userByAccount(account)!!
        val serial = (10_000_000..99_999_999).random()
        val car = state.addCar(LinkedHashMap(state.cars[model]!!.info).apply { remove("id"); put("imei", "8620000$serial"); put("vin", "LEBS$serial"); info() })
        car.ownerId = user.id; user.defaultCarId = car.id; car.bindAt = System.currentTimeMillis() - 9 * DAY
        API.LOGIC.loadMyCars().blockingFirst()
        waitUntil { CarManager.getInstance().currentCar?.id == car.id }
        return car
    }

    /** The smart service orders the account has made. */
    private fun serviceOrders() = state.memberOrders.filter { it["userId"] == state.userByAccount(account)!!.id }

    /** Waits until the page's list has loaded the row showing [text], scrolled to its end where the row is. */
    private fun Activity.lastRowShows(text: String) = waitUntil {
        Screen.find(window.decorView, text) != null ||
            pages((this as FragmentActivity).supportFragmentManager).firstNotNullOf { it.view?.list() }
                .run { adapter?.itemCount?.takeIf { it > 0 }?.let { scrollToPosition(it - 1) }; false }
    }

    private fun View.list(): RecyclerView? =
        this as? RecyclerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }


    /** Clicks the showing confirm dialog's button [id] (R.id.btnPositive or R.id.btnNegative) once it shows [text], after [before]. */
    private fun confirm(text: String, id: Int, before: () -> Unit = {}) {
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMsg)?.text?.contains(text) == true }
        before()
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    /** Confirms the showing picker dialog (its confirm button). */
    private fun confirmPicker() {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
    }

    /** Feedback of a picked type with its text and a photo taken for it is sent, and shows in the account's feedback. */
    @Test
    fun feedbackIsSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Navigator.jumpToFeedbackPage(host)
        val page = opened(CommonActivity::class.java)
        waitUntil { page.findViewById<View>(R.id.fvIssueType)?.isShown == true }
        page.findViewById<View>(R.id.fvIssueType).performClick()
        confirmPicker()
        page.findViewById<EditText>(R.id.etFeedbackContent).setText("刹车有异响")
        page.findViewById<View>(R.id.rlAttachmentHolderRoot).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.photograph))!!.performClick()
        val camera = shadowOf(page).nextStartedActivityForResult
        page.contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null)
        page.findViewById<View>(R.id.btnCommitFeedback).performClick()
        val sent = state.userByAccount(account)!!.feedback
        waitUntil { sent.isNotEmpty() }
        assertEquals(listOf("1", "刹车有异响"), sent[0].let { listOf(it["problemType"], it["problemDesc"]) })
        assertTrue(sent[0]["problemImg"].toString().endsWith(".jpg"))
    }

    /** My feedback is listed with what it said, and its detail opens from the list with its service number. */
    @Test
    fun feedbackIsFollowedFromTheList() {
        state.userByAccount(account)!!.feedback += mutableMapOf("id" to state.nextId(), "problemType" to "2", "problemName" to "App问题",
            "problemDesc" to "地图加载慢", "problemImg" to "", "mobile" to account, "number" to "FK20261218", "status" to "3",
            "createTime" to "2026-12-18 09:00:00", "updateTime" to "2026-12-18 10:00:00")
        Navigator.jumpToFeedbackListPage(host)
        val list = opened(CommonActivity::class.java)
        list.waitFor("地图加载慢")
        list.row("地图加载慢").performClick()
        opened(CommonActivity::class.java).waitFor("FK20261218")
    }

    /** A guest who opens his feedback is sent to log in first. */
    @Test
    fun guestIsSentToLoginForFeedback() {
        AppModule.logoutOnly()
        waitUntil { !UserManager.instance.hasUser }
        Navigator.jumpToFeedbackListPage(host)
        opened(CommonActivity::class.java).page<LoginFragment>()
    }

    /** The cycling statistics show the car's total mileage and its days since binding. */
    @Test
    fun cyclingStatisticsShowTheCarsTotals() {
        ownCar(101).odometer = 12_400.0
        Navigator.jumpToCyclingStatisticalPage(host, UserManager.instance.defCar as FunctionalCar)
        val page = opened(CommonTabActivity::class.java)
        page.waitFor("Total mileage (km)")
        assertEquals(listOf("12", "10"), listOf(R.id.tvTotalMileage, R.id.tvActivityDas).map { page.findViewById<TextView>(it).text.toString() })
    }

    /** The battery page shows the car's battery level, and its daily history has today's. */
    @Test
    fun batteryInfoShowsTheLevel() {
        ownCar(103).battery = 57
        Navigator.jumpToBatteryInfoHistoryPage(host)
        val page = opened(CommonActivity::class.java)
        waitUntil { page.findViewById<TextView>(R.id.tvBattery)?.text?.toString() == "57" }
        page.waitFor(SimpleDateFormat("MM-dd").format(Date()))
    }

    /** The battery page retried after its summary failed to load lists the history's day once, at the bike's latest level. */
    @Test
    fun batteryHistoryIsReloadedOnRetry() {
        val car = ownCar(103)
        val key = "GET /api/consumer/history/batteryStatisticsMain"
        @Suppress("UNCHECKED_CAST")
        val routes = BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(TestBackend.server) as MutableMap<String, Handler>
        val summary = routes.getValue(key)
        routes[key] = { routes[key] = summary; fail(9001, "服务异常") } // the summary's first answer is a server error
        Navigator.jumpToBatteryInfoHistoryPage(host)
        val page = opened(CommonActivity::class.java)
        val history = page.findViewById<RecyclerView>(R.id.rvHistogram)
        waitUntil { page.findViewById<View>(R.id.btnStatePageButton) != null && history.adapter!!.itemCount > 0 }
        TestBackend.server.reportBattery(car.imei, 45, false)
        page.findViewById<View>(R.id.btnStatePageButton).performClick()
        waitUntil { page.findViewById<DimensionalView>(R.id.dvBgDayEleQuantity).value == "45" }
        assertEquals(2, history.adapter!!.itemCount) // the day and the load-more slot
    }

    /** A charge duration picked in the energy centre is set on the bike. */
    @Test
    fun chargeDurationIsSet() {
        val car = ownCar(101)
        Navigator.jumpToEnergyCenterPage(host)
        val page = opened(CommonActivity::class.java)
        waitUntil { page.findViewById<View>(R.id.llChargeDuration)?.isShown == true }
        page.findViewById<View>(R.id.llChargeDuration).performClick()
        confirmPicker()
        waitUntil { car.charge != null }
        assertEquals(listOf("1", 1L), car.charge!!.let { listOf(it["type"], it["value"]) })
    }

    /** The pay page offers the packages by the year and by the month; renewing orders the first, a year, for the car. */
    @Test
    fun smartServiceIsRenewed() {
        val car = ownCar(102)
        Navigator.jumpToSmartServiceCenterPage(host, UserManager.instance.defCar)
        val center = opened(ImmersionActivity::class.java)
        center.waitFor("远程控制")
        center.findViewById<View>(R.id.btnRenewal).performClick()
        val pay = opened(ImmersionActivity::class.java)
        pay.waitFor("120¥/" + pay.getString(R.string.year))
        pay.waitFor("15¥/" + pay.getString(R.string.month))
        pay.findViewById<View>(R.id.btnRenewal).performClick()
        waitUntil { serviceOrders().isNotEmpty() }
        assertEquals(listOf(car.imei, 9900L, 12L), serviceOrders()[0].let { listOf(it["imei"], it["amount"], it["months"]) })
    }

    /** The smart service bought for the car is listed among its purchases. */
    @Test
    fun smartServicePurchaseIsListed() {
        val car = ownCar(101)
        state.memberOrders += mutableMapOf("id" to state.nextId(), "userId" to state.userByAccount(account)!!.id, "imei" to car.imei,
            "productName" to "智能服务月卡", "amount" to 1500L, "months" to 1L, "status" to 1, "created" to System.currentTimeMillis())
        Navigator.jumpToSmartServiceBoughtRecordsPage(host, car.imei)
        opened(CommonActivity::class.java).waitFor("智能服务月卡")
    }

    /** Renewing while more than 30 days of service remain asks first; confirming orders all the same. */
    @Test
    fun earlyRenewalIsConfirmedFirst() {
        ownCar(101)
        Navigator.jumpToSmartServiceCenterPage(host, UserManager.instance.defCar)
        val center = opened(ImmersionActivity::class.java)
        center.waitFor("远程控制")
        center.findViewById<View>(R.id.btnRenewal).performClick()
        opened(ImmersionActivity::class.java).findViewById<View>(R.id.btnRenewal).performClick()
        confirm("确定继续续费吗", R.id.btnPositive) { assertTrue(serviceOrders().isEmpty()) }
        waitUntil { serviceOrders().isNotEmpty() }
    }

    /** The seeded owner's auto-renewal, opened from Settings' row and its list, is cancelled on its page and leaves the backend. */
    @Test
    fun autoRenewalIsCancelled() {
        val owner = state.users.values.first { it.autoRenews.isNotEmpty() }
        login(owner.account)
        Navigator.jumpToSettingsPage(host)
        opened(CommonActivity::class.java).findViewById<View>(R.id.fvManageAutoRenew).performClick()
        val list = opened(Navigation::class.java)
        list.waitFor("2026-01-05开通自动续费")
        list.row("2026-01-05开通自动续费").performClick()
        val manage = opened(Navigation::class.java)
        manage.waitFor("LEB2024A0000004")
        manage.findViewById<View>(R.id.btnCancelRenew).performClick()
        waitUntil { owner.autoRenews.isEmpty() && manage.isFinishing }
    }

    /** A light mode picked on the lights page is set on the bike and shown as the selected one. */
    @Test
    fun lightModeIsSet() {
        val car = ownCar(101)
        Navigator.jumpToLightSettingsPage(host)
        val page = opened(Navigation::class.java)
        waitUntil { page.findViewById<View>(R.id.clMode1)?.isSelected == true }
        page.findViewById<View>(R.id.clMode4).performClick()
        waitUntil { page.findViewById<View>(R.id.clMode4).isSelected }
        assertEquals("4", car.light["mode"])
    }

    /** A recommended colour picked in the active mode's colour editor is set on the bike for that mode. */
    @Test
    fun lightColourIsSet() {
        val car = colourEditorOfModeTwo()
        var recommended: ColorView? = null
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<ColorView>(R.id.cvRecommend1)?.also { recommended = it } != null }
        recommended!!.performClick()
        waitUntil { car.light["color"] != 0x123456 }
        assertEquals(listOf("2", rgb2Rgbw(recommended!!.color).toLong()), listOf(car.light["mode"], car.light["color"]))
    }

    /** A colour dragged to the rim of the colour disc is set on the bike at full saturation. */
    @Test
    fun rimColourIsSetAtFullSaturation() {
        val car = colourEditorOfModeTwo()
        var picker: ColorPickerView? = null
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<ColorPickerView>(R.id.cpColorSelector)?.takeIf { it.width > 0 }?.also { picker = it } != null }
        // The left rim, straight out from the centre, is cyan.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            picker!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, picker!!.height / 2f, 0))
        }
        waitUntil { car.light["color"] != 0x123456 }
        assertEquals(rgb2Rgbw(Color.CYAN).toLong(), car.light["color"])
    }

    /** Opens the lights page of an owned bike in mode 2 and that mode's colour editor; returns the bike. */
    private fun colourEditorOfModeTwo(): Car {
        val car = ownCar(101)
        car.light = mutableMapOf("mode" to "2", "color" to 0x123456, "frequency" to 0)
        Navigator.jumpToLightSettingsPage(host)
        val page = opened(Navigation::class.java)
        waitUntil { page.findViewById<View>(R.id.clMode2)?.isSelected == true }
        page.findViewById<View>(R.id.tvEditor2).performClick()
        return car
    }

    /** An emergency contact added from the SOS page is saved for the car. */
    @Test
    fun sosContactIsAdded() {
        val car = ownCar(101)
        Navigator.jumpToSosSettingsPage(host)
        val settings = opened(Navigation::class.java)
        waitUntil { settings.findViewById<View>(R.id.btnOperation)?.isEnabled == true && settings.texts().size > 3 }
        settings.findViewById<View>(R.id.btnOperation).performClick()
        val editor = opened(Navigation::class.java)
        editor.findViewById<EditText>(R.id.etContactName).setText("王五")
        editor.findViewById<EditText>(R.id.etContactMobile).setText("13812345678")
        editor.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { car.sosContacts.isNotEmpty() }
        assertEquals(listOf("王五", "13812345678"), car.sosContacts[0].let { listOf(it["name"], it["mobile"]) })
    }

    /** An emergency contact opened from the SOS page is deleted from its editor's menu, once confirmed. */
    @Test
    fun sosContactIsDeleted() {
        val car = ownCar(101)
        car.sosContacts += mutableMapOf("id" to state.nextId(), "name" to "钱七", "mobile" to "13512345678", "mobileAreaCode" to "+86")
        Navigator.jumpToSosSettingsPage(host)
        val settings = opened(Navigation::class.java)
        settings.waitFor("钱七 13512345678")
        settings.row("钱七 13512345678").performClick()
        val editor = opened(Navigation::class.java)
        editor.page<SosContactEditorFragment>().onOptionsItemSelected(RoboMenuItem(R.id.menu_delete))
        confirm("钱七", R.id.btnPositive)
        waitUntil { car.sosContacts.isEmpty() }
    }

    /** Switching SOS alerts on with no owner or contact asks first; turning them on anyway switches the car's alerts on. */
    @Test
    fun sosAlertsOnWithoutContactsAskFirst() {
        val car = ownCar(101)
        Navigator.jumpToSosSettingsPage(host)
        val settings = opened(Navigation::class.java)
        waitUntil { settings.findViewById<View>(R.id.vSosSwitcher)?.isShown == true }
        settings.findViewById<View>(R.id.vSosSwitcher).performClick()
        confirm(settings.getString(R.string.open_sos_tips), R.id.btnNegative)
        waitUntil { car.sosOn }
        waitUntil { settings.findViewById<SwitchCompat>(R.id.sosSwitcher).isChecked }
    }

    /** A family member added from the car's member page gets the car shared, with the functions the page offered. */
    @Test
    fun familyMemberIsAdded() {
        val car = ownCar(101)
        Navigator.jumpToCarUserManagerPage(host)
        val list = opened(CommonActivity::class.java)
        waitUntil { list.findViewById<View>(R.id.btnStatePageButton)?.isShown == true }
        list.findViewById<View>(R.id.btnStatePageButton).performClick()
        val add = opened(CommonActivity::class.java)
        waitUntil { add.findViewById<ViewGroup>(R.id.llFunContainer)?.childCount ?: 0 > 0 }
        add.findViewById<EditText>(R.id.etPhoneNumber).setText("13712345678")
        add.findViewById<View>(R.id.btnSure).performClick()
        waitUntil { car.members.isNotEmpty() }
        assertEquals("13712345678", state.users[car.members.keys.first()]!!.account)
    }

    /** A member's function switched off in the member list's dialog is no longer allowed to him. */
    @Test
    fun memberFunctionIsSwitchedOff() {
        val car = ownCar(101)
        val member = state.newUser("137" + (10_000_000..99_999_999).random())
        car.members[member.id] = (state.seed.m("carTemplate")!!["memberFunctions"] as List<Obj>).map { LinkedHashMap(it) }.toMutableList()
        Navigator.jumpToCarUserManagerPage(host)
        val list = opened(CommonActivity::class.java)
        val shown = member.account.replace(Regex("(\\d{3})(\\d{4})(\\d{4})"), "$1 $2 $3")
        list.waitFor(shown)
        list.row(shown).performClick()
        var control: View? = null
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Screen.find(it, "车辆控制") }?.also { control = it } != null }
        val dialog = ShadowDialog.getLatestDialog()
        (control!!.parent as View).findViewById<View>(R.id.scSwitcher).performClick()
        dialog.findViewById<View>(R.id.btnButtonSure).performClick()
        waitUntil { car.members[member.id]!!.first { it["permissionName"] == "车辆控制" }["switcher"] == false }
    }

    /** The owner's own number is refused as a family member, with the backend's reason shown. */
    @Test
    fun ownNumberIsRefusedAsAFamilyMember() {
        val car = ownCar(101)
        Navigator.jumpToAddFamilyMemberPage(host, car.imei)
        val add = opened(CommonActivity::class.java)
        waitUntil { add.findViewById<ViewGroup>(R.id.llFunContainer)?.childCount ?: 0 > 0 }
        add.findViewById<EditText>(R.id.etPhoneNumber).setText(account)
        add.findViewById<View>(R.id.btnSure).performClick()
        waitUntil { latestToast() == "不能添加自己为家庭成员" }
        assertTrue(car.members.isEmpty())
    }

    /** A time-limited shared key made for an invitee is kept for the car, and its link is shared to WeChat as a mini-program page. */
    @Test
    fun timeLimitedKeyIsCreated() {
        val car = ownCar(101)
        Navigator.jumpToAddTimeMemberPage(host)
        val page = opened(Navigation::class.java)
        page.findViewById<EditText>(R.id.etInviteeName).setText("赵六")
        page.findViewById<EditText>(R.id.etInviteeMobile).setText("13612345678")
        page.findViewById<View>(R.id.btnSaveAndNotify).performClick()
        waitUntil { car.timeMembers.isNotEmpty() }
        assertEquals(listOf("赵六", "13612345678"), car.timeMembers[0].let { listOf(it["name"], it["mobile"]) })
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvShareTip)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        val shared = ShareAction.getShared().last()
        assertEquals(listOf(SHARE_MEDIA.WEIXIN, "/pages/login/login?id=${car.timeMembers[0]["id"]}"), listOf(shared.platform, (shared.media as UMMin).path))
    }

    /** The main tabs on the PAI (my bike) tab, the terms accepted. */
    private fun paiTab(): MainActivity {
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host, Tabs.PAI)
        return opened(MainActivity::class.java).also { main -> waitUntil { main.findViewById<View>(R.id.fbServiceOnline)?.isShown == true } }
    }

    /** The PAI tab's online service entry offers the backend's service hotline, and calling it opens the dialer. */
    @Test
    fun customerServiceIsCalled() {
        ownCar(101)
        paiTab().findViewById<View>(R.id.fbServiceOnline).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvCallCustomerService) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCallCustomerService).performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:" + state.seed.m("customerService")!!["tel"]), listOf(dial.action, dial.data.toString()))
    }

    /** No location: the PAI tab's car location of a bike that reports none says so, and opens no map. */
    @Test
    fun carWithoutLocationIsToldSo() {
        ownCar(101) { put("lat", 0); put("lon", 0) }
        val main = paiTab()
        waitUntil { Topic.Location.lastData?.latitude == 0.0 }
        generateSequence(Screen.find(main.window.decorView, main.getString(R.string.car_location))) { it.parent as? View }.first { it is FunctionButton }.performClick()
        waitUntil { latestToast() == main.getString(R.string.no_car_location_info) }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The PAI tab's manual entry opens the car model's manual (PDF) in the app's web page. */
    @Test
    fun productManualIsOpened() {
        ownCar(103)
        paiTab().findViewById<View>(R.id.fbProductManual).performClick()
        var web: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { web = it } != null }
        val extras = web!!.extras!!.let { b -> b.keySet().map { b.get(it).toString() } }
        assertEquals(WebViewActivity::class.java.name, web!!.component!!.className)
        assertTrue(extras.toString(), extras.any { it.endsWith("static/manual-e7.pdf") })
    }

    /** A car model with no manual gets the backend's word for it, and no page opens. */
    @Test
    fun missingManualIsTold() {
        ownCar(103) { put("vehicleModel", "E9 概念版") }
        paiTab().findViewById<View>(R.id.fbProductManual).performClick()
        waitUntil { latestToast() == "暂无该车型的说明书" }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /**
     * A clip saved on the audio clip page is uploaded, kept as one of the car's own sounds and listed on the sounds page. The clipper
     * decodes with the platform's codecs, which Robolectric lacks, so the clip it hands over is written here.
     */
    @Test
    fun ownSoundIsUploaded() {
        val car = ownCar(101)
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "铃声.wav").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        Navigator.jumpAudioClipPage(host, Uri.fromFile(clip))
        val page = opened(Navigation::class.java)
        page.page<AudioClipFragment>().viewCallback.onAsyncSoundToCloud("铃声", clip)
        waitUntil { car.sounds.isNotEmpty() }
        assertEquals(listOf("铃声", 2048L), car.sounds[0].let { listOf(it["soundName"], it["fileSize"]) })
        assertArrayEquals(clip.readBytes(), state.files.values.last().bytes)
        Navigator.jumpToCharacterSoundSettingsPage(host)
        opened(Navigation::class.java).lastRowShows("铃声")
    }

    /** Opens the sounds page of a new car whose own sound "喇叭" is listed; returns the page and the car. */
    private fun soundsPageWithOwnSound(): Pair<Activity, Car> {
        val car = ownCar(101)
        car.sounds += mutableMapOf("id" to state.nextId(), "soundName" to "喇叭", "soundUrl" to "{base}static/horn.wav", "fileSize" to 2048L, "fileCrc32" to 1)
        Navigator.jumpToCharacterSoundSettingsPage(host)
        val page = opened(Navigation::class.java)
        page.lastRowShows("喇叭")
        return page to car
    }

    /** One of the car's own sounds is deleted from the sounds page, once confirmed. */
    @Test
    fun ownSoundIsDeleted() {
        val (page, car) = soundsPageWithOwnSound()
        page.row("喇叭").findViewById<View>(R.id.ivDeleter).performClick()
        confirm(page.getString(R.string.delete_my_sounds_tip), R.id.btnPositive)
        waitUntil { car.sounds.isEmpty() }
        waitUntil { "喇叭" !in page.texts() }
    }

    /** A sound played on the sounds page lets its player go when the page is left. */
    @Test
    fun playedSoundReleasesItsPlayerWhenThePageIsLeft() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val (page, _) = soundsPageWithOwnSound()
        page.row("喇叭").findViewById<View>(R.id.ivPlayer).performClick()
        waitUntil { players.singleOrNull()?.state == ShadowMediaPlayer.State.STARTED }
        page.leave()
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }
}
