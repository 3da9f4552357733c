package com.obrinor.eride.car

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Car
import backend.DAY
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.CommonTabActivity
import com.obrinor.eride.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The car's service pages (energy, battery, statistics, feedback, ...), each opened as the app opens it, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class CarServiceJobsTest {

    private val state get() = TestBackend.server.state
    private lateinit var host: FragmentActivity
    private lateinit var account: String

    @Before
    fun setUp() {
        // The host first: the app's car manager sees the signed-out start, as in a new process, then the login.
        host = host()
        account = login()
    }

    /** Makes the signed-in account the owner of the seed car [carId], its default car, and loads the account's cars as the app does. */
    private fun ownCar(carId: Long): Car {
        val user = state.userByAccount(account)!!
        val car = state.cars[carId]!!.also { it.ownerId = user.id; user.defaultCarId = it.id; it.bindAt = System.currentTimeMillis() - 9 * DAY }
        API.LOGIC.loadMyCars().blockingFirst()
        waitUntil { CarManager.getInstance().currentCar?.id == carId }
        return car
    }

    /** Confirms the showing picker dialog (its confirm button). */
    private fun confirmPicker() {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
    }

    /** J54: feedback of a picked type with its text is sent, and shows in the account's feedback. */
    @Test
    fun feedbackIsSent() {
        Navigator.jumpToFeedbackPage(host)
        val page = opened(CommonActivity::class.java)
        waitUntil { ShadowDialog.getLatestDialog() == null && page.findViewById<View>(R.id.fvIssueType) != null }
        Thread.sleep(500)
        page.findViewById<View>(R.id.fvIssueType).performClick()
        confirmPicker()
        page.findViewById<EditText>(R.id.etFeedbackContent).setText("刹车有异响")
        page.findViewById<View>(R.id.btnCommitFeedback).performClick()
        val sent = state.userByAccount(account)!!.feedback
        waitUntil { sent.isNotEmpty() }
        assertEquals(listOf("1", "刹车有异响"), sent[0].let { listOf(it["problemType"], it["problemDesc"]) })
    }

    /** J44: the cycling statistics show the car's total mileage and its days since binding. */
    @Test
    fun cyclingStatisticsShowTheCarsTotals() {
        ownCar(101).odometer = 12_400.0
        Navigator.jumpToCyclingStatisticalPage(host, UserManager.instance.defCar as FunctionalCar)
        val page = opened(CommonTabActivity::class.java)
        page.waitFor("Total mileage")
        assertEquals(listOf("12", "10"), listOf(R.id.tvTotalMileage, R.id.tvActivityDas).map { page.findViewById<TextView>(it).text.toString() })
    }

    /** J42: the battery page shows the car's battery level. */
    @Test
    fun batteryInfoShowsTheLevel() {
        ownCar(103).battery = 57
        Navigator.jumpToBatteryInfoHistoryPage(host)
        val page = opened(CommonActivity::class.java)
        page.waitFor("57")
        println(Screen.describe(page))
    }

    /** J41: a charge duration picked in the energy centre is set on the bike. */
    @Test
    fun chargeDurationIsSet() {
        val car = ownCar(101)
        Navigator.jumpToEnergyCenterPage(host)
        val page = opened(CommonActivity::class.java)
        waitUntil { page.findViewById<View>(R.id.llChargeDuration)?.isShown == true }
        println(Screen.describe(page))
        page.findViewById<View>(R.id.llChargeDuration).performClick()
        confirmPicker()
        waitUntil { car.charge != null }
        assertEquals(listOf("1", 1L), car.charge!!.let { listOf(it["type"], it["value"]) })
    }
}
