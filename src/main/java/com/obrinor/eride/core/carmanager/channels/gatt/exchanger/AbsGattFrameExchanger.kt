/*
 * Keeps one BLE GATT connection to a device and exchanges protocol frames over it. Outgoing frames
 * go to characteristic writes, and incoming notifications are parsed back into frames. Every send
 * goes through doSendFrame, which arms a per-protocol timeout on the UI job and hands the write to
 * the IO job. Replies from onCharacteristicChanged and write confirmations from
 * onCharacteristicWrite are matched by GattProtocol against four pools of pending requests.
 * Timeouts, disconnects and failed writes all go through onFrameFailed, which resolves whichever
 * pool holds the protocol. A connect requests an MTU, which then starts service discovery, and a
 * disconnect schedules a reconnect one second later unless the exchanger is destroyed.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import android.os.Message
import android.os.NetworkOnMainThreadException
import com.kelin.apiexception.ApiException
import com.kelin.logger.Logger
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.BluetoothStateHelper
import com.obrinor.eride.core.LogicError
import com.obrinor.eride.core.ble.BLEScanner
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.core.carmanager.channels.gatt.service.GattService
import com.obrinor.eride.core.carmanager.executors.JobSchedulers
import com.obrinor.eride.domain.toHex
import com.obrinor.eride.util.getString
import java.util.Hashtable
import java.util.UUID

private fun BluetoothGatt.clearCache(): Boolean {
    Logger.system("GattFrameExchanger")?.i("清除BluetoothGatt缓存")
    try {
        val localBluetoothGatt = javaClass
        val localMethod = localBluetoothGatt.getDeclaredMethod("refresh")
        localMethod.isAccessible = true
        return (localMethod.invoke(this) == true).also {
            Logger.system("GattFrameExchanger")?.i("清除BluetoothGatt缓存: ${if (it) "成功" else "失败"}")
        }
    } catch (localException: Exception) {
        localException.printStackTrace()
    }
    Logger.system("GattFrameExchanger")?.i("清除BluetoothGatt缓存: 失败")
    return false
}

/**
 * The instance is itself the BluetoothGattCallback passed to connectGatt, so every GATT callback
 * lands here. onFrameReceived gets only frames that no pending request claims. disconnectCallback
 * runs after every pending request has been failed on disconnect.
 */
abstract class AbsGattFrameExchanger(protected val frameFactory: GattFrameFactory, private val device: BluetoothDevice, private val onFrameReceived: (GattFrame) -> Unit, private val disconnectCallback: () -> Unit) : BluetoothGattCallback(), GattFrameExchanger {

    companion object {
        private const val TAG = "GattFrameExchanger"
        /**
         * These are message codes dispatched by onHandMessage, and any other code falls through to
         * onHandJob, so subclass codes must not collide with them.
         */
        private const val MESSAGE_WHAT_ON_FRAME = 0x1001
        private const val MESSAGE_WHAT_SEND_FRAME = 0x1003
        private const val MESSAGE_WHAT_FRAME_TIMEOUT = 0x1002
        private const val MESSAGE_WHAT_DISCONNECTED = 0x1004
        private const val MESSAGE_WHAT_RECONNECT = 0x0003

        /**
         * These error codes go to onFrameFailed, which clears the frame factory cache for the
         * protocol and maps each code to its own localized ApiException message.
         */
        private const val CODE_ERROR_TIMEOUT = -99999
        private const val CODE_ERROR_DISCONNECTED = -99998

        /**
         * This is the time in milliseconds a sent frame may wait for its reply or write
         * confirmation before the timeout message fails it.
         */
        private const val TIMEOUT = 6000L
    }

    private var isDestroyed = false
    override fun isDestroyed() = isDestroyed
    /**
     * The pools are keyed by protocol, so only one outstanding request per protocol is tracked,
     * and a second send with the same protocol replaces the earlier entry. The blocked caller
     * thread and the GATT callback thread both touch the two sync pools, and Hashtable's methods
     * are synchronized.
     */
    private val frameSyncPool = Hashtable<GattProtocol, FrameSyncResultWrapper>()
    private val frameSyncBoolPool = Hashtable<GattProtocol, FrameSyncBoolResultWrapper>()
    private val sendFrameListenerPool = Hashtable<GattProtocol, (GattFrame?, Exception?) -> Unit>()
    private val sendFrameSuccessListenerPool = Hashtable<GattProtocol, ((Boolean) -> Unit)>()
    /**
     * The flag is true from connectGatt until the next onConnectionStateChange, and it keeps
     * startConnect, reconnect and the Bluetooth-on listener from opening a second connection.
     */
    private var isGattConnecting = false
    private var mIsConnected = false
    /**
     * It stays null until onMtuChanged accepts an MTU. While it is null, each disconnect lowers
     * desiredMTU by 5 before reconnecting (512, 507, 502 and so on). The last value requested is
     * 257, because 257 - 5 is not above 256.
     */
    private var successfulMtu: Int? = null
    private var desiredMTU = 512
    /**
     * It is assigned by startConnect or by the Bluetooth-on listener, so startConnect must run
     * before any method that reads it.
     */
    protected lateinit var bleGatt: BluetoothGatt

