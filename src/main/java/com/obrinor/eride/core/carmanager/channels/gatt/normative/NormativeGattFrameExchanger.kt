/*
 * Extends the AES frame exchanger for one BLE controller: it starts connecting as soon as it is
 * built, subscribes to GATT services one at a time, and passes on only the first login frame per
 * connection. The hasLogin flag is shared across callbacks. It is cleared on every new connection
 * and whenever a login write fails, and it is set when a login frame passes through
 * interceptNewFrame. After service discovery, each successful descriptor write triggers the next
 * subscription. onlyProjector mode skips the Controller and OTA services.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.normative

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor

import com.obrinor.eride.core.carmanager.channels.gatt.GattFactories
import com.obrinor.eride.core.carmanager.channels.gatt.exchanger.AESGattFrameExchanger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Auth
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Auth.Protocol.Login
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Controller
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Navigation
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.core.carmanager.model.BLEController

@SuppressLint("MissingPermission")
class NormativeGattFrameExchanger(
    private val onlyProjector: Boolean, controller: BLEController,
    ck: String,
    onFrameReceived: (GattFrame) -> Unit,
    disconnectCallback: () -> Unit,
) : AESGattFrameExchanger(
    GattFactories.frameFactory(),
    ck, controller.bleDevice.source, onFrameReceived, disconnectCallback,
) {

    init {
        startConnect()
    }

    private var hasLogin = false

    override fun connectToGatt(): BluetoothGatt {
        // Each new GATT connection allows one fresh login frame.
        hasLogin = false
        return super.connectToGatt()
    }

    override fun onWriteFrameStateChanged(protocol: GattProtocol, success: Boolean): Boolean {
        val thisChange = super.onWriteFrameStateChanged(protocol, success)
        // The flag is cleared only when the base class reports a change for a failed Login write,
        // so a retried login is not intercepted.
        if (thisChange && protocol == Login && !success) hasLogin = false
        return thisChange
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // If discovery fails, no subscription chain starts.
        if (status != BluetoothGatt.GATT_SUCCESS) return
        if (onlyProjector) {
            watchCharacteristic(NormativeGattService.Auth)
        } else {
            // The chain starts at Controller when the device exposes it and falls back to Auth
            // otherwise.
            if (gatt.getService(Controller.uuid) != null)
                watchCharacteristic(NormativeGattService.Controller)
            else
                watchCharacteristic(NormativeGattService.Auth)
        }
    }

    // A repeated login frame is intercepted once a login has already been sent
    override fun interceptNewFrame(frame: GattFrame): Boolean {
        // Example: the first Login frame gives should=false and sets hasLogin, so it is sent; a
        // second Login frame gives should=true and is intercepted.
        val should = frame.protocol == Login && hasLogin
        if (frame.protocol == Login) hasLogin = true
        return should
    }

    // Subscribes to the services one after another: Controller, Auth, OTA, Navigation
    @SuppressLint("MissingPermission")
    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        super.onDescriptorWrite(gatt, descriptor, status)
        // A failed descriptor write ends the chain, leaving later services unsubscribed.
        if (status != BluetoothGatt.GATT_SUCCESS) return
        val uuid = descriptor.characteristic.service.uuid
        if (uuid == Controller.uuid) {
            watchCharacteristic(NormativeGattService.Auth)
        } else if (uuid == Auth.uuid) {
            // Projector mode goes straight from Auth to Navigation and never subscribes to OTA.
            if (onlyProjector) {
                if (gatt.getService(Navigation.uuid) != null) {
                    watchCharacteristic(NormativeGattService.Navigation)
                }
            } else {
                if (gatt.getService(NormativeGattService.OTA.uuid) != null) {
                    watchCharacteristic(NormativeGattService.OTA)
                } else if (gatt.getService(Navigation.uuid) != null) {
                    watchCharacteristic(NormativeGattService.Navigation)
                }
            }
        } else if (uuid == NormativeGattService.OTA.uuid) {
            if (gatt.getService(Navigation.uuid) != null) {
                watchCharacteristic(NormativeGattService.Navigation)
            }
        }
    }
}
