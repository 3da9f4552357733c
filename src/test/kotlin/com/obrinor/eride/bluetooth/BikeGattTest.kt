package com.obrinor.eride.bluetooth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backend.Car
import backend.TestBackend
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.common.setArg
import com.kelin.uikit.common.setArgLong
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Controller
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.OTA
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.closePagesAndLogOut
import com.obrinor.eride.testing.latestToast
import com.obrinor.eride.testing.Bike
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.paiTabWithBike
import com.obrinor.eride.testing.row
import com.obrinor.eride.testing.texts
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.car.BindExternalDeviceFragment
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.MyCarOptionalDelegate
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.zip.CRC32
import kotlin.random.Random

/** The car page drives a bike in Bluetooth range over GATT frames, through the real CarManager. */
@RunWith(AppTestRunner::class)
class BikeGattTest {

    private val state get() = TestBackend.server.state

    /** Closes the pages and logs the rider out, as the app does: the car manager drops the bike's link while this test's app runs. */
    @After
    fun logout() {
        closePagesAndLogOut()
    }

    private fun newBike() = Bike("8600" + (10_000_000..99_999_999).random(), "000102030405060708090A0B0C0D0E0F", "1.2.0")

    /** Over Bluetooth: the PAI tab's lock button powers the bike on by a GATT frame, not through the backend; the tab shows the bike's range. */
    @Test
    fun lockButtonPowersTheBikeOnOverGatt() {
        val bike = newBike()
        val (main, car) = paiTabWithBike(bike)

        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { bike.powered }
        main.waitFor(main.getString(R.string.lock_the_car))
        assertEquals("${bike.range}", main.findViewById<TextView>(R.id.tvMileage).text.toString())
        assertTrue(Controller.Protocol.Control in bike.received)
        assertFalse(car.on)
    }

    /** The PAI tab's button of [operation]. */
    private fun MainActivity.button(operation: CarOperation): View = listOf(R.id.fbOperation1, R.id.fbOperation2, R.id.fbOperation3, R.id.fbOperation4)
        .map { findViewById<View>(it) }.first { it.getTag(MyCarOptionalDelegate.TAG_CAR_FUN) == operation }

    /** Over Bluetooth: a bike the backend can't reach opens its seat and rings for the PAI tab's buttons. */
    @Test
    fun seatAndFindCarButtonsWorkOverGatt() {
        val bike = newBike()
        val (main, car) = paiTabWithBike(bike)
        car.online = false

        main.button(CarOperation.CUSHION).performClick()
        waitUntil { bike.seatOpened && latestToast() == main.getString(R.string.operation_success) }
        ShadowToast.reset()
        main.button(CarOperation.FIND_CAR).performClick()
        waitUntil { bike.rings == 1 && latestToast() == main.getString(R.string.operation_success) }
    }

