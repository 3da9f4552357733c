/*
 * Stand-in for the bike's Bluetooth controller (a device, not rebuilt), on Robolectric's Bluetooth shadows: it
 * advertises under its name with the manufacturer data GattDeviceScanner looks for ("PD", controller type, serial),
 * accepts the app's GATT connection with the Auth, Controller and OTA services, and answers each frame the app writes
 * with the frame the normative protocol expects, built by the app's own frame factory and AES key. It keeps the
 * bike's state (locked, powered), so that every answer follows from what was sent.
 * (Not in package backend: that package stays outside Robolectric's sandbox, where no shadow reaches. Compiled with the
 * tests, on whose Robolectric it runs.)
 */
package com.obrinor.eride.testing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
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
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.OTA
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
import java.util.zip.CRC32

/** A bike whose controller has the serial [sn] (9 digits or more), the AES [key] (hex) and the [firmware] version, with [range] km left. */
class Bike(val sn: String, private val key: String, firmware: String, private val battery: Int = 86, val range: Int = 55) {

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
        for (service in listOf(Auth, Controller, OTA)) shadow.addDiscoverableService(BluetoothGattService(service.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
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
        // as on a phone, the change reaches the app after the call that made it returned (the shadow calls back inside disconnect)
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            Handler(Looper.getMainLooper()).post { app.onConnectionStateChange(gatt, status, newState) }
        }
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
        if (part(plain)) return
        val frame = factory.from(plain) ?: return
        received += frame.protocol
        when (frame.protocol) {
            // the app's time and zone: its written frame is the whole answer
            Auth.Protocol.Login -> loggedIn = true
            Auth.Protocol.SupportFunctions -> send(frame.protocol, (OPERATIONS.map { it.code } + settings.keys).flatMap { it.toShort().toByteArray().toList() }.toByteArray())
            Controller.Protocol.Control -> control(frame)
            Controller.Protocol.GetCarStatus -> sendStatus()
            Controller.Protocol.GetSounds -> send(frame.protocol, soundList())
            Controller.Protocol.SetSound -> receive(frame, Controller.Protocol.SoundTransmit, frame.getContentInt(1, 4), frame.getContentInt(5, 4)) {
                sounds[frame.getContentByte(0)] = frame.getContentLong(9, 8) to frame.getContentEndString(17)!!
                ByteArray(0)
            }
            OTA.Protocol.Request -> receive(frame, OTA.Protocol.Transmit, frame.getContentInt(0, 4), frame.getContentInt(4, 4)) { reboot(it) }
            Controller.Protocol.GetPeripheral -> send(frame.protocol, if (loggedIn) byteArrayOf(1, *peripheral.toByteArray(charset("GBK")))
                else byteArrayOf(0, *"未登录".toByteArray(charset("GBK"))))
            Controller.Protocol.GetCarSettings -> send(frame.protocol, settingsFrame(settings.keys))
            Controller.Protocol.Setting -> setting(frame)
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
            CarOperation.CUSHION -> seatOpened = true
            CarOperation.FIND_CAR -> rings++
            CarOperation.REBOOT -> reboots++
            else -> {}
        }
        val ok = operation != null
        send(frame.protocol, byteArrayOf(*code.toShort().toByteArray(), if (ok) 1 else 0,
            *(if (ok) ByteArray(0) else (if (loggedIn) "不支持的指令" else "未登录").toByteArray(charset("GBK")))))
        if (ok) sendStatus()
    }

