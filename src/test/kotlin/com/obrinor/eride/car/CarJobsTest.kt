package com.obrinor.eride.car

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat
import backend.Car
import backend.TestBackend
import backend.Obj
import backend.b
import backend.m
import backend.obj
import backend.reportBattery
import backend.ms
import backend.s
import com.kelin.uikit.common.Navigation
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Screen
import androidx.fragment.app.FragmentActivity
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.jumpByLoginSuccess
import com.obrinor.eride.modeltype.AppSignInType
import java.util.UUID
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import org.junit.runner.RunWith

/** The bike's jobs, each through the page the app opens for it, against the backend stand-in and a bike of its own. */
@RunWith(AppTestRunner::class)
class CarJobsTest {

    private val state get() = TestBackend.server.state

    private val shown = mutableListOf<ActivityController<*>>()

    /** The activity that the last start asked for, created and shown (and closed after the test). */
    private fun <A : Activity> opened(type: Class<A>): A =
        Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { shown += it }.get()

    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().also { shown += it }.get() }

    /** Closes the pages and logs the rider out, as the app does: the car manager and the socket forget him. */
    @After
    fun logout() {
        shown.forEach { it.pause().stop().destroy() }
        AppModule.logoutOnly()
        waitUntil { !UserManager.instance.hasUser && CarManager.instance.currentCar == null }
    }

    /** Signs in (as the login pages do) as a new rider who owns a new bike of the seed bike [model]'s kind, his default one. */
    private fun loginWithNewBike(model: Long = 101): Car {
        val account = "139" + (10_000_000..99_999_999).random()
        val user = state.newUser(account)
        val serial = (10_000_000..99_999_999).random()
        val car = state.addCar(LinkedHashMap(state.cars[model]!!.info).apply { remove("id"); put("imei", "8610000$serial"); put("vin", "LEBT$serial") })
        car.ownerId = user.id
        user.defaultCarId = car.id
        val profile = API.AUTH.loginByOneKey("standin:$account:${UUID.randomUUID()}").blockingFirst().user
        Navigator.jumpByLoginSuccess(host, profile, AppSignInType.ONE_KEY)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return car
    }

    /** The main tabs on the PAI (my bike) tab, the terms accepted. */
    private fun paiTab(): MainActivity {
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host, Tabs.PAI)
        return opened(MainActivity::class.java)
    }

    /** J27: the PAI tab shows the battery level the bike reports, and follows it when it changes. */
    @Test
    fun paiTabShowsTheBikesLiveBattery() {
        val car = loginWithNewBike()
        val main = paiTab()
        main.waitFor("86%")
        TestBackend.server.reportBattery(car.imei, 42, false)
        main.waitFor("42%")
    }

    /** J28: the PAI tab's lock button powers the bike on, and then offers to lock it. */
    @Test
    fun lockButtonPowersTheBikeOn() {
        val car = loginWithNewBike()
        val main = paiTab()
        main.waitFor("86%")
        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { car.on }
        main.waitFor(main.getString(R.string.lock_the_car))
    }

    /** J46: the OTA page shows the bike's firmware, and its auto-upgrade switch turns the bike's auto-upgrade off. */
    @Test
    fun otaPageSwitchesAutoUpgradeOff() {
        val car = loginWithNewBike()
        Navigator.jumpToOTAPage(host, car.imei)
        val page = opened(CommonActivity::class.java)
        page.waitFor("发现新版本 1.3.0")
        page.findViewById<SwitchCompat>(R.id.scCarControllerAutoUpgrade).performClick()
        waitUntil { !car.autoUpgrade }
    }

    /** The list row (a RecyclerView item) that shows [text]. */
    private fun Activity.row(text: String): View {
        var v: View = Screen.find(window.decorView, text) ?: throw AssertionError("\"$text\" never showed:\n" + Screen.describe(this))
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun Car.selected(setting: String) = settings.first { it["functionName"] == setting }.ms("values").first { it.b("isSelected") }.s("request")

    /** J34: a switch on the car settings page turns the bike's setting off. */
    @Test
    fun carSettingsSwitchTurnsTheSettingOff() {
        val car = loginWithNewBike()
        Navigator.jumpToCarSettingsPage(host, car.imei, FunGroupType.CAR_SETTINGS)
        val page = opened(CommonActivity::class.java)
        page.waitFor("自动落锁")
        page.row("自动落锁").performClick()
        waitUntil { car.selected("自动落锁") == "autoLockOff" }
    }

    /** J35: the alarm settings page lists the alarm options, and a switch there turns the theft alarm off. */
    @Test
    fun alarmSettingsSwitchTurnsTheTheftAlarmOff() {
        val car = loginWithNewBike()
        Navigator.jumpToCarSettingsPage(host, car.imei, FunGroupType.ALARM_SETTINGS)
        val page = opened(CommonActivity::class.java)
        page.waitFor("报警灵敏度")
        page.row("防盗报警").performClick()
        waitUntil { car.selected("防盗报警") == "theftOff" }
    }

    /** J37: the car lock page freezes the bike, and its switch then shows it frozen. */
    @Test
    fun carLockPageFreezesTheBike() {
        val functions = state.seed.m("carTemplate")!!["functions"] as MutableList<Obj>
        functions += listOf(7, 8).map { obj("functionSetType" to 0, "permissionType" to it, "permissionName" to "冻结", "isBought" to false) }
        val car = try { loginWithNewBike() } finally { functions.removeAll { it["permissionType"] in listOf(7, 8) } }
        Navigator.jumpToCarLockSettingPage(host)
        val page = opened(Navigation::class.java)
        page.findViewById<View>(R.id.llSwitcherRoot).performClick()
        waitUntil { car.frozen }
        waitUntil { page.findViewById<SwitchCompat>(R.id.scSwitcher).isChecked }
    }
}
