package com.obrinor.eride.car

import backend.Car
import backend.TestBackend
import backend.User
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ControllerUpgradeStatusReq
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.FunType
import com.obrinor.eride.domainimpl.Domain
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The car pages' requests as their fragments send them through API.LOGIC, against the backend stand-in.
 * The app's start is left out (its statistics SDK does not load under Robolectric): only the data layer is set up.
 */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class CarJobsTest {

    @Before
    fun initDataLayer() {
        val app = RuntimeEnvironment.getApplication()
        AppModule::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.set(AppModule, app)
        Domain.init(app, "kelin", false)
    }

    private val state get() = TestBackend.server.state

    /** Logs [account] in by SMS code and makes it the owner of the seed car [carId], its default car. */
    private fun loginWithCar(account: String, carId: Long): Car {
        val type = VerifyType.LOGIN.provideSmsCodeType()
        API.AUTH.getSmsCode(type, account).blockingFirst()
        API.AUTH.loginBySmsCode(MobileSmsCodeReq(account, state.smsCodes[account to type.type]!!.code, type)).blockingFirst()
        val user: User = state.userByAccount(account)!!
        return state.cars[carId]!!.also { it.ownerId = user.id; user.defaultCarId = it.id }
    }

    /** J34: a settings switcher (CarSettingsFragment) sends its modifyTarget, and the bike's setting flips to it. */
    @Test
    fun switcherSettingChangesToItsTarget() {
        loginWithCar("13900000034", 102)
        val switcher = API.LOGIC.getCarSettingsItemList(FunGroupType.CAR_SETTINGS).blockingFirst().first { it.funType == FunType.SWITCHER }
        val target = switcher.modifyTarget
        API.LOGIC.modifyCarSettings(ModifyCarSettingsReq(switcher, 0, target.request, target.describe)).blockingFirst()
        val after = API.LOGIC.getCarSettingsItemList(FunGroupType.CAR_SETTINGS).blockingFirst().first { it.funName == switcher.funName }
        assertEquals(target.describe, after.firstSelected.describe)
    }

    /** J37: the car-lock page's Freeze and Unfreeze operations reach the bike as its freeze commands. */
    @Test
    fun freezeAndUnfreezeReachTheBike() {
        val car = loginWithCar("13900000037", 103)
        API.LOGIC.sendMessageToCar(car.imei, CarOperation.Freeze.operation).blockingFirst()
        assertTrue(car.frozen)
        API.LOGIC.sendMessageToCar(car.imei, CarOperation.Unfreeze.operation).blockingFirst()
        assertFalse(car.frozen)
    }

    /** J46: the OTA page's auto-upgrade switch turns the bike's auto-upgrade off. */
    @Test
    fun autoUpgradeSwitchReachesTheBike() {
        val car = loginWithCar("13900000046", 101)
        API.LOGIC.switchAutoUpgradeStatus(ControllerUpgradeStatusReq(car.imei, false)).blockingFirst()
        assertFalse(car.autoUpgrade)
    }
}
