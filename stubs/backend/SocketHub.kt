/*
 * The WebSocket at /ws of the replacement backend (see BackendServer.kt). Frames are JSON
 * {msgId, topic, data} as core/socket/WebsocketMessage writes them; "ping" is answered "pong".
 * After {"topic":"switchEBike","data":"<imei>"} (sent by a user who may use that bike) the socket
 * gets "carstatus", "gps" and "alarm" pushes for it, and "check" after a self-check; a user's
 * sockets get "carShared" when a bike is shared with or taken from them, and "accountEvict" /
 * "unregister" ({message}) when a login elsewhere or a deregistration ends the session.
 */
package backend

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class SocketHub(private val server: BackendServer) {
    private class Sock(val ws: WsConn, var token: String?) {
        var imei: String? = null
    }

    private val socks = CopyOnWriteArrayList<Sock>()
    private val state get() = server.state

    /** A client opened /ws with [token] (from its Authorization header): it now hears pushes. */
    fun open(conn: WsConn, token: String?): WsListener {
        val sock = Sock(conn, token).also { socks += it }
        return object : WsListener {
            override fun onText(conn: WsConn, text: String) {
                if (text.trim() == "ping") { conn.send("pong"); return }
                val msg = runCatching { Json.parse(text) as Obj }.getOrNull() ?: return
                synchronized(state) { if (msg.s("topic") == "switchEBike") switchCar(sock, msg["data"], msg.s("msgId")) }
            }

            override fun onClosed(conn: WsConn) { socks.remove(sock) }
        }
    }

    private fun userOf(s: Sock) = s.token?.let { state.sessions[it] }?.let { state.users[it] }

    private fun switchCar(s: Sock, data: Any?, msgId: String) {
        val imei = ((data as? Map<*, *>)?.get("imei") ?: data)?.toString()?.trim('"')?.takeIf { it.isNotEmpty() && it != "null" }
        val user = userOf(s)
        val car = imei?.let { i -> state.cars.values.firstOrNull { it.imei == i } }
        val refused = imei != null && (user == null || car == null || !car.canUse(user))
        s.imei = if (refused) null else imei
        send(s, "resp", obj("msgId" to msgId, "code" to if (refused) Codes.FORBIDDEN else 0))
        if (!refused && car != null) pushCar(car)
    }

    fun status(car: Car) = obj(
        "datetime" to fmt(now()), "endurance" to car.battery * (car.info.i("rangeKm").takeIf { it > 0 } ?: 60) / 100,
        "gpsSignal" to 4, "gsmSignal" to 4, "gsmSignalStrength" to 25, "startUpState" to if (car.on) 1 else 0,
        "power" to car.battery, "voltage" to if (car.charging) 2 else 1, "connected" to if (car.online) 1 else 0,
        "remoteLockState" to if (car.frozen) 1 else 0
    )

    fun location(car: Car) = obj("datetimestramp" to now(), "xloc" to car.lat, "yloc" to car.lon)

    /** Sends the bike's status, location and alarms to every socket watching it. */
    fun pushCar(car: Car, check: Obj? = null) {
        socks.filter { it.imei == car.imei && userOf(it)?.let(car::canUse) == true }.forEach { s ->
            send(s, "carstatus", status(car))
            send(s, "gps", location(car))
            send(s, "alarm", alarms(car))
            check?.let { send(s, "check", it) }
        }
    }

    fun pushUser(userId: Long, topic: String, data: Any?) =
        socks.filter { userOf(it)?.id == userId }.forEach { send(it, topic, data) }

    /** Tells the sockets of the ended sessions [tokens] why (topic accountEvict or unregister). */
    fun evict(tokens: Collection<String>, topic: String, message: String) =
        socks.filter { it.token in tokens }.forEach { send(it, topic, obj("message" to message)); it.imei = null }

    fun retoken(old: String?, new: String?) = socks.filter { it.token == old }.forEach { it.token = new }

    private fun send(s: Sock, topic: String, data: Any?) {
        s.ws.send(Json.write(obj("msgId" to UUID.randomUUID().toString(), "topic" to topic, "data" to data)))
    }
}

/** The alarm flags computed from what the bike reports (CautionSystemDto). */
fun alarms(car: Car): Obj {
    val moved = !car.on && metres(car.parkLat, car.parkLon, car.lat, car.lon) > 50
    val armed = car.settings.any { item -> item.ms("values").any { it.s("request") == "theftOn" && it.b("isSelected") } }
    return obj("dispAlarm" to if (moved) 1 else 0, "eleAlarm" to if (car.battery < 20) 1 else 0, "speedAlarm" to 0,
        "tempAlarm" to 0, "theftAlarm" to if (moved && armed) 1 else 0, "voltAlarm" to 0)
}