    /** The state report: battery at 9, range (km, 2 bytes) at 10, power-on at 13, remote lock at 15, signals at 16 and 17. */
    private fun sendStatus() = send(Controller.Protocol.GetCarStatus, ByteArray(18).also {
        it[9] = battery.toByte()
        range.toShort().toByteArray().copyInto(it, 10)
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

    // sounds and firmware: the files the app transfers in numbered parts, what the bike plays and runs
    /** The firmware version the bike runs: it logs in with it, and takes an image's after an upgrade. */
    var firmware = firmware
        private set
    /** The sound the bike plays for each kind (type): its id and name, as the app set them. */
    val sounds = linkedMapOf<Byte, Pair<Long, String>>()
    /** The bytes of the last file the app transferred (a sound or a firmware image), as the bike collected them. */
    var collected = ByteArray(0)
        private set
    private class Transfer(val protocol: GattProtocol, val length: Int, val crc32: Int, val done: (ByteArray) -> ByteArray) { var parts = 0 }
    private var transfer: Transfer? = null
    private val restartSeconds: Byte = 2

    /** The sounds it plays, as GetSounds answers them: per kind its type, id (8 bytes), name length and name (GBK). */
    private fun soundList() = sounds.flatMap { (type, sound) ->
        val name = sound.second.toByteArray(charset("GBK"))
        listOf(type, *sound.first.toByteArray().toTypedArray(), name.size.toByte(), *name.toTypedArray())
    }.toByteArray()

    /** A transfer request: once logged in, the bike takes a file of [length] bytes with [crc32] in parts of [protocol]. */
    private fun receive(frame: GattFrame, protocol: GattProtocol, length: Int, crc32: Int, done: (ByteArray) -> ByteArray) {
        val ok = loggedIn && length > 0
        transfer = if (ok) Transfer(protocol, length, crc32, done) else null
        collected = ByteArray(0)
        send(frame.protocol, if (ok) byteArrayOf(1) else byteArrayOf(0, *"未登录".toByteArray(charset("GBK"))))
    }

    /**
     * A part (count at 1, index at 3, content from 9) of the file in transfer, read from the frame itself (the app's factory
     * would hold the parts back until the last). The bike answers 1 to go on, 2 once the whole file came with its CRC32, then
     * what the file's use adds, or 0 and why.
     */
    private fun part(bytes: ByteArray): Boolean {
        val protocol = factory.parseProtocolByHex(bytes.copyOfRange(7, 9).toHex())
        if (protocol != OTA.Protocol.Transmit && protocol != Controller.Protocol.SoundTransmit) return false
        received += protocol
        val into = transfer?.takeIf { it.protocol == protocol && ByteBuffer.wrap(bytes, 3, 2).short.toInt() == it.parts + 1 }
        if (into != null) {
            into.parts++
            collected += bytes.copyOfRange(9, bytes.size - 4)
        }
        when {
            into == null -> send(protocol, byteArrayOf(0, *"未请求传输".toByteArray(charset("GBK"))))
            collected.size < into.length -> send(protocol, byteArrayOf(1))
            collected.size == into.length && CRC32().apply { update(collected) }.value.toInt() == into.crc32 -> {
                transfer = null
                send(protocol, byteArrayOf(2, *into.done(collected)))
            }
            else -> {
                transfer = null
                send(protocol, byteArrayOf(0, *"文件校验失败".toByteArray(charset("GBK"))))
            }
        }
        return true
    }

    /**
     * Restarts, [restartSeconds] after the answer, on the firmware [image] names in its first 64 bytes: the link drops, and
     * the app's reconnection finds it logging in with the new version. Returns the restart time the answer gives.
     */
    private fun reboot(image: ByteArray): ByteArray {
        Handler(Looper.getMainLooper()).postDelayed({
            firmware = String(image, 0, 64).trimEnd('\u0000')
            shadowOf(gatt).notifyDisconnection(gatt.device.address)
        }, restartSeconds * 1000L)
        return byteArrayOf(restartSeconds)
    }

    // an external device plugged into the bike: GetPeripheral answers 1 and its code (GBK), empty while none is
    var peripheral = ""

    // seat, horn, restarts and settings
    var seatOpened = false
        private set
    var rings = 0
        private set
    var reboots = 0
        private set
    /** The settings the controller keeps, by function code: a switch's 0 or 1, or a grade. */
    val settings = linkedMapOf<Int, Int>()

    /** Each setting of [codes] as 2 bytes of its code and 1 of its value. */
    private fun settingsFrame(codes: Collection<Int>) = codes.flatMap { listOf(*it.toShort().toByteArray().toTypedArray(), settings.getValue(it).toByte()) }.toByteArray()

    /** Sets the setting the frame names to the value it carries, if the bike has that setting, and answers with its new value. */
    private fun setting(frame: GattFrame) {
        val code = frame.getContentInt(0, 2)
        val kept = loggedIn && code in settings
        if (kept) settings[code] = frame.getContentInt(2)
        send(frame.protocol, settingsFrame(if (kept) listOf(code) else emptyList()))
    }
    // digital keys: the keys the controller holds, listed and deleted by the key frames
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


    companion object {
        private val CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /** The operations the bike's controller carries out. */
        private val OPERATIONS = listOf<CarFunctions>(CarOperation.UNLOCK, CarOperation.LOCK, CarOperation.CUSHION, CarOperation.FIND_CAR, CarOperation.REBOOT,
            CarKeys.BLUETOOTH, CarKeys.BLE, CarKeys.NFC, CarKeys.PASSWORD)
    }
}

/** Switches the phone's Bluetooth on and puts a BLE tag (a plain advertiser: flags only) of [address] and [name] in range of a scan. */
fun tagInRange(address: String, name: String) {
    val adapter = BluetoothAdapter.getDefaultAdapter()
    shadowOf(adapter).setEnabled(true)
    val device = adapter.getRemoteDevice(address)
    shadowOf(device).setName(name)
    shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
        ClassParameter.from(Int::class.javaPrimitiveType, BluetoothClass.Device.Major.UNCATEGORIZED)))
    val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes", ClassParameter.from(ByteArray::class.java, byteArrayOf(2, 1, 6)))
    @Suppress("DEPRECATION") val result = ScanResult(device, record, -60, System.nanoTime())
    shadowOf(adapter.bluetoothLeScanner).addScanResult(result)
}
