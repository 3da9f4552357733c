/*
 * Callbacks a WebsocketClient uses to report connection changes and non-pong text.
 */
package com.obrinor.eride.core.socket

internal interface WebsocketEventListener {
    fun onConnectStateChanged(client: WebsocketClient, isConnected: Boolean, reason: String?)
    fun onMessage(client: WebsocketClient, text: String)
}
