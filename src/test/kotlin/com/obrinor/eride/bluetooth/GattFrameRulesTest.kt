/*
 * Exercises the GATT link's frame-level rules in isolation: the CRC16 checksum, hex and Caesar key
 * decoding, the AES round trip, joining split frames, reading fields past the end of a reply, and
 * turning advertisements into a BLEDevice. The private Frame, Factory, Service and Protocol at the
 * bottom are minimal fakes. Protocol ties Service and Factory together, so DivisibleFrame can
 * build plain Frame objects that hold only their content and never write.
 */
package com.obrinor.eride.bluetooth

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothGatt
import com.obrinor.eride.core.ble.BLEDevice
import com.obrinor.eride.core.ble.BluetoothType
import com.obrinor.eride.core.carmanager.model.BLEController
import com.obrinor.eride.core.carmanager.channels.gatt.Security
import com.obrinor.eride.core.carmanager.channels.gatt.fram.DivisibleFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.channels.gatt.fram.calculateCRC16
import com.obrinor.eride.core.carmanager.channels.gatt.fram.hexToByteArray
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.core.carmanager.channels.gatt.service.Characteristic
import com.obrinor.eride.core.carmanager.channels.gatt.service.GattService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The frame rules of the bike's GATT link: checksum, key decoding, split frames and field reads. */
/* The rules need no started app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GattFrameRulesTest {

    @Test
    fun crc16IsCcittFalseOverEveryInputForm() {
        val data = "123456789".toByteArray()
        // 0x29B1 is the CCITT-FALSE check value for "123456789"; it is expected high byte first.
        assertArrayEquals(byteArrayOf(0x29, 0xB1.toByte()), data.calculateCRC16())
        // The List<Byte> overload must give the same two bytes as the ByteArray one.
        assertEquals(data.calculateCRC16().toList(), data.toList().calculateCRC16())
    }

    @Test
    fun keysDecodeFromHexAndCaesar() {
        // "a1F" has an odd length; only the whole pair "a1" becomes a byte, and the trailing "F"
        // is dropped.
        assertArrayEquals(byteArrayOf(0xA1.toByte()), "a1F".hexToByteArray())
        // Letters wrap within their case, digits within 0-9, other signs stay.
        assertEquals("cC2-", Security.encryptCaesar("zZ9-", 3))
        assertEquals("zZ9-", Security.decryptCaesar("cC2-", 3))
        // A null input decrypts to an empty string instead of failing.
        assertEquals("", Security.decryptCaesar(null, 3))
    }

    @Test
    fun aesEncryptsInBlocksAndDecryptsBack() {
        val key = "000102030405060708090A0B0C0D0E0F"
        val plain = "unlock".toByteArray()
        val secret = Security.encryptAES(plain, key)
        // Six plain bytes come out as one whole 16-byte block.
        assertEquals(16, secret.size)
        assertFalse(secret.contentEquals(plain))
        assertArrayEquals(plain, Security.decryptAES(secret, key))
        // Data that is no whole number of blocks was never encrypted and passes as it is.
        assertArrayEquals(plain, Security.decryptAES(plain, key))
    }

    @Test
    fun splitFrameJoinsInIndexOrderOnceEveryPieceArrived() {
        // Going by the asserts below, the byte passed here ends up after the pieces updated at
        // indexes 0 and 1.
        val split = DivisibleFrame("1", Protocol, byteArrayOf(3), 3, 2)
        assertNull(split.update(byteArrayOf(1), 0))
        // A second piece at the same index replaces the first (1 becomes 9), and the frame is
        // still incomplete.
        assertNull(split.update(byteArrayOf(9), 0))
        // Index 1 fills the last gap, so update returns the joined frame instead of null.
        val frame = split.update(byteArrayOf(2), 1)!!
        assertArrayEquals(byteArrayOf(9, 2, 3), frame.content)
        // Two bytes from offset 0 read big-endian: 0x09, 0x02 gives 0x0902.
        assertEquals(0x0902, frame.getContentInt(0, 2))
        // Offset 5 lies past the 3-byte content, so the read gives the default -1.
        assertEquals(-1, frame.getContentInt(5))
        // The string read stops at the zero byte, so the 0x63 after it is left out.
        assertEquals("ab", Frame(byteArrayOf(0x61, 0x62, 0, 0x63)).getContentString(0, 4))
    }

    /** A value that runs past the end of a short reply reads as the default instead of failing. */
    @Test
    fun valuePastTheEndOfAShortReplyReadsAsTheDefault() {
        assertEquals(-1, Frame(byteArrayOf(1, 2)).getContentInt(1, 2))
        // Eight bytes from offset 1 of a 2-byte reply run past the end, so the Long read gives
        // -1L.
        assertEquals(-1L, Frame(byteArrayOf(1, 2)).getContentLong(1, 8))
    }

    @Test
    fun advertisementGivesTheDeviceAndItsProjectorFlag() {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:01")
        shadowOf(device).setName("PAI-TAG")
        // Flags, the helmet's 16-bit service list, then manufacturer data whose byte 25 has its low bit set.
        val custom = ByteArray(26).also { it[25] = 1 }
        // Each structure starts with a length byte that counts its type byte and data, so 27
        // covers type -1 plus the 26 custom bytes; the zero length ends the record.
        val record = byteArrayOf(2, 1, 6, 5, 3, 0x61, 0x51, 0x07, 0x10, 27, -1, *custom, 0, 0)
        val found = BLEDevice.create(device, -60, record)!!
        assertEquals(BluetoothType.HELMET, found.type)
        // realAddress is the device's MAC address without its colons.
        assertEquals("A4C138000001", found.realAddress)
        assertTrue(BLEController(1, "SN", found).isNavigationProjector)
        assertFalse(BLEController(1, "SN", found).isOnlyNavigationProjector())
        // A record without the structures above gives no device at all.
        assertNull(BLEDevice.create(device, -60, byteArrayOf(3, 9, 0x41, 0x42)))
    }

    /** Headphones, whose Bluetooth class is of the audio/video kind, advertise as a headset. */
    @Test
    fun headphonesAdvertiseAsAHeadset() {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:02")
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
            ClassParameter.from(Int::class.javaPrimitiveType, BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES)))
        // The record holds only flags, so the HEADSET type comes from the Bluetooth class set
        // above.
        assertEquals(BluetoothType.HEADSET, BLEDevice.create(device, -60, byteArrayOf(2, 1, 6))!!.type)
    }

    /**
     * Frame carries only content; write always returns false, so nothing is ever sent.
     */
    private class Frame(override val content: ByteArray) : GattFrame {
        override val protocol: GattProtocol get() = Protocol
        override val writeFailedCount = 0
        override fun write(gatt: BluetoothGatt, encryptBlock: ((ByteArray) -> ByteArray)?) = false
    }

    /**
     * Every create builds a Frame, and parsing finds nothing: from and parseProtocolByHex return
     * null.
     */
    private object Factory : GattFrameFactory {
        override val header: Byte = 0
        override val footer: Byte? = null
        override fun create(protocol: GattProtocol, total: Short, current: Short, content: ByteArray) = Frame(content)
        override fun create(protocol: GattProtocol, content: ByteArray): GattFrame = Frame(content)
        override fun from(frameData: ByteArray) = null
        override fun parseProtocolByHex(protocol: String) = null
        override fun clearFrameCacheByProtocol(protocol: GattProtocol) {}
    }

    private object Service : GattService {
        override val uuidShort = "f7f0"
        override val readable = Characteristic("f7f1")
        override val writeable = Characteristic("f7f2")
    }

    private object Protocol : GattProtocol(Service, byteArrayOf(0), false, Factory)
}
