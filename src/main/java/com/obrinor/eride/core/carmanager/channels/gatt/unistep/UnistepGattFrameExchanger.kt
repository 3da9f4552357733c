/*
 * Drives one Unistep device session over GATT, and connecting starts as soon as the object is
 * built. Once services are discovered, it watches the Common service, and the descriptor write
 * that follows sends an Auth frame built from the user's mobile number. Incoming frames go
 * straight through without interception, and response frames are mapped back to the protocol they
 * answer.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.unistep

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor

import com.obrinor.eride.core.carmanager.channels.gatt.GattFactories
import com.obrinor.eride.core.carmanager.channels.gatt.exchanger.AbsGattFrameExchanger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.core.carmanager.model.BLEController
import com.obrinor.eride.domain.toByteArray
import com.obrinor.eride.user.UserManager

/**
 * UNISTEP 设备 GATT 帧交换器
 */
internal class UnistepGattFrameExchanger(
    controller: BLEController,
    onFrameReceived: (GattFrame) -> Unit,
    disconnectCallback: () -> Unit
) : AbsGattFrameExchanger(
    GattFactories.frameFactory(),
    controller.bleDevice.source,
    onFrameReceived,
    disconnectCallback
) {

    init {
        startConnect()
    }

    override fun writeFrame(gatt: BluetoothGatt, frame: GattFrame): Boolean {
        return frame.write(gatt)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // This override watches characteristics only after a successful discovery; on failure it
        // sends nothing further.
        if(status == BluetoothGatt.GATT_SUCCESS){
            watchCharacteristic(UnistepGattService.Common)
        }
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        super.onDescriptorWrite(gatt, descriptor, status)
        // Every descriptor write sends Auth, whatever its status. The content is the mobile number
        // parsed as a Long and packed into 6 bytes, plus one zero byte, 7 bytes in all; a
        // non-numeric mobile makes toLong throw.
        frameFactory.create(
            UnistepGattService.Common.Protocol.Auth,
            byteArrayOf(
                *UserManager.getInstance().user.phoneNumber.toLong().toByteArray(6),
                0.toByte()
            )
        ).write(gatt)
    }
    override fun interceptNewFrame(frame: GattFrame): Boolean = false

    override fun getRealProtocolForResult(frame: GattFrame): GattProtocol {
        return when (frame.protocol) {
            UnistepGattService.Common.Protocol.CommonResp -> {
                // CommonResp carries the code of the protocol it answers at content index 0. If
                // that hex is blank or matches no protocol, the base mapping is used instead.
                frame.getContentHex(0).let {
                    if (!it.isNullOrBlank()) {
                        frameFactory.parseProtocolByHex(it) ?: super.getRealProtocolForResult(frame)
                    } else {
                        super.getRealProtocolForResult(frame)
                    }
                }
            }
            // Device data responses are attributed to the Operation request.
            UnistepGattService.Common.Protocol.DeviceDataResp -> {
                UnistepGattService.Common.Protocol.Operation
            }
            else -> super.getRealProtocolForResult(frame)
        }
    }
}
