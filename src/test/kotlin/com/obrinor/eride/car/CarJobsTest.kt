package com.obrinor.eride.car

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import backend.Car
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import org.junit.Test
import org.junit.runner.RunWith

/** The bike's jobs, each through the page the app opens for it, against the backend stand-in and a bike of its own. */
@RunWith(AppTestRunner::class)
class CarJobsTest {

    private val state get() = TestBackend.server.state

    /** Signs in as a new rider who owns a new bike of the seed bike [model]'s kind, his default one. */
    private fun loginWithNewBike(model: Long = 101): Car {
        val account = "139" + (10_000_000..99_999_999).random()
        val user = state.newUser(account)
        val serial = (10_000_000..99_999_999).random()
        val car = state.addCar(LinkedHashMap(state.cars[model]!!.info).apply { remove("id"); put("imei", "8610000$serial"); put("vin", "LEBT$serial") })
        car.ownerId = user.id
        user.defaultCarId = car.id
        login(account)
        return car
    }

    /** The main tabs on the PAI (my bike) tab, the terms accepted. */
    private fun paiTab(): MainActivity {
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host(), Tabs.PAI)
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
        Navigator.jumpToOTAPage(host(), car.imei)
        val page = opened(CommonActivity::class.java)
        page.waitFor("发现新版本 1.3.0")
        page.findViewById<SwitchCompat>(R.id.scCarControllerAutoUpgrade).performClick()
        waitUntil { !car.autoUpgrade }
    }
}
