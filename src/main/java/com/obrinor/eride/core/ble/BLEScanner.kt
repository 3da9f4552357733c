/*
 * Wraps the default adapter's Bluetooth LE scanner and reports each named device it finds to one
 * caller-supplied callback as a BLEDevice. startScan stores the callback and starts scanning with
 * a single lazily built ScanCallback. stopScan and the lifecycle ON_DESTROY event both clear the
 * callback and stop the scan using that same object. Instances come only from create, which
 * registers the scanner with a lifecycle unless it is already destroyed.
 */
package com.obrinor.eride.core.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.kelin.okpermission.OkActivityResult

class BLEScanner private constructor(): LifecycleEventObserver {


    private var onGotDeviceCallback: ((BLEDevice) -> Unit)? = null
    /**
     * Resolved once; null on hardware without Bluetooth, which makes isSupport false and both
     * startScan and stopScan return false.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }
    /**
     * One shared instance, since stopping a scan must pass the same callback object that started
     * it.
     */
    private val leScanCallback1: ScanCallback by lazy {
        object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                onGotDevices(result.device,result.rssi,result.scanRecord?.bytes)
            }
        }
    }

    val isSupport: Boolean get() = bluetoothAdapter != null
    val isEnabled: Boolean get() = bluetoothAdapter?.isEnabled ?: false


    /**
     * Returns true only when the adapter and LE scanner exist and Bluetooth is on; otherwise it
     * returns false and the callback is not stored.
     */
    fun startScan(callback: (BLEDevice) -> Unit) = bluetoothAdapter?.bluetoothLeScanner?.let {
        if(isEnabled) {
            onGotDeviceCallback = callback
            it.startScan(leScanCallback1)
            true
        } else {
            false
        }
    } ?: false

    /** Asks the user to switch Bluetooth on; [onResult] tells whether it was. */
    fun enableBluetooth(activity: Activity, onResult: (Boolean) -> Unit) =
        OkActivityResult.startActivity(activity, Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) { code: Int -> onResult(code == Activity.RESULT_OK) }

    /**
     * Returns false when no scan is active; if the LE scanner has vanished, the callback is still
     * cleared but the result is false.
     */
    fun stopScan() = onGotDeviceCallback?.let {
        onGotDeviceCallback = null
        bluetoothAdapter?.bluetoothLeScanner?.let {
            it.stopScan(leScanCallback1)
            true
        }
    } ?: false


    // Only devices advertising a non-blank name are reported
    internal fun onGotDevices(
        device: BluetoothDevice?,
        rssi: Int,
        scanRecord: ByteArray?
    ) {
        if(device?.name?.isNotBlank() == true) {
            // BLEDevice.create may return null, in which case the result is silently dropped.
            BLEDevice.create(device,rssi,scanRecord)?.let {
                onGotDeviceCallback?.invoke(it)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner,
                                event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_DESTROY) {
            // Clearing first means any result arriving during shutdown reaches no callback.
            onGotDeviceCallback = null
            bluetoothAdapter?.bluetoothLeScanner?.let {
                it.stopScan(leScanCallback1)
            }
        }
    }


    companion object {
        /**
         * Queries the adapter again on every access, unlike the lazy instance property.
         */
        val bluetoothAdapter: BluetoothAdapter? get() = BluetoothAdapter.getDefaultAdapter()

        fun create(lifecycleOwner: LifecycleOwner?): BLEScanner {
            return BLEScanner().apply {
                // With a null owner nothing stops the scan automatically, so the caller must call
                // stopScan.
                lifecycleOwner?.let {
                    if(it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        it.lifecycle.addObserver(this)
                    }
                }
            }
        }
    }
}