    /** Over Bluetooth: the OTA page's reboot, once confirmed, restarts the bike by a GATT frame; the page shows the bike's answer. */
    @Test
    fun otaPageRebootsTheBikeOverGatt() {
        val bike = newBike()
        val (main, car) = paiTabWithBike(bike)
        car.online = false
        Navigator.jumpToOTAPage(main, car.imei)
        val ota = opened(CommonActivity::class.java)
        ota.waitFor("发现新版本 1.3.0")

        ota.findViewById<View>(R.id.fvReboot).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, ota.getString(R.string.sure1))!!.performClick()
        waitUntil { latestToast() != null }
        assertEquals(ota.getString(R.string.instruction_has_sent), latestToast())
        assertEquals(1, bike.reboots)
    }

    /** Over Bluetooth: the settings page of a Bluetooth-only bike shows the bike's own setting, and its switch changes it on the bike. */
    @Test
    fun settingsPageReadsAndChangesTheBikesSettingOverGatt() {
        val bike = newBike().apply { settings[301] = 0 }
        val (main, _) = paiTabWithBike(bike, imei = false)
        Navigator.jumpToCarSettingsPage(main, "", FunGroupType.CAR_SETTINGS)
        val page = opened(CommonActivity::class.java)
        page.waitFor("自动落锁")
        assertFalse(page.row("自动落锁").findViewById<SwitchCompat>(R.id.scSwitcher).isChecked)

        page.row("自动落锁").performClick()
        waitUntil { bike.settings[301] == 1 }
        waitUntil { page.row("自动落锁").findViewById<SwitchCompat>(R.id.scSwitcher).isChecked }
    }

    /** With Bluetooth off: the PAI tab's lock button powers the bike on through the backend. */
    @Test
    fun lockButtonGoesThroughTheBackendWithBluetoothOff() {
        val bike = newBike()
        val (main, car) = paiTabWithBike(bike, inRange = false)

        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { car.on }
        main.waitFor(main.getString(R.string.lock_the_car))
        assertTrue(bike.received.isEmpty())
    }

    /** Over Bluetooth: the keys page of a Bluetooth-only bike lists the keys the bike holds, and its delete dialog removes a tag key and a phone key from the bike. */
    @Test
    fun keysPageListsAndDeletesTheBikesKeysOverGatt() {
        val bike = newBike()
        val (main, _) = paiTabWithBike(bike, imei = false)
        main.findViewById<View>(R.id.tvManageKeys).performClick()
        val keys = opened(CommonActivity::class.java)
        for (shown in listOf("手机135790", "手机246802", "钥匙扣")) keys.waitFor(shown)
        val list = keys.row("钥匙扣").parent as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        for (shown in listOf("2580", "NFC钥匙")) keys.waitFor(shown)
        list.scrollToPosition(0)
        for (row in listOf("钥匙扣", "手机135790")) {
            keys.waitFor(row)
            keys.row(row).findViewById<View>(R.id.ivDeleter).performClick()
            Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, keys.getString(R.string.delete))!!.performClick()
            waitUntil { row !in keys.texts() }
        }
        assertTrue(bike.tagKeys.isEmpty())
        assertEquals(listOf(246802), bike.phoneKeys)
    }

    /** The password row's dialog deletes the bike's password key over GATT: the app sets it to "0000", which the key list leaves out. */
    @Test
    fun keysPageDeletesThePasswordOverGatt() {
        val bike = newBike()
        val (main, _) = paiTabWithBike(bike, imei = false)
        main.findViewById<View>(R.id.tvManageKeys).performClick()
        val keys = opened(CommonActivity::class.java)
        keys.waitFor("钥匙扣")
        val list = keys.row("钥匙扣").parent as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        keys.waitFor("2580")
        keys.row("2580").findViewById<View>(R.id.ivDeleter).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, keys.getString(R.string.delete))!!.performClick()
        waitUntil { bike.password == "0000" }
        waitUntil { "2580" !in keys.texts() }
    }

    /**
     * The external-device page (nothing in the app opens it: opened as the app opens its car pages) shows the device the bike in
     * range reports, with what the backend knows of it; its bind action binds the device to the bike on the backend.
     */
    @Test
    fun externalDeviceTheBikeReportsIsBound() {
        val bike = newBike().apply { peripheral = "86730" + (1_000_000..9_999_999).random() }
        val (main, car) = paiTabWithBike(bike)
        Navigation.launch(main, BindExternalDeviceFragment::class.java) { setArg { setArgLong(car.id) } }
        val page = opened(Navigation::class.java)
        page.waitFor("外接设备" + bike.peripheral.takeLast(4))
        assertTrue(Controller.Protocol.GetPeripheral in bike.received)
        page.findViewById<View>(R.id.btnOperation).performClick()
        waitUntil { page.isFinishing }
        assertEquals(listOf(bike.peripheral), car.externalDevices)
    }

    /** A device the backend refuses (bound to another bike) ends the check on the page's failure view, with the backend's reason. */
    @Test
    fun externalDeviceBoundElsewhereFailsTheCheck() {
        val bike = newBike().apply { peripheral = "86730" + (1_000_000..9_999_999).random() }
        val (main, _) = paiTabWithBike(bike)
        state.cars[101L]!!.externalDevices += bike.peripheral
        Navigation.launch(main, BindExternalDeviceFragment::class.java)
        val page = opened(Navigation::class.java)
        page.waitFor("该设备已绑定其他车辆")
        page.waitFor(page.getString(R.string.check_external_device_failed))
    }

    /** Sets the rider's own sound "铃声" (its [file], its CRC32 recorded as [crc32]) for the bike's first kind of sound, on the sound pages. */
    private fun setOwnSound(main: Activity, car: Car, file: ByteArray, crc32: Int = CRC32().apply { update(file) }.value.toInt()): Activity {
        car.sounds += mutableMapOf("id" to state.nextId(), "soundName" to "铃声", "soundUrl" to state.saveFile("bell.wav", "audio/wav", file),
            "fileSize" to file.size.toLong(), "fileCrc32" to crc32)
        Navigator.jumpToCharacterSoundSettingsPage(main)
        val sounds = opened(Navigation::class.java)
        sounds.waitFor("开机音效")
        sounds.row("开机音效").performClick()
        val setter = opened(Navigation::class.java)
        // the bike's own word for what it plays now
        setter.waitFor("经典")
        setter.findViewById<ViewGroup>(R.id.llMySoundsContainer).getChildAt(0).performClick()
        setter.findViewById<View>(R.id.btnSetter).performClick()
        return setter
    }

    /**
     * Over Bluetooth: a sound of the rider's own, picked for a kind of the bike's sounds on the sound pages, is set on the
     * bike, and its file goes to the bike in parts: the bike plays it for that kind, holding the file's bytes.
     */
    @Test
    fun pickedSoundIsSentToTheBikeOverGatt() {
        val bike = newBike().apply { sounds[1] = 7L to "经典" }
        val (main, car) = paiTabWithBike(bike)
        val file = Random.nextBytes(1200)
        val setter = setOwnSound(main, car, file)
        waitUntil { setter.isFinishing }
        assertEquals(car.sounds[0]["id"] to "铃声", bike.sounds[1.toByte()])
        assertArrayEquals(file, bike.collected)
    }

    /** A sound file that doesn't match its recorded CRC32 is refused before its last part: the bike keeps its sound. */
    @Test
    fun damagedSoundFileIsNotSet() {
        val bike = newBike().apply { sounds[1] = 7L to "经典" }
        val (main, car) = paiTabWithBike(bike)
        val setter = setOwnSound(main, car, Random.nextBytes(1200), crc32 = 1)
        waitUntil { latestToast() == setter.getString(R.string.ota_failed_firmware_error) }
        assertEquals(7L to "经典", bike.sounds[1.toByte()])
        assertFalse(setter.isFinishing)
    }


    /**
     * Has a Bluetooth-only bike upgraded now to 1.3.0, an [image] that names [version] in its first 64 bytes, from the OTA page;
     * returns the result page the upgrade ends on, once the bike came back.
     */
    private fun upgradeNow(bike: Bike, version: String, image: ByteArray = Random.nextBytes(2000)): Pair<Activity, Car> {
        image.fill(0, 0, 64)
        version.toByteArray().copyInto(image)
        val (main, car) = paiTabWithBike(bike, imei = false) { put("newVersionFile", state.saveFile("fw-1.3.0.bin", null, image)) }
        Navigator.jumpToOTAPage(main, "")
        val ota = opened(CommonActivity::class.java)
        ota.waitFor("发现新版本 1.3.0")
        ota.findViewById<View>(R.id.fvSmartVersion).performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val upgrade = opened(CommonActivity::class.java)
        upgrade.findViewById<View>(R.id.btnConfirm).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, upgrade.getString(R.string.upgrade_now))!!.performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        opened(Navigation::class.java)
        waitUntil(20_000) { bike.firmware == version && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertArrayEquals(image, bike.collected)
        return opened(Navigation::class.java) to car
    }

    /**
     * Over Bluetooth: "upgrade now" for a Bluetooth-only bike sends the new firmware image to it over GATT; the bike
     * restarts on it, and the app, seeing it log in with the new version, shows the upgrade's success.
     */
    @Test
    fun upgradeNowFlashesTheBikeOverGatt() {
        val bike = newBike()
        val (result, car) = upgradeNow(bike, "1.3.0")
        result.waitFor(result.getString(R.string.ota_success))
        assertTrue(OTA.Protocol.Transmit in bike.received)
        waitUntil { car.version == "1.3.0" }
    }

    /** A bike that comes back from the upgrade with another version than the one offered: the result page tells the flash failed. */
    @Test
    fun bikeBackOnAnotherVersionFailsTheUpgrade() {
        val (result, _) = upgradeNow(newBike(), "1.2.9")
        result.waitFor(result.getString(R.string.device_flash_failed))
    }
}
