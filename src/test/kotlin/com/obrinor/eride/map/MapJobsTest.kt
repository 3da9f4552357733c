package com.obrinor.eride.map

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Car
import backend.Ride
import backend.TestBackend
import backend.deepCopy
import backend.l
import backend.ms
import backend.obj
import com.kelin.mapkit.GoActivity
import com.kelin.mapkit.MapActivity
import com.kelin.mapkit.widget.GoOperationButton
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.search.SearchActivity
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domainimpl.SearchKeyHistoryCacheImpl
import com.obrinor.eride.jumpToTrackSharePage
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.latestToast
import com.obrinor.eride.testing.leave
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.signedOutHost
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.texts
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.CommonTabActivity
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.auth.LoginFragment
import com.obrinor.eride.ui.common.WebViewActivity
import com.obrinor.eride.ui.bindcar.BindCarStep3Fragment
import com.obrinor.eride.ui.bindcar.ScanQRCodeBindCarActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.MyCarOptionalFragment
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.me.CommonTextEditorFragment
import com.obrinor.eride.ui.me.PersonalLabelsFragment
import com.obrinor.eride.ui.ugc.PublishPaiCircleFragment
import com.obrinor.eride.widget.FunctionButton
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Login, bind-car, map and GO-ride jobs, each page opened the way the app opens it, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class MapJobsTest {

    private val state get() = TestBackend.server.state
    private val app = RuntimeEnvironment.getApplication()

    /** The next activity the pages start, once a backend answer has made them start it. */
    private fun <A : Activity> next(type: Class<A>): A {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return opened(type)
    }

    /** A bike of the seed's first model under a new id and VIN, bound to nobody. */
    private fun newCar(): Car = state.addCar(deepCopy(state.seed.ms("cars")[0]).apply {
        val id = state.nextId()
        put("id", id); put("vin", "LEB2024T$id"); put("imei", "86100000$id")
    })

    /** A finished 5.2 km ride of [car], an hour ago. */
    private fun rideOf(car: Car): Ride {
        val start = System.currentTimeMillis() - 3_600_000
        return Ride(state.nextId(), start, 90).apply {
            end = start + 1_200_000; endPower = 85; meters = 5200.0
            points += Triple(start, 31.23, 121.47); points += Triple(end, 31.25, 121.50)
        }.also { car.rides += it }
    }

    /** Logs [account] in as the owner of a new bike, its default one. */
    private fun ownNewCar(account: String): Car {
        val user = state.newUser(account)
        val car = newCar().apply { ownerId = user.id; user.defaultCarId = id }
        signedOutHost()
        login(account)
        waitUntil { CarManager.getInstance().currentCar?.imei == car.imei }
        return car
    }

    /** The share page of a ride of [account]'s new bike, on its quotation card. */
    private fun quotationCardOf(account: String): Activity {
        val ride = rideOf(ownNewCar(account))
        Navigator.jumpToTrackSharePage(host(), ride.id.toString())
        val share = next(Navigation::class.java)
        share.waitFor("20分钟")
        share.findViewById<ViewPager>(R.id.vpPages).currentItem = 1
        return share
    }

    /** The phone is online: Robolectric's network has no internet capability unless given one. */
    @Before
    fun onLine() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    private fun View.touch(action: Int, x: Float) =
        onTouchEvent(MotionEvent.obtain(0, 0, action, x, height / 2f, 0))

    /** A phone number typed on the SMS login page gets a code; a wrong code is refused, the sent one logs that phone in. */
    @Test
    fun smsCodeLogsInThroughTheLoginPages() {
        Navigator.jumpToAuthSMS(host())
        val login = opened(CommonActivity::class.java)
        login.findViewById<EditText>(R.id.etPhoneNumber).setText("13900000011")
        login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        login.findViewById<View>(R.id.btnOperation).performClick()
        val type = VerifyType.LOGIN.provideSmsCodeType().type
        val verify = next(CommonActivity::class.java)
        val code = verify.findViewById<EditText>(R.id.etText)
        code.setText("000000")
        waitUntil { "验证码错误" in latestToast().orEmpty() && code.text.isEmpty() }
        code.setText(state.smsCodes["13900000011" to type]!!.code)
        waitUntil { state.userByAccount("13900000011")?.let { it.id in state.sessions.values } == true }
        next(CommonActivity::class.java).page<PersonalLabelsFragment>()
    }

    /** A digit deleted in the middle of the phone number on the login page takes that digit alone. */
    @Test
    fun middleDigitDeletedOnTheLoginPageTakesThatDigitAlone() {
        Navigator.jumpToAuthSMS(host())
        val phone = opened(CommonActivity::class.java).findViewById<EditText>(R.id.etPhoneNumber)
        phone.setText("1391")
        assertEquals("139 1", phone.text.toString())
        phone.setSelection(2)
        phone.text.delete(1, 2)
        assertEquals("191", phone.text.toString())
    }

    /** After a first login the labels page opens with skip shown; the labels tapped there are saved to the account. */
    @Test
    fun labelsPickedAfterTheFirstLoginAreSaved() {
        val account = login()
        Navigator.jumpToPersonalLabelsPage(host(), true)
        val page = opened(CommonActivity::class.java)
        page.waitFor("露营")
        Screen.find(page.window.decorView, "通勤")!!.performClick()
        Screen.find(page.window.decorView, "露营")!!.performClick()
        page.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { state.userByAccount(account)!!.labelsDone }
        assertEquals(listOf("通勤", "露营"), state.userByAccount(account)!!.labels)
    }

    /** The password page, opened from the SMS login page, logs in with the account's password; a wrong one is refused. */
    @Test
    fun passwordLogsInThroughThePasswordPage() {
        state.newUser("13900000013").password = "secret13"
        Navigator.jumpToAuthSMS(host())
        val sms = opened(CommonActivity::class.java)
        sms.findViewById<EditText>(R.id.etPhoneNumber).setText("13900000013")
        assertFalse(sms.findViewById<View>(R.id.etPsw).isShown)
        sms.findViewById<View>(R.id.tvLoginWithPsw).performClick()
        val page = opened(CommonActivity::class.java)
        assertTrue(page.findViewById<View>(R.id.etPsw).isShown)
        page.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        page.findViewById<EditText>(R.id.etPsw).setText("wrong13")
        page.findViewById<View>(R.id.btnOperation).performClick()
        waitUntil { "账号或密码错误" in latestToast().orEmpty() }
        page.findViewById<EditText>(R.id.etPsw).setText("secret13")
        page.findViewById<View>(R.id.btnOperation).performClick()
        waitUntil { state.userByAccount("13900000013")!!.id in state.sessions.values }
    }

    /** The terms: the login page's two links open the user agreement and the privacy policy. */
    @Test
    fun loginPageLinksOpenTheTerms() {
        Navigator.jumpToAuthSMS(host())
        val terms = opened(CommonActivity::class.java).findViewById<TextView>(R.id.rtvAgreement)
        val links = (terms.text as Spanned).getSpans(0, terms.length(), ClickableSpan::class.java)
        assertEquals(listOf(app.getString(R.string.user_agreement), app.getString(R.string.privacy_policy)),
            links.map { it.onClick(terms); opened(WebViewActivity::class.java).title.toString() })
    }

    /** A forgotten password is reset through the forget, verify and set-password pages, and the new one is kept. */
    @Test
    fun forgottenPasswordIsResetThroughThePages() {
        state.newUser("13900000015").password = "old15old"
        Navigator.jumpToForgetPswPage(host(), "13900000015") { _, _ -> }
        opened(CommonActivity::class.java).findViewById<View>(R.id.btnNextStep).performClick()
        val verify = next(CommonActivity::class.java)
        verify.findViewById<EditText>(R.id.etText).setText(state.smsCodes["13900000015" to VerifyType.FIND_PSW.provideSmsCodeType().type]!!.code)
        val set = next(CommonActivity::class.java)
        set.findViewById<EditText>(R.id.etPsw).setText("new15new")
        set.findViewById<EditText>(R.id.etPswAgain).setText("new15new")
        set.findViewById<View>(R.id.btnOperation).performClick()
        waitUntil { state.userByAccount("13900000015")!!.password == "new15new" }
    }

    /** A new WeChat sign-in from the login page is sent to bind a phone number; its SMS code binds and logs it in. */
    @Test
    fun newWeChatAccountBindsAPhoneNumber() {
        Navigator.jumpToAuthSMS(host())
        val login = opened(CommonActivity::class.java)
        login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        login.findViewById<View>(R.id.ivWeChat).performClick()
        val bind = next(Navigation::class.java)
        bind.findViewById<EditText>(R.id.etAccount).setText("13900000014")
        bind.findViewById<View>(R.id.btnSendAuthCode).performClick()
        val verify = next(CommonActivity::class.java)
        verify.findViewById<EditText>(R.id.etText).setText(state.smsCodes["13900000014" to VerifyType.LOGIN_WX.provideSmsCodeType().type]!!.code)
        waitUntil { state.userByAccount("13900000014")?.let { it.wxUnionId != null && it.id in state.sessions.values } == true }
    }

    /** With no user, the login selector's experience button opens the PAI page of the demo car. */
    @Test
    fun guestTriesTheDemoCar() {
        Navigator.jumpToUserProfileEditorPage(host())
        opened(ImmersionActivity::class.java).findViewById<View>(R.id.btnExperience).performClick()
        next(ImmersionActivity::class.java).page<MyCarOptionalFragment>()
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Screen.texts(it).any { "E5 体验车" in it } } == true }
    }

    /** A VIN typed from the scan page finds the bike; the closest store is preselected, and confirming binds the bike there. */
    @Test
    fun bikeIsBoundByItsVinAtTheClosestStore() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val account = login()
        val car = newCar()
        Navigator.jumpToBindCarStep1Page(host())
        val scan = opened(ScanQRCodeBindCarActivity::class.java)
        assertTrue(scan.texts().toString(), app.getString(R.string.bind_car) in scan.texts())
        scan.findViewById<View>(R.id.tvInput).performClick()
        val editor = opened(CommonActivity::class.java)
        editor.findViewById<EditText>(R.id.etTextValue).setText(car.vin)
        editor.page<CommonTextEditorFragment>().onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing }
        shadowOf(scan).receiveResult(editor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        val step3 = next(CommonActivity::class.java)
        waitUntil { step3.page<BindCarStep3Fragment>().selectedStore != null }
        step3.findViewById<FormView>(R.id.fvRealName).value = "张三"
        step3.findViewById<FormView>(R.id.fvIdCard).value = "11010119900307123X"
        step3.findViewById<View>(R.id.btnCommit).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.sure))!!.performClick()
        waitUntil { car.ownerId == state.userByAccount(account)!!.id }
        assertEquals(11L, car.storeId)
        // the app's answer shows its toast here, not in the next test's set-up, before its application is there
        waitUntil { app.getString(R.string.bind_success) in latestToast().orEmpty() }
    }

    /** A guest who asks to bind a bike is sent to the SMS login page first. */
    @Test
    fun guestIsSentToLoginBeforeBindingABike() {
        Navigator.jumpToBindCarStep1Page(host())
        opened(CommonActivity::class.java).page<LoginFragment>()
    }

    /**
     * The unbind warning page sends a code; the code typed on the verify page unbinds the default bike. The verify
     * page then goes while its resend countdown runs on, and the countdown's next tick ends in no error.
     */
    @Test
    fun bikeIsUnboundAfterTheSmsConfirmation() {
        val account = "13900000026"
        val car = ownNewCar(account)
        Navigator.jumpToUnbidCarRemindPage(host(), car.id)
        opened(CommonActivity::class.java).findViewById<View>(R.id.btnNextStep).performClick()
        val verify = next(CommonActivity::class.java)
        verify.findViewById<EditText>(R.id.etText).setText(state.smsCodes[account to "UNBINDEBIKE"]!!.code)
        waitUntil { car.ownerId == null }
        waitUntil { shadowOf(app).peekNextStartedActivity() != null } // the app's answer: back to the main page
        val errors = mutableListOf<String>()
        val appHandler = RxJavaPlugins.getErrorHandler()
        RxJavaPlugins.setErrorHandler { errors += it.toString() }
        verify.leave()
        val tick = System.currentTimeMillis() + 1500
        waitUntil { System.currentTimeMillis() > tick }
        RxJavaPlugins.setErrorHandler(appHandler)
        assertEquals(emptyList<String>(), errors)
    }

    /** GO starts a track; the GO page opened again resumes the unfinished one, whose slide-to-stop ends it. */
    @Test
    fun goRideStartsResumesAndStops() {
        val tracks = state.userByAccount(login())!!.goTracks
        Navigator.jumpToGoPage(host())
        opened(GoActivity::class.java).findViewById<View>(R.id.btnGoOperation).run {
            touch(MotionEvent.ACTION_DOWN, 10f)
            touch(MotionEvent.ACTION_UP, 10f)
        }
        waitUntil { tracks.isNotEmpty() }
        Navigator.jumpToGoPage(host())
        val button = opened(GoActivity::class.java).findViewById<GoOperationButton>(R.id.btnGoOperation)
        waitUntil { button.isCycling }
        button.touch(MotionEvent.ACTION_DOWN, 10f)
        button.touch(MotionEvent.ACTION_UP, button.width * 0.9f)
        waitUntil { tracks[0].l("end") > 0 }
        assertEquals(1, tracks.size)
    }

    /** Offline: GO tapped without a network only says so, and the button stays on start. */
    @Test
    fun goTappedOfflineStartsNoRide() {
        login()
        Navigator.jumpToGoPage(host())
        val go = opened(GoActivity::class.java)
        val button = go.findViewById<GoOperationButton>(R.id.btnGoOperation)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        button.touch(MotionEvent.ACTION_DOWN, 10f)
        button.touch(MotionEvent.ACTION_UP, 10f)
        waitUntil { latestToast() == go.getString(R.string.network_not_available) }
        assertFalse(button.isCycling)
    }

    /** A finished GO ride is listed in the GO history; tapping it opens its detail. */
    @Test
    fun goRideHistoryOpensTheRideDetail() {
        val tracks = state.userByAccount(login())!!.goTracks
        tracks += obj("id" to state.nextId(), "start" to System.currentTimeMillis() - 1_800_000, "end" to System.currentTimeMillis(), "car" to null)
        Navigator.jumpToGoTrackHistoryPage(host(), null)
        val list = opened(CommonActivity::class.java)
        waitUntil { list.findViewById<View>(R.id.tvTimeRange) != null }
        val row = list.findViewById<View>(R.id.tvTimeRange)
        generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val detail = next(MapActivity::class.java)
        detail.waitFor((row as TextView).text.toString())
    }

    /** The PAI tab's car location, showing the bike's address, opens the map at the bike, which makes it beep. */
    @Test
    fun carLocationPageMakesTheBikeBeep() {
        ownNewCar("13900000031")
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host(), Tabs.PAI)
        val main = opened(MainActivity::class.java)
        val address = "上海市黄浦区人民大道120号" // where the seed's bikes stand
        main.waitFor(address)
        generateSequence(Screen.find(main.window.decorView, address)) { it.parent as? View }.first { it is FunctionButton }.performClick()
        val page = opened(MapActivity::class.java)
        page.waitFor(address)
        page.findViewById<View>(R.id.btnLookingCar).performClick()
        waitUntil { "车辆正在鸣笛" in latestToast().orEmpty() }
    }

    /** A ride of the bike is listed in its track history under its day's total; tapping it opens the ride on the detail map. */
    @Test
    fun rideTrackHistoryOpensTheTrackDetail() {
        rideOf(ownNewCar("13900000043"))
        Navigator.jumpToTrackHistoryPage(host(), CarManager.getInstance().currentCar!!)
        val list = opened(CommonTabActivity::class.java)
        list.waitFor(" 5.2km")
        waitUntil { list.findViewById<View>(R.id.tvTimeRange) != null }
        val row = list.findViewById<View>(R.id.tvTimeRange)
        generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val detail = next(MapActivity::class.java)
        detail.waitFor("5.2")
        assertTrue(detail.texts().toString(), "5%" in detail.texts())
    }

    /** A ride's quotation card is shared to the circle: the card is drawn to a picture and the publish page opens. */
    @Test
    fun rideIsSharedToTheCircleAsAQuotationCard() {
        quotationCardOf("13900000045").findViewById<View>(R.id.llToPaiCircle).performClick()
        next(CommonActivity::class.java).page<PublishPaiCircleFragment>()
        assertTrue(File(AppModule.getImageCacheDir(), "track_share_cache.jpg").length() > 0)
    }

    /** Destination search: the searched places are kept as history, and the history's clear button empties it. */
    @Test
    fun destinationHistoryIsCleared() {
        SearchKeyHistoryCacheImpl().addToPoi("人民广场")
        Navigator.jumpToPOISearchPage(host()) { _, _ -> }
        val page = opened(SearchActivity::class.java)
        page.waitFor("人民广场")
        page.findViewById<View>(R.id.ivHistoryClear).performClick()
        assertTrue(SearchKeyHistoryCacheImpl().getPoiAll().isEmpty())
        assertFalse("人民广场" in page.texts())
    }

    /** A ride's quotation card is saved to the album (under native graphics: see the README). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rideIsSavedToTheAlbumAsAQuotationCard() {
        quotationCardOf("13900000046").findViewById<View>(R.id.llDownload).performClick()
        waitUntil { shadowOf(app.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI } }
    }
}
