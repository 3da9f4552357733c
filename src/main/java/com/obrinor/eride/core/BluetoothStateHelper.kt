/*
 * Shares one Bluetooth state broadcast receiver among many listeners. The receiver is registered
 * with the application context when the first listener arrives and relays each state change to
 * every listener. It is unregistered once the last listener is removed.
 */
package com.obrinor.eride.core

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import com.obrinor.eride.core.carmanager.channels.gatt.receiver.BluetoothStateBroadcastReceiver

object BluetoothStateHelper {

    private val bluetoothStateBroadcastReceiver by lazy {
        BluetoothStateBroadcastReceiver {
            stateCallbacks.forEach { l -> l(it) }
        }
    }

    private val stateCallbacks = arrayListOf<(enable: Boolean) -> Unit>()

    private var isReceiverRegister = false

    /**
     * This creates the receiver on first use but does not register it.
     */
    fun isBluetoothEnable(): Boolean {
        return bluetoothStateBroadcastReceiver.isBluetoothEnable
    }

    fun registerStateChangedListener(l: (enable: Boolean) -> Unit) {
        if (!isReceiverRegister) {
            AppModule.context.registerReceiver(
                bluetoothStateBroadcastReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
            isReceiverRegister = true
        }
        // Listeners are compared by equality, so adding one twice keeps a single entry.
        // Unregistering needs the same lambda instance that was registered.
        if (!stateCallbacks.contains(l)) {
            stateCallbacks.add(l)
        }
    }

    fun unregisterStateChangedListener(l: (enable: Boolean) -> Unit) {
        stateCallbacks.remove(l)
        if (stateCallbacks.isEmpty() && isReceiverRegister) {
            AppModule.context.unregisterReceiver(bluetoothStateBroadcastReceiver)
            isReceiverRegister = false
        }
    }

}
