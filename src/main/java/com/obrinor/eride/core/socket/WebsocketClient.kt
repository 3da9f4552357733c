/*
 * Opens an OkHttp WebSocket as soon as a WebsocketClient is constructed, hands every text frame
 * except "pong" to a WebsocketEventListener, and keeps a heartbeat going. After onOpen,
 * doHeartBeat schedules sendPing six seconds later on an IO job, and each sendPing calls
 * doHeartBeat again, so pings repeat until the connection ends. Any incoming text resets the
 * missed-reply counter. Every change in connection state goes through dispatchConnectState, which
 * calls disconnect on any loss and tells the listener only on a real change or when forced.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.obrinor.eride.core.socket

import com.kelin.logger.Logger
import com.kelin.uikit.tools.statistics.Statistician
import com.obrinor.eride.core.carmanager.executors.JobScheduler
import com.obrinor.eride.core.carmanager.executors.JobSchedulers
import com.kelin.uikit.formatDate
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

internal class WebsocketClient(
    private val url: String,
    private val headers: Map<String, String>,
    private val eventListener: WebsocketEventListener
) : WebSocketListener() {

    /**
     * Built lazily, but the init block touches it at once, so it exists from construction on;
     * connect and read time out after 20 seconds.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
    }
    private val websocketRequest: Request
    private val webSocket: WebSocket
    /**
     * The callback ignores every message code except WHAT_HEART_BEAT, which is the only code
     * doHeartBeat posts.
     */
    private val heartBeatJob: JobScheduler by lazy {
        JobSchedulers.createIO {
            if(it.what == WHAT_HEART_BEAT) sendPing()
        }
    }

    /** 是否正在连接中 */
    var isConnecting: Boolean = true
        private set
    /** 是否已经连接成功 */
    var isConnected: Boolean = false
        private set
    /**
     * Raised by one on each doHeartBeat and reset by any text frame. With no incoming text it goes
     * 1 at open, then 2, 3 and 4 on pings; it reaches 5 on the fourth scheduled sendPing, about 24
     * seconds after open, which ends the connection.
     */
    private var waitingPongCount = 0
    private var connectedAt: Long = 0
    /**
     * Entries are ",1-s" for a ping sent, ",-1-s" for a ping not sent and ",2-s" for a pong, where
     * s is seconds since open. StringBuffer is used because the heartbeat job and the socket
     * callbacks both append to it.
     */
    private val pingPongRecord: StringBuffer = StringBuffer()

    init {
        val builder = Request.Builder()
        builder.url(url)
        headers.forEach { builder.addHeader(it.key, it.value) }
        websocketRequest = builder.build()
        // The connection starts in the background; results arrive through this listener's
        // callbacks.
        webSocket = client.newWebSocket(websocketRequest, this)
    }

    private fun sendPing() {
        // doHeartBeat runs first, so the next ping is scheduled before this one is sent; when it
        // returns false, the connection has already been torn down.
        if(doHeartBeat() && send("ping")) {
            pingPongRecord.append(",1-${(System.currentTimeMillis() - connectedAt) / 1000}")
        } else {
            pingPongRecord.append(",-1-${(System.currentTimeMillis() - connectedAt) / 1000}")
            Logger.system(LOG_TAG)?.e("发送Ping失败！")
        }
    }

    /**
     * The argument's toString is what gets sent, so a WebsocketMessage goes out as its JSON form.
     * Returns false when OkHttp will not queue the frame, for example once the socket is closing.
     */
    fun send(any: Any): Boolean {
        any.toString().run {
            Logger.system(LOG_TAG, true)?.d("发送消息:\n$this")
            return webSocket.send(this)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.system(LOG_TAG, true)?.d("onOpen:${response.message()}")
        dispatchConnectState(true)
        waitingPongCount = 0
        connectedAt = System.currentTimeMillis()
        pingPongRecord.setLength(0)
        if(doHeartBeat()) {
            Logger.system(LOG_TAG)?.i("心跳开启成功！")
        } else {
            Logger.system(LOG_TAG)?.e("心跳开启失败！")
        }
    }

    private fun doHeartBeat(): Boolean {
        waitingPongCount += 1
        if(waitingPongCount >= 5) {
            Statistician.reportCustomException(
                SocketException("No `pong` received, at 30s !"), "WsApi_OnFailure",
                "OpenAt:${formatDate(connectedAt, "yyyy-MM-dd HH:mm:ss")}\nPing Pong Record:$pingPongRecord"
            )
            Logger.system(LOG_TAG)?.e("No `pong` received, at 30s !\nOpenAt:${formatDate(connectedAt, "yyyy-MM-dd HH:mm:ss")} \nPing Pong Record:$pingPongRecord")
            dispatchConnectState(false, true, "No `PONG` received!")
            return false
        } else {
            heartBeatJob.doJobDelay(6000L, WHAT_HEART_BEAT)
        }
        return true
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Logger.system(LOG_TAG, true)?.d("onFailure:" + t.message)

        Statistician.reportCustomException(
            t, "WsApi_OnFailure",
            if(response != null) "(code=${response.code()}):${response.message()}" else null
        )
        t.printStackTrace()
        // Only an IOException forces the listener to be told, even when the state was already
        // disconnected.
        dispatchConnectState(false, t is IOException, t.javaClass.simpleName + ":" + t.message)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Logger.system(LOG_TAG, true)?.d("收到消息：\n$text")
        waitingPongCount = 0
        if(text == "pong") {
            if(pingPongRecord.length > 1000) {
                pingPongRecord.setLength(0)
            }
            pingPongRecord.append(",2-${(System.currentTimeMillis() - connectedAt) / 1000}")
        } else {
            eventListener.onMessage(this, text)
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger.system(LOG_TAG, true)?.d("onClosing:$code | $reason")
        if(code != 1000) {
            ConnectException("on closing by code: $code and reason:" + reason).also {
                Statistician.reportCustomException(it, "WsApi_Closing")
                it.printStackTrace()
            }
        }
        // Replies to the peer's close with a normal 1000 code before the local state is torn down.
        webSocket.close(1000, "When onClosing callback!")
        dispatchConnectState(false, reason = reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger.system(LOG_TAG, true)?.d("onClosed:$code | $reason")
    }

    /**
     * Example: if the client is already disconnected and this is called with false and no force,
     * disconnect still runs but the listener hears nothing.
     */
    private fun dispatchConnectState(isConnected: Boolean, force: Boolean = false, reason: String? = null) {
        val lastConnectState = this.isConnected
        if(isConnected) {
            this.isConnected = true
        } else {
            disconnect(reason)
        }
        if(lastConnectState == isConnected && !force) return
        eventListener.onConnectStateChanged(this, isConnected, reason)
    }

    /**
     * Stops the heartbeat before closing the socket, and swallows any exception from close.
     * isConnecting is never set back to true here.
     */
    fun disconnect(reason: String? = null) {
        isConnecting = false
        isConnected = false
        heartBeatJob.destroy()
        try {
            webSocket.close(1000, reason ?: "User logout!")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        private const val LOG_TAG = "WebsocketClient"

        private const val WHAT_HEART_BEAT = 257

        /**
         * Builds a client, which starts connecting immediately.
         */
        fun create(url: String, headers: Map<String, String>, listener: WebsocketEventListener): WebsocketClient {
            return WebsocketClient(url, headers, listener)
        }
    }
}
