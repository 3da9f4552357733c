/*
 * Stand-in for the bike's Bluetooth controller (a device, not rebuilt), on Robolectric's Bluetooth shadows: it
 * advertises under its name with the manufacturer data GattDeviceScanner looks for ("PD", controller type, serial),
 * accepts the app's GATT connection with the Auth and Controller services, and answers each frame the app writes
 * with the frame the normative protocol expects, built by the app's own frame factory and AES key. It keeps the
 * bike's state (locked, powered), so that every answer follows from what was sent.
 * (Not in package backend: that package stays outside Robolectric's sandbox, where no shadow reaches.)
 */
package com.obrinor.eride.testing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import com.obrinor.eride.core.carmanager.channels.gatt.GattFactories
import com.obrinor.eride.core.carmanager.channels.gatt.Security
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.hexToByteArray
import com.obrinor.eride.core.carmanager.channels.gatt.fram.toInt
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattFrameFactory
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Auth
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Controller
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.toByteArray
import com.obrinor.eride.domain.toHex
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.nio.ByteBuffer
import java.util.UUID

/** A bike whose controller has the serial [sn] (9 digits or more), the AES [key] (hex) and the [firmware] version. */
class Bike(val sn: String, private val key: String, private val firmware: String, private val battery: Int = 86) {

    var powered = false
        private set
    var locked = true
        private set
    /** The protocols of the frames the app wrote, in order. */
    val received = mutableListOf<GattProtocol>()

    /** The key as the car's record holds it: Caesar-encrypted with the serial's last nine digits, as the app decrypts it. */
    val bleCK: String get() = Security.encryptCaesar(key, sn.takeLast(9).toInt())

    private val factory = GattFactories.frameFactory()
    private var loggedIn = false
    private lateinit var gatt: BluetoothGatt
    private lateinit var app: BluetoothGattCallback

