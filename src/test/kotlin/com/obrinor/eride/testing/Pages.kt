package com.obrinor.eride.testing

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Car
import backend.Obj
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Auth
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.socket.Topic
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.OrderSkuReq
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.jumpByLoginSuccess
import com.obrinor.eride.modeltype.AppSignInType
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import java.util.UUID

/** Signs in to the backend stand-in (one-tap login with its operator token) as [account], a new one unless given. */
fun login(account: String = "139" + (10_000_000..99_999_999).random()): String {
    API.AUTH.loginByOneKey("standin:$account:${UUID.randomUUID()}").blockingFirst()
    return account
}

/** A plain activity to start pages from, as the app's own pages do. */
fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/**
 * A [host] once the app has seen the signed-out start: the car manager, kept from the test before (maybe with a
 * carless rider, whose car is null too), then starts over at the next login, as in a new process.
 */
fun signedOutHost(): FragmentActivity = host().also { host ->
    var signedOut = false
    UserManager.instance.observeUserChanged(host) { if (it == null) signedOut = true }
    waitUntil { signedOut }
}

/** The activities [opened] showed, for a test's end to close (pages left open keep listening to the app's singletons). */
val shown = mutableListOf<ActivityController<*>>()

/** The activity that the last start (a Navigator call, a click) asked for, created and shown. */
fun <A : Activity> opened(type: Class<A>): A =
    Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { shown += it }.get()

/** Leaves this page that [opened] showed: the system pauses, stops and destroys it. */
fun Activity.leave() {
    shown.first { it.get() === this }.pause().stop().destroy()
}

/** Closes the pages [opened] showed and logs the rider out, as the app does: the car manager and the socket forget him. */
fun closePagesAndLogOut() {
    shown.forEach { it.pause().stop().destroy() }
    shown.clear()
    AppModule.logoutOnly()
    waitUntil { !UserManager.instance.hasUser && CarManager.instance.currentCar == null }
    // every start of the app watched the user store: their late "logged out" notices land now, not in the next test
    val settled = System.currentTimeMillis() + 500
    waitUntil { System.currentTimeMillis() > settled }
}

fun Activity.texts(): List<String> = Screen.texts(window.decorView)

/** The text of the last toast (the app's toasts show it in their own view, never attached here). */
fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Waits until a shown text holds [text]; the failure names what shows. */
fun Activity.waitFor(text: String) = try {
    waitUntil { texts().any { it.contains(text) } }
} catch (e: IllegalStateException) {
    throw AssertionError("\"$text\" never showed:\n" + Screen.describe(this))
}

/** The list row (a RecyclerView item) that shows [text]. */
fun Activity.row(text: String): View {
    var v: View = Screen.find(window.decorView, text) ?: throw AssertionError("\"$text\" never showed:\n" + Screen.describe(this))
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

fun pages(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }

/** The first page (fragment, nested at any depth) of type [F] on this activity. */
inline fun <reified F : Fragment> Activity.page(): F =
    pages((this as FragmentActivity).supportFragmentManager).filterIsInstance<F>().first()

/** Opens from [host], as the app does, the detail page of a new shipped order of the signed-in rider, once [button] shows; and the order's id. */
fun shippedOrderDetail(host: Activity, button: Int): Pair<CommonActivity, Long> {
    val orderId = API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst().orderId
    TestBackend.server.state.orders[orderId]!!.apply { status = "TOREC"; pickWay = "1"; deliveryTime = System.currentTimeMillis() }
    Navigator.jumpToOrderDetailPage(host, orderId)
    val detail = opened(CommonActivity::class.java)
    waitUntil { detail.findViewById<View>(button)?.isShown == true }
    return detail to orderId
}

/** Signs in from [host] (as the login pages do) as a new rider who owns [cars], the first his default one. */
fun loginOwning(host: Activity, vararg cars: Car): Car {
    val account = "139" + (10_000_000..99_999_999).random()
    val user = TestBackend.server.state.newUser(account)
    cars.forEach { it.ownerId = user.id }
    user.defaultCarId = cars[0].id
    val profile = API.AUTH.loginByOneKey("standin:$account:${UUID.randomUUID()}").blockingFirst().user
    Navigator.jumpByLoginSuccess(host, profile, AppSignInType.ONE_KEY)
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    shadowOf(Looper.getMainLooper()).idle()
    return cars[0]
}

/**
 * Signs in (as the login pages do) as a new rider whose default bike, of seed bike 101's kind with [info] added, carries
 * [bike]'s BLE serial and key (and no IMEI unless [imei]: a Bluetooth-only bike); puts [bike] in range and opens the PAI tab,
 * once the app's GATT link to it is up (the bike's login answered and its functions asked for). Unless [inRange]: the
 * phone's Bluetooth is off, and the tab opens offering to unlock.
 */
fun paiTabWithBike(bike: Bike, imei: Boolean = true, inRange: Boolean = true, info: Obj.() -> Unit = {}): Pair<MainActivity, Car> {
    val state = TestBackend.server.state
    val serial = bike.sn.takeLast(8)
    val car = state.addCar(LinkedHashMap(state.cars[101L]!!.info).apply {
        remove("id"); remove("imei"); if (imei) put("imei", "8610000$serial"); put("vin", "LEBT$serial"); put("bleSN", bike.sn); put("bleCK", bike.bleCK); info()
    })
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    if (inRange) bike.inRange() else shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
    Topic.Status.lastData = null // as after a fresh start: no earlier test's bike status

    val host = host()
    loginOwning(host, car)
    AppModule.isAgreedAgreementAndPrivacy = true
    Navigator.jumpToMain(host, Tabs.PAI)
    val main = opened(MainActivity::class.java)
    // the tab's car page is added once the app has the rider's bike
    waitUntil { main.findViewById<View>(R.id.fbOperation1) != null }
    if (!inRange) return main.also { it.waitFor(it.getString(R.string.unlock)) } to car
    // a bike with an imei: the backend's status has reached the app, so no later push undoes the bike's own
    if (imei) waitUntil { Topic.Status.lastData != null }
    // the answer to the functions asked for lands on the main thread
    waitUntil { Auth.Protocol.SupportFunctions in bike.received }
    Thread.sleep(200)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(CarManager.instance.isGattConnected)
    return main to car
}
