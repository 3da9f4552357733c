package com.obrinor.eride.bluetooth

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import backend.Car
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Auth
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Controller
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.socket.Topic
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.jumpByLoginSuccess
import com.obrinor.eride.modeltype.AppSignInType
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Bike
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.row
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.MyCarOptionalDelegate
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/** The car page drives a bike in Bluetooth range over GATT frames, through the real CarManager. */
@RunWith(AppTestRunner::class)
class BikeGattTest {

    private val state get() = TestBackend.server.state
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().also { shown += it }.get() }
    private val shown = mutableListOf<ActivityController<*>>()

    /** The activity that the last start asked for, created and shown (and closed after the test). */
    private fun <A : Activity> opened(type: Class<A>): A =
        Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { shown += it }.get()

    /**
     * Logs the rider out, as the app does, so that the next test's car manager starts from no car, and forgets this
     * bike's last status, as a new start of the app would (the next bike's page would show it until its own came).
     */
    @After
    fun logout() {
        shown.forEach { it.pause().stop().destroy() }
        AppModule.logoutOnly()
        waitUntil { !UserManager.instance.hasUser && CarManager.instance.currentCar == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Topic.Status.lastData = null
    }

    /**
     * Signs in as a new rider whose default bike's record carries [bike]'s serial and key (and an imei, unless the
     * bike is controlled by Bluetooth alone); the bike is in range when [inRange].
     */
    private fun bind(bike: Bike, imei: Boolean = true, inRange: Boolean = true): Car {
        val serial = bike.sn.takeLast(8)
        val car = state.addCar(LinkedHashMap(state.cars[101L]!!.info).apply {
            remove("id"); remove("imei"); if (imei) put("imei", "8610000$serial"); put("vin", "LEBT$serial"); put("bleSN", bike.sn); put("bleCK", bike.bleCK)
        })
        val account = "139" + (10_000_000..99_999_999).random()
        val user = state.newUser(account)
        car.ownerId = user.id
        user.defaultCarId = car.id
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        if (inRange) bike.inRange() else shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        host // shown before the login, as the login page would be
        val profile = API.AUTH.loginByOneKey("standin:$account:${UUID.randomUUID()}").blockingFirst().user
        Navigator.jumpByLoginSuccess(host, profile, AppSignInType.ONE_KEY)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(Looper.getMainLooper()).idle()
        return car
    }

    private fun newBike() = Bike("8600" + (10_000_000..99_999_999).random(), "000102030405060708090A0B0C0D0E0F", "1.2.0")

    /** The PAI tab, offering to unlock the bike. */
    private fun paiTab(): MainActivity {
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host, Tabs.PAI)
        return opened(MainActivity::class.java).also { it.waitFor(it.getString(R.string.unlock)) }
    }

    /** Waits until the app is connected: the bike's login answered and its functions asked for (their answer lands on the main thread). */
    private fun connected(bike: Bike) {
        waitUntil { Auth.Protocol.SupportFunctions in bike.received }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CarManager.instance.isGattConnected)
    }

    /** The PAI tab's button of [operation]. */
    private fun MainActivity.button(operation: CarOperation): View = listOf(R.id.fbOperation1, R.id.fbOperation2, R.id.fbOperation3, R.id.fbOperation4)
        .map { findViewById<View>(it) }.first { it.getTag(MyCarOptionalDelegate.TAG_CAR_FUN) == operation }

    /** The text of the last toast (its view is never attached here). */
    private fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** J28 over Bluetooth: the PAI tab's lock button powers the bike on by a GATT frame, not through the backend. */
    @Test
    fun lockButtonPowersTheBikeOnOverGatt() {
        val bike = newBike()
        val car = bind(bike)
        val main = paiTab()
        connected(bike)

        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { bike.powered }
        main.waitFor(main.getString(R.string.lock_the_car))
        assertTrue(Controller.Protocol.Control in bike.received)
        assertFalse(car.on)
    }

    /** J28 over Bluetooth: a bike the backend can't reach opens its seat and rings for the PAI tab's buttons. */
    @Test
    fun seatAndFindCarButtonsWorkOverGatt() {
        val bike = newBike()
        val car = bind(bike)
        val main = paiTab()
        connected(bike)
        car.online = false

        main.button(CarOperation.CUSHION).performClick()
        waitUntil { bike.seatOpened && latestToast() == main.getString(R.string.operation_success) }
        ShadowToast.reset()
        main.button(CarOperation.FIND_CAR).performClick()
        waitUntil { bike.rings == 1 && latestToast() == main.getString(R.string.operation_success) }
    }

    /** J28 over Bluetooth: the OTA page's reboot, once confirmed, restarts the bike by a GATT frame; the page shows the bike's answer. */
    @Test
    fun otaPageRebootsTheBikeOverGatt() {
        val bike = newBike()
        val car = bind(bike)
        connected(bike)
        car.online = false
        Navigator.jumpToOTAPage(host, car.imei)
        val ota = opened(CommonActivity::class.java)
        ota.waitFor("发现新版本 1.3.0")

        ota.findViewById<View>(R.id.fvReboot).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, ota.getString(R.string.sure1))!!.performClick()
        waitUntil { latestToast() != null }
        assertEquals(ota.getString(R.string.instruction_has_sent), latestToast())
        assertEquals(1, bike.reboots)
    }

    /** J34 over Bluetooth: the settings page of a Bluetooth-only bike shows the bike's own setting, and its switch changes it on the bike. */
    @Test
    fun settingsPageReadsAndChangesTheBikesSettingOverGatt() {
        val bike = newBike().apply { settings[301] = 0 }
        bind(bike, imei = false)
        connected(bike)
        Navigator.jumpToCarSettingsPage(host, "", FunGroupType.CAR_SETTINGS)
        val page = opened(CommonActivity::class.java)
        page.waitFor("自动落锁")
        val switch = page.row("自动落锁").findViewById<SwitchCompat>(R.id.scSwitcher)
        assertFalse(switch.isChecked)

        page.row("自动落锁").performClick()
        waitUntil { bike.settings[301] == 1 }
        waitUntil { page.row("自动落锁").findViewById<SwitchCompat>(R.id.scSwitcher).isChecked }
    }

    /** J28 with Bluetooth off: the PAI tab's lock button powers the bike on through the backend. */
    @Test
    fun lockButtonGoesThroughTheBackendWithBluetoothOff() {
        val bike = newBike()
        val car = bind(bike, inRange = false)
        val main = paiTab()

        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { car.on }
        main.waitFor(main.getString(R.string.lock_the_car))
        assertTrue(bike.received.isEmpty())
    }
}