    /** Switches the phone's Bluetooth on and puts the bike in its range: a scan (running or to come) finds it. */
    fun inRange() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("A4:C1:38:" + sn.takeLast(6).chunked(2).joinToString(":"))
        shadowOf(device).setName("PAI-${sn.takeLast(4)}")
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
            ClassParameter.from(Int::class.javaPrimitiveType, BluetoothClass.Device.Major.UNCATEGORIZED)))
        shadowOf(device).setGattConnectionInterceptor(::connected)
        // manufacturer data: "PD" at 2, the controller type at 11, the serial as 8 bytes at 12
        val custom = ByteArray(21).also {
            "PD".toByteArray().copyInto(it, 2)
            it[11] = 1
            ByteBuffer.allocate(8).putLong(sn.toLong()).array().copyInto(it, 12)
        }
        // flags, the 16-bit list of its GATT services (little-endian), then the manufacturer data
        val record = byteArrayOf(2, 1, 6, 5, 3, 0xF0.toByte(), 0xF6.toByte(), 0xF0.toByte(), 0xF7.toByte(), 22, -1, *custom)
        val scanRecord = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ClassParameter.from(ByteArray::class.java, record))
        @Suppress("DEPRECATION") val result = ScanResult(device, scanRecord, -55, System.nanoTime())
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        scanner.addScanResult(result)
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** The app called connectGatt: the bike takes the link's callbacks and accepts the connection once the call returned. */
    private fun connected(gatt: BluetoothGatt) {
        this.gatt = gatt
        loggedIn = false
        val shadow = shadowOf(gatt)
        app = shadow.gattCallback
        shadow.setGattCallback(Link())
        for (service in listOf(Auth, Controller)) shadow.addDiscoverableService(BluetoothGattService(service.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(service.readable.uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).also {
                it.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
                shadow.allowCharacteristicNotification(it)
            })
            addCharacteristic(BluetoothGattCharacteristic(service.writeable.uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        })
        Handler(Looper.getMainLooper()).post { gatt.connect() }
    }

    /** Passes every link event on to the app, and answers what it writes. */
    private inner class Link : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            app.onDescriptorWrite(gatt, descriptor, status)
            // the app listens on Auth: the bike greets it with its login (protocol version 1, firmware at 43)
            if (descriptor.characteristic.service.uuid == Auth.uuid) send(Auth.Protocol.Login, ByteArray(107).also {
                it[2] = 1
                firmware.toByteArray().copyInto(it, 43)
            })
        }

        @Suppress("DEPRECATION")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val written = characteristic.value
            app.onCharacteristicWrite(gatt, characteristic, status)
            answer(written)
        }
    }

    /** The bike's answer to a frame the app wrote, by its protocol and the bike's state. */
    private fun answer(bytes: ByteArray) {
        val plain = if (bytes.first() == NormativeGattFrameFactory.HEADER && bytes.last() == NormativeGattFrameFactory.FOOTER) bytes
        else Security.decryptAES(bytes, key)
        val frame = factory.from(plain) ?: return
        received += frame.protocol
        when (frame.protocol) {
            // the app's time and zone: its written frame is the whole answer
            Auth.Protocol.Login -> loggedIn = true
            Auth.Protocol.SupportFunctions -> send(frame.protocol, OPERATIONS.flatMap { it.code.toShort().toByteArray().toList() }.toByteArray())
            Controller.Protocol.Control -> control(frame)
            Controller.Protocol.GetCarStatus -> sendStatus()
            Controller.Protocol.KeysList, Controller.Protocol.SetPswKey, Controller.Protocol.DeleteBLEKey, Controller.Protocol.DeleteBluetoothKey -> keys(frame)
            else -> {}
        }
    }

    private fun control(frame: GattFrame) {
        val code = frame.getContentInt(0, 2)
        val operation = CarOperation.codeOfOrNull(code)?.takeIf { loggedIn && it in OPERATIONS }
        when (operation) {
            CarOperation.UNLOCK -> { powered = true; locked = false }
            CarOperation.LOCK -> { powered = false; locked = true }
            else -> {}
        }
        val ok = operation != null
        send(frame.protocol, byteArrayOf(*code.toShort().toByteArray(), if (ok) 1 else 0,
            *(if (ok) ByteArray(0) else (if (loggedIn) "不支持的指令" else "未登录").toByteArray(charset("GBK")))))
        if (ok) sendStatus()
    }

    /** The state report: battery at 9, power-on at 13, remote lock at 15, signals at 16 and 17. */
    private fun sendStatus() = send(Controller.Protocol.GetCarStatus, ByteArray(18).also {
        it[9] = battery.toByte()
        it[13] = if (powered) 1 else 0
        it[16] = 1
        it[17] = 4
    })

    /** Notifies the app with a frame of [protocol] around [content], AES-encrypted when the protocol is secure. */
    private fun send(protocol: GattProtocol, content: ByteArray) {
        val data = factory.create(protocol, content).toString().hexToByteArray()
        val characteristic = gatt.getService(protocol.service.uuid).getCharacteristic(protocol.service.readable.uuid)
        val bytes = if (protocol.isSecurely) Security.encryptAES(data, key) else data
        @Suppress("DEPRECATION")
        characteristic.value = bytes
        app.onCharacteristicChanged(gatt, characteristic, bytes)
    }

    // digital keys (g-keys): the keys the controller holds, listed and deleted by the key frames
    /** Phone (Bluetooth) keys by their pairing PIN, BLE tag keys by MAC (12 hex digits) to name, NFC cards by UID (hex), the password ("0000": none). */
    val phoneKeys = mutableListOf(135790, 246802)
    val tagKeys = linkedMapOf("C0FFEE000001" to "钥匙扣")
    val nfcKeys = listOf("04A1B2C3", "04D5E6F7")
    var password = "2580"

    /** Answers a key frame: the key list (type, then PIN / MAC, name length, GBK name / 16-byte UID / 4 digits), or whether the change took (a set password follows). */
    private fun keys(frame: GattFrame) {
        val c = frame.content
        val ok = loggedIn && when (frame.protocol) {
            Controller.Protocol.KeysList -> return send(frame.protocol, listOf(
                phoneKeys.map { CarKeys.BLUETOOTH.code.toShort().toByteArray() + it.toByteArray().copyOfRange(1, 4) },
                tagKeys.map { (mac, name) -> name.toByteArray(charset("GBK")).let { CarKeys.BLE.code.toShort().toByteArray() + mac.hexToByteArray() + it.size.toByte() + it } },
                nfcKeys.map { CarKeys.NFC.code.toShort().toByteArray() + it.hexToByteArray().copyOf(16) },
                listOf(password).filter { it != "0000" }.map { CarKeys.PASSWORD.code.toShort().toByteArray() + it.toByteArray() }
            ).flatten().fold(ByteArray(0), ByteArray::plus))
            Controller.Protocol.SetPswKey -> { password = String(c); true }
            Controller.Protocol.DeleteBLEKey -> tagKeys.remove(c.toHex()) != null
            else -> phoneKeys.remove(c.toInt())
        }
        send(frame.protocol, byteArrayOf(if (ok) 1 else 0) + (if (frame.protocol == Controller.Protocol.SetPswKey && ok) c else ByteArray(0)))
    }

    /**
     * Call before the app ends the link (a logout): link events stop. Robolectric calls back inside disconnect(), which
     * the app answers with disconnect() again, without end; a phone calls back after the call, and only once.
     */
    fun unlink() = shadowOf(gatt).setGattCallback(null)

    companion object {
        private val CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /** The operations the bike's controller carries out. */
        private val OPERATIONS = listOf<CarFunctions>(CarOperation.UNLOCK, CarOperation.LOCK, CarOperation.FIND_CAR, CarKeys.BLUETOOTH, CarKeys.BLE, CarKeys.NFC, CarKeys.PASSWORD)
    }
}