    /**
     * Both jobs route their messages to onHandMessage. doSendFrame posts the writes, which may
     * sleep, to the IO job and everything else to the UI job.
     */
    protected val uiJob by lazy {
        JobSchedulers.createUI { onHandMessage(it) }
    }

    protected val ioJob by lazy {
        JobSchedulers.createIO { onHandMessage(it) }
    }

    /**
     * The link counts as up only while the adapter is enabled and the last state callback reported
     * STATE_CONNECTED.
     */
    override val isConnected: Boolean get() = bluetoothAdapter?.isEnabled == true && mIsConnected

    /**
     * When Bluetooth turns on, this opens a new GATT connection unless one is already in progress.
     * When Bluetooth turns off, it marks the link down, queues the disconnect message so pending
     * requests fail, and closes the handle.
     */
    private val bluetoothStateChangedListener: (Boolean) -> Unit by lazy {
        { b: Boolean ->
            Logger.system(TAG)?.d("bluetoothStateChangedListener:$b")
            if (b) {
                if (isGattConnecting) {
                    Logger.system(TAG)?.d("GATT正在连接中……")
                } else {
                    Logger.system(TAG)?.d("发起GATT重连！")
                    bleGatt = connectToGatt()
                }
            } else {
                // 关闭蓝牙
                if (mIsConnected) {
                    mIsConnected = false
                    uiJob.doJob(MESSAGE_WHAT_DISCONNECTED)
                    bleGatt.disconnect()
                    bleGatt.close()
                }
            }
        }
    }

    private val bluetoothAdapter by lazy {
        BLEScanner.bluetoothAdapter
    }

    /**
     * This registration is undone only in destroy.
     */
    init {
        Logger.system(TAG)?.d("GATT管理器被创建")
        BluetoothStateHelper.registerStateChangedListener(bluetoothStateChangedListener)
    }

    /**
     * The call is ignored while an attempt is outstanding, so repeated calls cannot create
     * parallel BluetoothGatt handles.
     */
    protected fun startConnect() {
        if (isGattConnecting) {
            Logger.system(TAG)?.d("GATT正在连接中……")
            return
        }
        bleGatt = connectToGatt()
    }

    protected open fun connectToGatt(): BluetoothGatt {
        Logger.system(TAG)?.i("开始连接到GATT：MAC = ${device.address}")
        isGattConnecting = true
        // autoConnect false makes a direct connection attempt, and its result arrives in
        // onConnectionStateChange on this object.
        val gatt = device.connectGatt(AppModule.context, false, this, BluetoothDevice.TRANSPORT_LE)
        return gatt
    }

    /**
     * The old handle is torn down first. If Bluetooth is off, the link stays down and the state
     * listener reconnects once Bluetooth is enabled again.
     */
    override fun reconnect() {
        if (!isGattConnecting) {
            mIsConnected = false
            bleGatt.disconnect()
            bleGatt.close()
            if (BluetoothStateHelper.isBluetoothEnable()) {
                Logger.system(TAG)?.i("GATT重连！")
                startConnect()
            } else {
                Logger.system(TAG)?.d("蓝牙已被关闭，重连失败！")
            }
        } else {
            Logger.system(TAG)?.d("蓝牙GATT正在重连中……")
        }
    }

    /**
     * Returning true consumes a received frame before any pending-request matching, so its timeout
     * is not cleared and no listener receives it.
     */
    abstract fun interceptNewFrame(frame: GattFrame): Boolean

