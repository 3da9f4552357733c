package com.obrinor.eride.bluetooth

import android.Manifest
import android.os.Looper
import android.view.View
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Auth
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Controller
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.jumpByLoginSuccess
import com.obrinor.eride.modeltype.AppSignInType
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Bike
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The car page drives a bike in Bluetooth range over GATT frames, through the real CarManager. */
@RunWith(AppTestRunner::class)
class BikeGattTest {

    private val state get() = TestBackend.server.state

    /** J28 over Bluetooth: the PAI tab's lock button powers the bike on by a GATT frame, not through the backend. */
    @Test
    fun lockButtonPowersTheBikeOnOverGatt() {
        val serial = (10_000_000..99_999_999).random()
        val bike = Bike("8600$serial", "000102030405060708090A0B0C0D0E0F", "1.2.0")
        val car = state.addCar(LinkedHashMap(state.cars[101L]!!.info).apply {
            remove("id"); put("imei", "8610000$serial"); put("vin", "LEBT$serial"); put("bleSN", bike.sn); put("bleCK", bike.bleCK)
        })
        val account = "139" + (10_000_000..99_999_999).random()
        val user = state.newUser(account)
        car.ownerId = user.id
        user.defaultCarId = car.id
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        bike.inRange()

        val host = host()
        val profile = API.AUTH.loginByOneKey("standin:$account:${UUID.randomUUID()}").blockingFirst().user
        Navigator.jumpByLoginSuccess(host, profile, AppSignInType.ONE_KEY)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(Looper.getMainLooper()).idle()
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host, Tabs.PAI)
        val main = opened(MainActivity::class.java)
        main.waitFor("86%")
        // connected: the bike's login answered and its functions asked for (their answer lands on the main thread)
        waitUntil { Auth.Protocol.SupportFunctions in bike.received }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CarManager.instance.isGattConnected)

        main.findViewById<View>(R.id.fbOperation1).performClick()
        waitUntil { bike.powered }
        main.waitFor(main.getString(R.string.lock_the_car))
        assertTrue(Controller.Protocol.Control in bike.received)
        assertFalse(car.on)
    }
}
