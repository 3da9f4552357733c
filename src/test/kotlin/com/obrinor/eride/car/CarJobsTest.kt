package com.obrinor.eride.car

import android.Manifest
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import backend.Car
import backend.Obj
import backend.TestBackend
import backend.b
import backend.m
import backend.ms
import backend.obj
import backend.reportBattery
import backend.reportPhonePaired
import backend.s
import com.kelin.uikit.common.Navigation
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.closePagesAndLogOut
import com.obrinor.eride.testing.latestToast
import com.obrinor.eride.testing.loginOwning
import com.obrinor.eride.testing.shown
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.row
import com.obrinor.eride.testing.tagInRange
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.CommonTabActivity
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.auth.LoginFragment
import com.obrinor.eride.ui.car.MyKeysManagerFragment
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.me.CommonTextEditorFragment
import com.obrinor.eride.user.UserManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The bike's jobs, each through the page the app opens for it, against the backend stand-in and a bike of its own. */
@RunWith(AppTestRunner::class)
class CarJobsTest {

    private val state get() = TestBackend.server.state

    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().also { shown += it }.get() }

    /** Closes the pages and logs the rider out, as the app does: the car manager and the socket forget him. */
    @After
    fun logout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        closePagesAndLogOut()
    }

    /** A new bike of the seed bike [model]'s kind. */
    private fun newBike(model: Long = 101): Car {
        val serial = (10_000_000..99_999_999).random()
        return state.addCar(LinkedHashMap(state.cars[model]!!.info).apply { remove("id"); put("imei", "8610000$serial"); put("vin", "LEBT$serial") })
    }

    /** Signs in (as the login pages do) as a new rider who owns [bikes], the first his default one. */
    private fun loginWith(vararg bikes: Car): Car = loginOwning(host, *bikes)

    private fun loginWithNewBike() = loginWith(newBike())

    /** The main tabs on the PAI (my bike) tab, the terms accepted. */
    private fun paiTab(): MainActivity {
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host, Tabs.PAI)
        return opened(MainActivity::class.java)
    }

    /** The PAI tab shows the battery level the bike reports, and follows it when it changes, and the address where the bike stands. */
    @Test
    fun paiTabShowsTheBikesLiveBattery() {
        val car = loginWithNewBike()
        val main = paiTab()
        main.waitFor("86%")
        main.waitFor("上海市黄浦区人民大道120号")
        TestBackend.server.reportBattery(car.imei, 42, false)
        main.waitFor("42%")
    }

    /** The PAI tab's lock button powers the bike on, and then offers to lock it. */
    @Test
    fun lockButtonPowersTheBikeOn() {
        val car = loginWithNewBike()
        val main = paiTab()
        main.waitFor("86%")
        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { car.on }
        main.waitFor(main.getString(R.string.lock_the_car))
    }

    /** The OTA page shows the bike's firmware, and its auto-upgrade switch turns the bike's auto-upgrade off. */
    @Test
    fun otaPageSwitchesAutoUpgradeOff() {
        val car = loginWithNewBike()
        Navigator.jumpToOTAPage(host, car.imei)
        val page = opened(CommonActivity::class.java)
        page.waitFor("发现新版本 1.3.0")
        page.findViewById<SwitchCompat>(R.id.scCarControllerAutoUpgrade).performClick()
        waitUntil { !car.autoUpgrade }
    }

    private fun Car.selected(setting: String) = settings.first { it["functionName"] == setting }.ms("values").first { it.b("isSelected") }.s("request")

    /** A switch on the car settings page turns the bike's setting off. */
    @Test
    fun carSettingsSwitchTurnsTheSettingOff() {
        val car = loginWithNewBike()
        Navigator.jumpToCarSettingsPage(host, car.imei, FunGroupType.CAR_SETTINGS)
        val page = opened(CommonActivity::class.java)
        page.waitFor("自动落锁")
        page.row("自动落锁").performClick()
        waitUntil { car.selected("自动落锁") == "autoLockOff" }
    }

    /** The alarm settings page lists the alarm options, and a switch there turns the theft alarm off. */
    @Test
    fun alarmSettingsSwitchTurnsTheTheftAlarmOff() {
        val car = loginWithNewBike()
        Navigator.jumpToCarSettingsPage(host, car.imei, FunGroupType.ALARM_SETTINGS)
        val page = opened(CommonActivity::class.java)
        page.waitFor("报警灵敏度")
        page.row("防盗报警").performClick()
        waitUntil { car.selected("防盗报警") == "theftOff" }
    }

    /** The car lock page freezes the bike, and its switch then shows it frozen. */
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

    /** On my cars, the other bike is made the default one. */
    @Test
    fun carSelectorMakesTheOtherBikeTheDefault() {
        val other = newBike(103).apply { alias = "二号车" }
        loginWith(newBike(), other)
        Navigator.jumpToCarSelectorPage(host)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("二号车")
        (Screen.find(page.window.decorView, page.getString(R.string.set_to_def_car))!!.parent as View).performClick()
        waitUntil { state.users[other.ownerId]!!.defaultCarId == other.id }
    }

    /** The car info page shows the bike, and renames it through the text editor. */
    @Test
    fun carInfoPageRenamesTheBike() {
        val car = loginWithNewBike()
        Navigator.jumpToCarInfoPage(host, car.id)
        val info = opened(CommonActivity::class.java)
        info.waitFor(car.vin)
        info.findViewById<View>(R.id.tvCarAlias).performClick()
        val editor = opened(CommonActivity::class.java)
        editor.findViewById<EditText>(R.id.etTextValue).setText("小蓝")
        editor.page<CommonTextEditorFragment>().onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { car.alias == "小蓝" }
    }

    /** My keys of a new bike that has the password key 2580, listing it. */
    private fun myKeysWithAPasswordKey(): Pair<Car, CommonActivity> {
        val car = loginWithNewBike()
        car.keys += obj("id" to state.nextId(), "alias" to "密码钥匙", "type" to 40000, "directions" to "密码钥匙", "passwordUnlock" to "2580", "addedAt" to 0L)
        Navigator.jumpToMyKeysManagerPage(host, car.imei)
        val page = opened(CommonActivity::class.java)
        page.waitFor("2580")
        return car to page
    }

    /** My keys lists the bike's password key, and deletes it. */
    @Test
    fun myKeysDeletesThePasswordKey() {
        val (car, page) = myKeysWithAPasswordKey()
        page.findViewById<View>(R.id.ivDeleter).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.delete))!!.performClick()
        waitUntil { car.keys.isEmpty() }
    }

    /** A new password key set over the bike's one takes its place on my keys; once it is deleted the page shows no keys. */
    @Test
    fun newPasswordKeyReplacesTheOldOne() {
        val (car, page) = myKeysWithAPasswordKey()
        page.page<MyKeysManagerFragment>().viewCallback.onAddKeys()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.psw_key))!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etText).setText("135790")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSure).performClick()
        page.waitFor("135790")
        page.findViewById<View>(R.id.ivDeleter).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.delete))!!.performClick()
        waitUntil { car.keys.isEmpty() }
        page.waitFor(page.getString(R.string.you_have_no_add_any_keys))
    }

    /** Car health's system check finds the bike's low battery. */
    @Test
    fun carHealthCheckFindsTheLowBattery() {
        loginWith(newBike().apply { battery = 12 })
        Navigator.jumpToCarHealthPage(host, UserManager.instance.defCar)
        opened(CommonTabActivity::class.java).waitFor("电量过低，请及时充电")
    }

    /** Adding the phone as a Bluetooth key shows the bike's pairing name, opens the system Bluetooth settings, and the phone, once paired, becomes one key. */
    @Test
    fun phoneBecomesABluetoothKey() {
        val car = loginWithNewBike()
        Navigator.jumpToMyKeysManagerPage(host, car.imei)
        val keys = opened(CommonActivity::class.java)
        keys.page<MyKeysManagerFragment>().viewCallback.onAddKeys()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, keys.getString(R.string.bluetooth))!!.performClick()
        val tip = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { Robolectric.buildActivity(CommonActivity::class.java, it) }.also { shown += it }
        val page = tip.setup().get()
        page.waitFor("EB-" + car.imei.takeLast(6))
        page.findViewById<View>(R.id.btnStartConnecting).performClick()
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        // back before pairing: the page's query finds no key yet
        tip.pause().resume()
        val settled = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > settled }
        assertFalse(page.isFinishing || car.keys.any { it["type"] == 10000 })
        // the phone pairs with the password on offer (the page renews it as it runs out), and comes back
        synchronized(state) { TestBackend.server.reportPhonePaired(car.imei, car.pairing!!.s("password")) }
        tip.pause().resume()
        waitUntil { page.isFinishing }
        assertEquals(1, car.keys.count { it["type"] == 10000 })
    }

    /** Adding a BLE tag key: the keys page's BLE choice scans, the tag in range is picked, the bike gets it as a key and the keys page lists it. */
    @Test
    fun scannedBleTagBecomesAKey() {
        val car = loginWithNewBike()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        tagInRange("C0:FF:EE:00:00:02", "钥匙扣")
        Navigator.jumpToMyKeysManagerPage(host, car.imei)
        val keys = opened(CommonActivity::class.java)
        keys.page<MyKeysManagerFragment>().viewCallback.onAddKeys()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, keys.getString(R.string.other_bluetooth_key))!!.performClick()
        val asked = shadowOf(keys).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(CommonActivity::class.java, asked.intent).setup().also { shown += it }.get()
        scan.waitFor("钥匙扣")
        scan.row("钥匙扣").findViewById<View>(R.id.btnMatches).performClick()
        waitUntil { scan.isFinishing }
        assertEquals("C0FFEE000002", car.keys.single().s("device"))
        shadowOf(keys).receiveResult(asked.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        keys.waitFor("钥匙扣")
    }

    /** An offline bike refuses the lock button's command: the page shows the backend's reason, and the bike stays off. */
    @Test
    fun offlineBikeRefusesTheCommandWithItsReason() {
        val car = loginWith(newBike().apply { online = false })
        val main = paiTab()
        main.waitFor("E5 智享版")
        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { latestToast() == "车辆已离线，请稍后再试" }
        assertFalse(car.on)
    }

    /** An offline bike shows on the PAI tab: its GPS and GSM signal indicators blink. */
    @Test
    fun offlineBikeShowsOnThePaiTab() {
        loginWith(newBike().apply { online = false })
        val main = paiTab()
        main.waitFor("86%")
        for (id in listOf(R.id.tvGPS, R.id.tvGSM)) {
            assertTrue((main.findViewById<TextView>(id).compoundDrawables[0] as AnimationDrawable).isRunning)
        }
    }

    /** A guest who asks for my cars is sent to the SMS login first. */
    @Test
    fun guestIsSentToLoginForMyCars() {
        Navigator.jumpToCarSelectorPage(host)
        opened(CommonActivity::class.java).page<LoginFragment>()
    }

    /** From the OTA page, the upgrade page upgrades the bike's firmware now, once confirmed. */
    @Test
    fun upgradePageUpgradesTheFirmwareNow() {
        val car = loginWithNewBike()
        val page = upgradePageOf(car)
        page.waitFor("优化续航算法；修复已知问题")
        page.findViewById<View>(R.id.btnConfirm).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.upgrade_now))!!.performClick()
        waitUntil { car.ota?.get("nowUpdate") == true }
    }

    /** A booked upgrade is cancelled on the upgrade page, which then offers to upgrade again. */
    @Test
    fun upgradePageCancelsTheBookedUpgrade() {
        val car = loginWithNewBike()
        car.ota = obj("nowUpdate" to false, "scheduledUpgradeTime" to System.currentTimeMillis() + 3_600_000, "status" to 0)
        val page = upgradePageOf(car)
        page.waitFor(page.getString(R.string.cancel_upgrade))
        page.findViewById<View>(R.id.btnStroke).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.confirm_cancel))!!.performClick()
        waitUntil { car.ota == null }
        waitUntil { page.findViewById<View>(R.id.btnConfirm).isShown }
    }

    /** Opens the bike's OTA page and, from its version row, the upgrade page. */
    private fun upgradePageOf(car: Car): CommonActivity {
        Navigator.jumpToOTAPage(host, car.imei)
        val ota = opened(CommonActivity::class.java)
        ota.waitFor("1.3.0")
        ota.findViewById<View>(R.id.fvSmartVersion).performClick()
        var upgrade: Intent? = null
        waitUntil { upgrade = shadowOf(ota).nextStartedActivityForResult?.intent?.takeIf { it.hasExtra("key_device_version_info") }; upgrade != null }
        val page = Robolectric.buildActivity(CommonActivity::class.java, upgrade).setup().also { shown += it }.get()
        return page
    }
}
