/*
 * Event carrying a network type code and the connection state.
 */
package com.obrinor.eride.event

data class NetworkEvent(
    val networkType: Int,
    val isConnect: Boolean
)
