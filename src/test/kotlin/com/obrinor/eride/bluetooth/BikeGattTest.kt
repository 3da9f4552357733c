package com.obrinor.eride.bluetooth

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Controller
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Bike
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.closePages
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.paiTabConnectedTo
import com.obrinor.eride.testing.row
import com.obrinor.eride.testing.texts
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The car page drives a bike in Bluetooth range over GATT frames, through the real CarManager. */
@RunWith(AppTestRunner::class)
class BikeGattTest {

    private val bike = Bike("8600" + (10_000_000..99_999_999).random(), "000102030405060708090A0B0C0D0E0F", "1.2.0")

    /** Logs the rider out, as the app does: the car manager drops the bike's link while this test's app still runs. */
    @After
    fun logout() {
        bike.unlink()
        closePages()
        AppModule.logoutOnly()
        waitUntil { CarManager.instance.currentCar == null }
    }

    /** J28 over Bluetooth: the PAI tab's lock button powers the bike on by a GATT frame, not through the backend. */
    @Test
    fun lockButtonPowersTheBikeOnOverGatt() {
        val (main, car) = paiTabConnectedTo(bike)

        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { bike.powered }
        main.waitFor(main.getString(R.string.lock_the_car))
        assertTrue(Controller.Protocol.Control in bike.received)
        assertFalse(car.on)
    }

    /** J32 over Bluetooth: the keys page of a Bluetooth-only bike lists the keys the bike holds, and its delete dialog removes a tag key and a phone key from the bike. */
    @Test
    fun keysPageListsAndDeletesTheBikesKeysOverGatt() {
        val (main, _) = paiTabConnectedTo(bike, smart = false)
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
        val (main, _) = paiTabConnectedTo(bike, smart = false)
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
}