    internal fun onHandMessage(msg: Message) {
        when (msg.what) {
            MESSAGE_WHAT_RECONNECT -> reconnect()
            MESSAGE_WHAT_ON_FRAME -> onReceivedFrame(msg.obj as GattFrame)
            MESSAGE_WHAT_FRAME_TIMEOUT -> {
                val protocol = msg.obj as GattProtocol
                if (protocol.hasFrameListener) {
                    onFrameFailed(protocol, CODE_ERROR_TIMEOUT)
                }
            }
            MESSAGE_WHAT_SEND_FRAME -> {
                val frame = msg.obj as GattFrame
                writeFrame(frame)
            }
            MESSAGE_WHAT_DISCONNECTED -> {
                // onFrameFailed removes entries from the pools, so iterate over snapshots
                sendFrameSuccessListenerPool.entries.toList().forEach {
                    onFrameFailed(it.key, CODE_ERROR_DISCONNECTED)
                }

                sendFrameListenerPool.entries.toList().forEach {
                    onFrameFailed(it.key, CODE_ERROR_DISCONNECTED)
                }

                frameSyncPool.entries.toList().forEach {
                    onFrameFailed(it.key, CODE_ERROR_DISCONNECTED)
                }

                frameSyncBoolPool.entries.toList().forEach {
                    onFrameFailed(it.key, CODE_ERROR_DISCONNECTED)
                }

                // This runs only after every pool has been drained, so the outer layer sees no
                // pending callbacks left behind.
                disconnectCallback()
            }
            else -> onHandJob(msg)
        }
    }

    protected open fun onHandJob(msg: Message) {}

    /**
     * A frame whose protocol has an async reply listener goes to that listener, which is removed
     * so it fires once. Any other frame is treated as unsolicited and passed to onFrameReceived.
     * If the listener throws, it is called again with an error instead.
     */
    private fun onReceivedFrame(frame: GattFrame) {
        val listener = sendFrameListenerPool.remove(frame.protocol)
        if (listener == null) {
            onFrameReceived(frame)
        } else {
            try {
                listener(frame, null)
            } catch (e: Exception) {
                handleError(listener, e)
            }
        }
    }

    /**
     * Any other exception is replaced by a LogicError.ResultError ApiException, so listeners only
     * ever receive ApiException.
     */
    private fun handleError(listener: (GattFrame?, Exception?) -> Unit, e: Exception) {
        if (e is ApiException) {
            listener(null, e)
        } else {
            listener(null, ApiException(LogicError.ResultError))
        }
    }

    override fun sendFrame(frame: GattFrame, listener: (GattFrame?, Exception?) -> Unit) {
        // The listener is stored before sending, so even an immediate reply finds it.
        sendFrameListenerPool[frame.protocol] = listener
        doSendFrame(frame)
    }

    /**
     * This spins until onCharacteristicChanged sets a frame or onFrameFailed sets an exception,
     * whether from the 6-second timeout, a disconnect or repeated write failure. It throws
     * NetworkOnMainThreadException on a thread named main.
     */
    override fun sendFrameSync(frame: GattFrame): GattFrame {
        if (Thread.currentThread().name == "main") {
            throw NetworkOnMainThreadException()
        }

        val resultWrapper = FrameSyncResultWrapper()
        frameSyncPool[frame.protocol] = resultWrapper
        doSendFrame(frame)

        while (!resultWrapper.isNotEmpty()) {}
        frameSyncPool.remove(frame.protocol)
        // A received frame takes precedence, and otherwise the recorded exception is thrown.
        return resultWrapper.frame ?: throw resultWrapper.exception!!
    }

    /**
     * This uses the same blocking pattern but completes on the write confirmation.
     * onWriteFrameStateChanged sets success from the onCharacteristicWrite status, or
     * onFrameFailed sets an exception.
     */
    override fun justSendFrameSync(frame: GattFrame): Boolean {
        if (Thread.currentThread().name == "main") {
            throw NetworkOnMainThreadException()
        }

        val resultWrapper = FrameSyncBoolResultWrapper()
        frameSyncBoolPool[frame.protocol] = resultWrapper
        doSendFrame(frame)

        while (!resultWrapper.isDone()) {}

        frameSyncBoolPool.remove(frame.protocol)
        return resultWrapper.success ?: throw resultWrapper.exception!!
    }

    @Throws(InterruptedException::class)
    override fun justWrite(frame: GattFrame) = frame.write(bleGatt)

    /**
     * Subclasses override this when a reply's protocol differs from the request it answers, so
     * that matching and timeout removal use the request's key.
     */
    protected open fun getRealProtocolForResult(frame: GattFrame) = frame.protocol

