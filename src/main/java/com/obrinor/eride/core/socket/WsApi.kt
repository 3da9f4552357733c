package com.obrinor.eride.core.socket

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.core.carmanager.executors.JobSchedulers
import com.obrinor.eride.data.core.Application
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarSharedEventDto
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.domain.model.OfflineEventDto
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.obrinor.eride.model.GPSResultDto
import com.obrinor.eride.user.UserManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The WebSocket to the backend (EnvConfig's WS_URL, with the login token): after [startConnect] it
 * stays connected while someone is logged in, reconnecting when the connection drops; [terminate]
 * closes it at logout. [switchCar] chooses
 * the car whose status, location, checks and alarms are pushed; the account's car-sharing and
 * forced-logout notices arrive as well. Every push is kept on its [Topic] and handed to its
 * observer on the main thread.
 */
class WsApi private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val observers = Observers()
    private val connectStateListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    @Volatile
    private var client: WebsocketClient? = null

    /** From startConnect on. */
    @Volatile
    private var started = false

    /** Paused while the phone has no network. */
    @Volatile
    private var paused = false

    /** The car whose pushes are wanted; it is asked for again on every new connection. */
    @Volatile
    private var currentImei: String? = null

    private val reconnect = Runnable { connect() }

    val isRealConnected: Boolean
        get() = client?.isConnected == true

    fun startConnect() {
        started = true
        connect()
        // A login after the start (no token until then) connects as well.
        UserManager.instance.observeUserChanged(null) { if (it != null) connect() }
    }

    /** Closes the connection and forgets the car (at logout); the next login's car connects again. */
    @Synchronized
    fun terminate() {
        currentImei = null
        mainHandler.removeCallbacks(reconnect)
        client?.disconnect()
        client = null
    }

    @Synchronized
    fun pause() {
        paused = true
        mainHandler.removeCallbacks(reconnect)
        client?.disconnect("Network unavailable")
        client = null
    }

    fun resume() {
        paused = false
        connect()
    }

    /** Asks for the pushes of this car (none with null), connecting first when needed. */
    fun switchCar(imei: String?) {
        currentImei = imei
        if (isRealConnected) sendSwitchCar() else connect()
    }

    fun observeStatus(observer: (CarStatusDto) -> Unit) {
        observers.status = observer
    }

    fun observeLocation(observer: (GPSResultDto) -> Unit) {
        observers.location = observer
    }

    fun observeCheckedData(observer: (CarCheckedDataDto) -> Unit) {
        observers.checked = observer
    }

    fun observeCautionSystemData(observer: (CautionSystemDto) -> Unit) {
        observers.cautionSystem = observer
    }

    fun observeCarSharedEvent(observer: (CarSharedEventDto) -> Unit) {
        observers.shareCar = observer
    }

    fun observeAccountOffline(observer: (OfflineEventDto) -> Unit) {
        observers.accountOffline = observer
    }

    fun observeAccountUnregister(observer: (OfflineEventDto) -> Unit) {
        observers.unregister = observer
    }

    /** With an [owner], the listener is removed when the owner is destroyed. */
    fun addConnectStateChangedListener(owner: LifecycleOwner?, listener: (Boolean) -> Unit) {
        connectStateListeners.add(listener)
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) removeConnectStateChangedListener(null, listener)
            }
        })
    }

    fun removeConnectStateChangedListener(owner: LifecycleOwner?, listener: (Boolean) -> Unit) {
        connectStateListeners.remove(listener)
    }

    /** The token [client] was opened with: a new login's token opens a new connection. */
    private var clientToken: String? = null

    @Synchronized
    private fun connect() {
        if (!started || paused) return
        val context = Application.get()
        val token = AppTokenManager.instance.getToken(context)
        if (token.isEmpty() || token == clientToken && (client?.isConnecting == true || isRealConnected)) return
        client?.disconnect()
        JobSchedulers.init()
        clientToken = token
        client = WebsocketClient.create(EnvConfig.env.WS_URL, mapOf("Authorization" to token), events)
    }

    private fun sendSwitchCar() {
        client?.send(WebsocketMessage(Topic.SwitchCar, currentImei.orEmpty()))
    }

    private val events = object : WebsocketEventListener {
        override fun onConnectStateChanged(client: WebsocketClient, isConnected: Boolean, reason: String?) =
            onConnectStateChanged(client, isConnected)

        override fun onMessage(client: WebsocketClient, text: String) = onMessage(text)
    }

    // Synchronized with connect, so an event that comes while the client is still being created
    // waits until it is stored.
    @Synchronized
    private fun onConnectStateChanged(client: WebsocketClient, isConnected: Boolean) {
        if (client !== this.client) return
        if (isConnected) {
            sendSwitchCar()
        } else if (started && !paused) {
            this.client = null
            mainHandler.postDelayed(reconnect, RECONNECT_DELAY)
        }
        mainHandler.post { connectStateListeners.forEach { it(isConnected) } }
    }

    private fun onMessage(text: String) {
        when (Topic.parseByMessage(text)) {
            Topic.Status -> deliver(CarStatusDto::class.java, text) { Topic.Status.lastData = it; observers.status?.invoke(it) }
            Topic.Location -> deliver(GPSResultDto::class.java, text) { Topic.Location.lastData = it; observers.location?.invoke(it) }
            Topic.Checked -> deliver(CarCheckedDataDto::class.java, text) { Topic.Checked.lastData = it; observers.checked?.invoke(it) }
            Topic.CautionSystem -> deliver(CautionSystemDto::class.java, text) {
                Topic.CautionSystem.lastData = it
                observers.cautionSystem?.invoke(it)
            }
            Topic.ShareCar -> deliver(CarSharedEventDto::class.java, text) { Topic.ShareCar.lastData = it; observers.shareCar?.invoke(it) }
            Topic.AccountOffline -> deliver(OfflineEventDto::class.java, text) {
                Topic.AccountOffline.lastData = it
                observers.accountOffline?.invoke(it)
            }
            Topic.Unregister -> deliver(OfflineEventDto::class.java, text) { Topic.Unregister.lastData = it; observers.unregister?.invoke(it) }
            else -> Unit
        }
    }

    /** Parses the push's data and hands it on on the main thread; an unreadable push is dropped. */
    private fun <T : Any> deliver(cls: Class<T>, text: String, handle: (T) -> Unit) {
        val data = try {
            WebsocketMessage.parse(cls, text)?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        mainHandler.post { handle(data) }
    }

    companion object {
        private const val RECONNECT_DELAY = 5000L

        @get:JvmName("requireInstance")
        val instance: WsApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WsApi() }

        fun getInstance(): WsApi = instance
    }
}
