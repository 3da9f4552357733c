package com.obrinor.eride.core.stomp

import androidx.lifecycle.LifecycleOwner
import com.kelin.mapkit.model.GPSLocation
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.socket.WsApi
import com.obrinor.eride.domain.model.EBike

/**
 * The car-push session under its STOMP name: the pushes come over the app's WebSocket (WsApi), and
 * a car's location topic hands on the location pushes that CarManager receives for the chosen car.
 */
object StompManager {
    fun getInstance(): StompManager = this

    val isConnected: Boolean
        get() = WsApi.getInstance().isRealConnected

    /** Null without a car; the topic's listener goes with [owner]. */
    fun getCarLocationTopic(owner: LifecycleOwner, car: EBike?): Topic<GPSLocation>? =
        car?.let { CarLocationTopic(owner) }

    private class CarLocationTopic(private val owner: LifecycleOwner) : Topic<GPSLocation> {
        override val topic: String = com.obrinor.eride.core.socket.Topic.Location.value

        override fun doTopic(onMessage: (GPSLocation) -> Unit) {
            CarManager.getInstance().observeLocation(owner, onMessage)
        }

        override fun unTopic(destroy: Boolean) {}
    }
}