    /**
     * Without a listener the frame is still sent and timed, but its timeout finds no pending entry
     * and is ignored.
     */
    override fun sendFrame(frame: GattFrame, listener: ((Boolean) -> Unit)?) {
        if (listener != null) {
            sendFrameSuccessListenerPool[frame.protocol] = listener
        }
        doSendFrame(frame)
    }

    /**
     * While writeFrame(gatt, frame) fails and writeFailedCount is below 5, this sleeps one second
     * on the IO job and tries again. After that it fails the request with code -4 and restarts the
     * connection.
     */
    private fun writeFrame(frame: GattFrame) {
        synchronized(Unit) {
            if (writeFrame(bleGatt, frame)) {
                Logger.system(TAG)?.d("发送帧(${frame.protocol.service.writeable.uuidShort}):$frame")
            } else {
                if (frame.writeFailedCount < 5) {
                    Logger.system(TAG)?.e("发送帧失败(${frame.protocol.service.writeable.uuidShort}),1秒后重试:$frame")
                    Thread.sleep(1000)
                    writeFrame(frame)
                } else {
                    onFrameFailed(frame.protocol, -4, frame)
                    reconnect()
                    Logger.system(TAG)?.e("发送帧彻底失败(${frame.protocol.service.writeable.uuidShort}):$frame")
                }
            }
        }
    }

    /**
     * A protocol counts as pending if any of the four pools holds it, and the timeout message is
     * ignored otherwise.
     */
    private val GattProtocol.hasFrameListener: Boolean get() = sendFrameSuccessListenerPool.containsKey(this) || sendFrameListenerPool.containsKey(this) || frameSyncPool.containsKey(this) || frameSyncBoolPool.containsKey(this)

    /**
     * This enables notification for the service's readable characteristic and writes the enable
     * value to each of its descriptors. Notify wins over indicate when both properties are set,
     * and neither gives an empty value. getService returns null before service discovery, so this
     * is only useful after onServicesDiscovered.
     */
    protected fun watchCharacteristic(gattService: GattService) {
        val service = bleGatt.getService(gattService.uuid)
        if (service != null) {
            val characteristic = service.getCharacteristic(gattService.readable.uuid)
            if (characteristic != null) {
                bleGatt.setCharacteristicNotification(characteristic, true)
                val descriptorList = characteristic.descriptors
                if (descriptorList.isNullOrEmpty()) {
                    Logger.system(TAG)?.e("监听特征失败：未找到特征的描述")
                } else {
                    for (descriptor in descriptorList) {
                        val dv = when {
                            characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 -> {
                                Logger.system(TAG)?.d("特征(${gattService.readable.uuidShort})：Mode=notification")
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            }
                            characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0 -> {
                                Logger.system(TAG)?.d("特征(${gattService.readable.uuidShort})：Mode=indication")
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                            }
                            else -> {
                                Logger.system(TAG)?.d("特征(${gattService.readable.uuidShort})：Mode=unknown")
                                ByteArray(0)
                            }
                        }

                        val isSuccess: Boolean
                        // API 33 added writeDescriptor with an explicit value that returns a
                        // status code, while older versions set the value on the descriptor and
                        // return a boolean.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            isSuccess = bleGatt.writeDescriptor(descriptor, dv) == BluetoothStatusCodes.SUCCESS
                        } else {
                            descriptor.setValue(dv)
                            isSuccess = bleGatt.writeDescriptor(descriptor)
                        }

                        if (isSuccess) {
                            Logger.system(TAG)?.d("监听特征：${gattService.readable.uuidShort}")
                        } else {
                            Logger.system(TAG)?.e("监听特征失败：${gattService.readable.uuidShort}")
                        }

                    }
                }
            } else {
                Logger.system(TAG)?.e("监听特征失败：未找到特征 ${gattService.readable.uuidShort}")
            }
        } else {
            Logger.system(TAG)?.e("监听服务失败：未找到服务 ${gattService.uuidShort}")
        }
    }

    @Throws(InterruptedException::class)
    abstract fun writeFrame(gatt: BluetoothGatt, frame: GattFrame): Boolean

    /**
     * This returns the first UUID group minus its first four characters, so 0000ffe1-... gives
     * ffe1, and it is used only in log text.
     */
    protected fun formatUUID(uuid: UUID): String? {
        val uuidStr = uuid.toString()
        val uuids = uuidStr.split("-")
        return uuids.firstOrNull()?.substring(4)
    }

    /**
     * When the link is down, the request fails at once with the disconnected code instead of
     * waiting for the timeout. The timeout is armed before the write is queued, so slow or retried
     * writes count against the 6 seconds.
     */
    private fun doSendFrame(frame: GattFrame) {
        if (mIsConnected) {
            uiJob.doJobDelay(TIMEOUT, MESSAGE_WHAT_FRAME_TIMEOUT, frame.protocol)
            // 开新线程发送
            ioJob.doJob(MESSAGE_WHAT_SEND_FRAME, frame)
        } else {
            onFrameFailed(frame.protocol, -99998, frame)
        }
    }

    /**
     * This removes the timeout and, for the timeout and disconnect codes, clears the factory
     * cache. A blocking wrapper of either kind then gets the exception. Otherwise a success
     * listener is told false, and only when none exists is the async reply listener removed and
     * called with the error.
     */
    protected open fun onFrameFailed(protocol: GattProtocol, errorCode: Int, frame: GattFrame? = null) {
        uiJob.removeJob(MESSAGE_WHAT_FRAME_TIMEOUT, protocol)
        Logger.system(TAG)?.d("发送帧失败：$errorCode")
        if (errorCode in intArrayOf(-99999, -99998)) {
            frameFactory.clearFrameCacheByProtocol(protocol)
        }
        val resultWrapper = frameSyncPool[protocol] ?: frameSyncBoolPool[protocol]
        if (resultWrapper == null) {
            // 外部监听器
            if (protocol.hasFrameListener && !onWriteFrameStateChanged(protocol, false)) {
                // 非外部监听器
                val listener = sendFrameListenerPool.remove(protocol)
                listener?.invoke(null, generateApiExceptionByCode(errorCode))
            }
        } else {
            resultWrapper.exception = generateApiExceptionByCode(errorCode)
        }
    }

    /**
     * The result reports whether a write-confirmation waiter consumed it, and a success listener
     * takes priority over a boolean wrapper. The wrapper entry stays until its blocked caller
     * removes it.
     */
    protected open fun onWriteFrameStateChanged(protocol: GattProtocol, success: Boolean): Boolean {
        val successListener = sendFrameSuccessListenerPool.remove(protocol)
        if (successListener != null) {
            uiJob.removeJob(MESSAGE_WHAT_FRAME_TIMEOUT, protocol)
            successListener(success)
            return true
        } else if (frameSyncBoolPool.containsKey(protocol)) {
            uiJob.removeJob(MESSAGE_WHAT_FRAME_TIMEOUT, protocol)
            frameSyncBoolPool[protocol]?.success = success
            return true
        }
        return false
    }

    /**
     * While the link is down every code gives the offline message. When connected, -99999 and
     * -99998 get their own messages and any other code, such as -4, gets the generic send-failed
     * message.
     */
    private fun generateApiExceptionByCode(errorCode: Int): ApiException {
        return if (isConnected) {
            when (errorCode) {
                -99999 -> ApiException(errorCode, getString(R.string.car_deadline))
                -99998 -> ApiException(errorCode, getString(R.string.car_has_offline_with_gatt_again_later))
                else -> ApiException(errorCode, getString(R.string.instruction_has_send_failed))
            }
        } else {
            ApiException(errorCode, getString(R.string.car_has_offline_with_gatt_again_later))
        }
    }

    /**
     * Every state callback ends the connecting phase. On a disconnect before any MTU was accepted,
     * reaching the MTU floor skips onDisconnected: no disconnect message is sent, no reconnect
     * happens and the handle stays open.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        Logger.system(TAG)?.i("蓝牙连接状态变更:status=$status(0x${status.toHex()})|newState=$newState(0x${newState.toHex()})")
        isGattConnecting = false
        when (newState) {
            BluetoothProfile.STATE_DISCONNECTED -> {
                if (successfulMtu == null) {
                    if (desiredMTU - 5 > 256) {
                        desiredMTU -= 5
                        onDisconnected(gatt)
                    } else {
                        Logger.system(TAG)?.e("设置MTU终结，当前设备支持的MT最大值已低于临界值，当前：$desiredMTU")
                    }
                } else {
                    onDisconnected(gatt)
                }
                mIsConnected = false
            }
            BluetoothProfile.STATE_CONNECTED -> {
                // Requesting the MTU starts the setup chain, because onMtuChanged then begins
                // service discovery.
                val desiredMtu = desiredMTU
                val setSuccess = gatt.requestMtu(desiredMtu)
                Logger.system(TAG)?.i("设置MTU为$desiredMtu：${if (setSuccess) "成功" else "失败！"}")
                mIsConnected = true
            }
            else -> mIsConnected = false
        }
    }

    /**
     * Posting the message first makes the UI job fail pending requests. Because the reconnect runs
     * a second later, this handle is closed before the new one opens.
     */
    private fun onDisconnected(gatt: BluetoothGatt) {
        // 通知外层断开
        uiJob.doJob(MESSAGE_WHAT_DISCONNECTED)
        gatt.clearCache()
        tryStartReconnect()
        gatt.disconnect()
        gatt.close()
    }

    /**
     * Nothing is scheduled after destroy or while Bluetooth is off.
     */
    private fun tryStartReconnect() {
        if (!isDestroyed) {
            if (BluetoothStateHelper.isBluetoothEnable()) {
                Logger.system(TAG)?.w("准备1秒后重连。")
                uiJob.doJobDelay(1000, MESSAGE_WHAT_RECONNECT)
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Logger.system(TAG)?.i("发现服务")
        } else {
            Logger.system(TAG)?.e("发现服务失败")
        }
    }

    /**
     * An MTU of 13 or less stops setup, so services are never discovered. An accepted MTU sets the
     * maximum frame length used by GattFrame.
     */
    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        if (mtu > 13) {
            successfulMtu = mtu
            GattFrame.maxFrameLength = mtu
            Logger.system(TAG)?.i("Mtu设置已生效，当前：$mtu")
            Logger.system(TAG)?.i("开始扫描服务")
            gatt.discoverServices()
        } else {
            Logger.system(TAG)?.e("设置MTU终结，当前设备支持的MT最大值已低于临界值，当前：$mtu")
        }
    }

    @Suppress("DEPRECATION")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        onCharacteristicChanged(gatt, characteristic, characteristic.value)
    }

    @Suppress("DEPRECATION")
    final override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        Logger.system(TAG)?.i("收到数据：${characteristic.value.joinToString("") { it.toHex() }}")
        transformFrame(value, true)?.let { frame ->
            if (interceptNewFrame(frame)) {
                return
            }
            val realProtocol = getRealProtocolForResult(frame)
            uiJob.removeJob(MESSAGE_WHAT_FRAME_TIMEOUT, realProtocol)

            val resultWrapper = frameSyncPool[realProtocol]
            if (resultWrapper != null) {
                resultWrapper.frame = frame
            } else {
                // 在UI线程接收（均为Gatt回调线程，防止异步问题）
                // 发送至UI线程
                uiJob.doJob(MESSAGE_WHAT_ON_FRAME, frame)
            }
        }
    }

    @Suppress("DEPRECATION")
    final override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        // The written bytes are parsed back into a frame only to learn its protocol, and bytes
        // that don't parse are ignored.
        transformFrame(characteristic.value, false)?.let { frame ->
            Logger.system(TAG)?.i("数据写入${if (status == BluetoothGatt.GATT_SUCCESS) "成功" else "失败"}(${formatUUID(characteristic.uuid)}):(${frame})")
            onWriteFrameStateChanged(frame.protocol, if (status == BluetoothGatt.GATT_SUCCESS) true else false)
        }
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Logger.system(TAG)?.i("属性写入成功, Characteristic:${formatUUID(descriptor.characteristic.uuid)}")
        } else {
            Logger.system(TAG)?.i("属性写入失败, Characteristic:${formatUUID(descriptor.characteristic.uuid)}")
        }
    }

    /**
     * A null result means the bytes are not a recognized frame, and every caller then drops them.
     */
    protected open fun transformFrame(bytes: ByteArray, received: Boolean): GattFrame? {
        val frame = frameFactory.from(bytes)
        if (received && frame != null && frame.protocol.isSecurely) {
            Logger.system(TAG)?.d("解析成功: $frame")
        }
        return frame
    }

    /**
     * isDestroyed is set first, so a disconnect callback during teardown does not schedule a
     * reconnect. The state listener is removed so that Bluetooth toggles stop reconnecting, and
     * the jobs are destroyed last.
     */
    override fun destroy() {
        isDestroyed = true
        Logger.system(TAG)?.i("GATT管理器被销毁")
        BluetoothStateHelper.unregisterStateChangedListener(bluetoothStateChangedListener)
        if (isConnected) {
            mIsConnected = false
            bleGatt.disconnect()
            bleGatt.close()
            Logger.system(TAG)?.i("GATT连接已断开且已关闭")
        }
        ioJob.destroy()
        uiJob.destroy()
    }
}
