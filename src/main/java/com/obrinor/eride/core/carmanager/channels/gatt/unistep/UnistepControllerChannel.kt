/*
 * Drives a Unistep e-bike over GATT. It builds frames with the inherited frame factory, sends them
 * through a UnistepGattFrameExchanger, and turns the replies into status updates, settings states
 * and key lists. Incoming frames reach handleFrameReceived. An auth reply there starts a heartbeat
 * loop on uiJob and fills supportFunctionsCodes, which getCarSettingsByChannel later filters by.
 * Each device status frame is stored and dispatched as a CarStatusDto. Public operations return
 * RxJava Observables that check frameExchanger first and report an offline error, worded by
 * connection type, when it is null; operations the device lacks fail at once, and navigation
 * projection calls do nothing.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.unistep

import android.os.Message

import com.kelin.apiexception.ApiException
import com.kelin.logger.Logger
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarMessageHandler
import com.obrinor.eride.core.carmanager.createApiException
import com.obrinor.eride.core.carmanager.channels.gatt.exchanger.GattFrameExchanger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattControllerChannel
import com.obrinor.eride.core.carmanager.executors.JobScheduler
import com.obrinor.eride.core.carmanager.executors.JobSchedulers
import com.obrinor.eride.core.carmanager.model.BLEController
import com.obrinor.eride.core.carmanager.projector.NavigationProjector
import com.obrinor.eride.core.carmanager.projector.model.ProjectorLaneInfo
import com.obrinor.eride.core.carmanager.projector.model.ProjectorNaviInfo
import com.obrinor.eride.core.carmanager.projector.model.ProjectorNaviPath
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.anyToInt
import com.obrinor.eride.domain.toBooleanString
import com.obrinor.eride.domain.toByteArray
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.argument.UnbindCarReq
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.DevicePairingInfo
import com.obrinor.eride.domain.model.DeviceSounds
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.typemodel.CarControlCommand
import com.obrinor.eride.domain.typemodel.ControlCommand
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.FunType
import com.obrinor.eride.util.getString

import io.reactivex.Observable

import kotlin.math.absoluteValue

import okhttp3.internal.and

/**
 * Unistep 设备的 GATT 控制通道
 */
open class UnistepControllerChannel(
    car: EBike,
    messageHandler: CarMessageHandler
) : NormativeGattControllerChannel(car, messageHandler), NavigationProjector {

    /*
      UI线程Job
    */
    private val uiJob: JobScheduler by lazy {
        // Created lazily on first use; every message it delivers is handled by onHandMessage,
        // which is what keeps the heartbeat loop running.
        JobSchedulers.createUI(this::onHandMessage)
    }

    /*
      最近一次收到的设备状态帧内容
    */
    private var headBeatFrameData = byteArrayOf()

    /**
     * Supplies the Unistep exchanger, handing it the device and both callbacks unchanged.
     */
    override fun generateFrameExchanger(
        device: BLEController,
        onFrameReceived: (GattFrame) -> Unit,
        disconnectCallback: () -> Unit
    ): GattFrameExchanger = UnistepGattFrameExchanger(device, onFrameReceived, disconnectCallback)

    /**
     * Dispatches on the protocol of each incoming frame; any protocol other than the auth reply
     * and device status is only logged.
     */
    override fun handleFrameReceived(frame: GattFrame) {
        with(frame) {
            when (protocol) {
                UnistepGattService.Common.Protocol.AuthResp -> {
                    // Queues the first heartbeat message; onHandMessage then re-queues itself, so
                    // a single auth reply keeps heartbeats going while connected.
                    uiJob.doJob(MSG_WHAT_HEARD_BEAT) //发送心跳包
                    // Because codes are registered here, they only exist after the device has
                    // answered auth, and getCarSettingsByChannel relies on them when the car has
                    // no network control.
                    getSupportFunctions() //登记设备支持的功能
                    Logger.system(TAG)?.w("收到鉴权回复: $this")
                }
                UnistepGattService.Common.Protocol.DeviceStatus -> {
                    Logger.system(TAG)?.w("收到设备状态: $this")
                    // The listener gets the current link state on every status frame, not only
                    // when it changes.
                    this@UnistepControllerChannel.connectStateListener?.invoke(isConnected)
                    // The status built next takes content bytes 15 and 14 capped at 4 (a raw 7
                    // becomes 4) and bit 0 of byte 0. It also scales the two-byte value at offset
                    // 12 so 32767 maps to 100, e.g. 16384/32767*100 ≈ 50.0 → 50; the remaining
                    // fields are fixed constants.
                    this@UnistepControllerChannel.headBeatFrameData = frame.content  //存起整段的返回值
                    //解析状态并派发
                    dispatchCarStatus(CarStatusDto(
                        "",
                        50,
                        frame.getContentInt(15).coerceAtMost(4),
                        0,
                        frame.getContentInt(14).coerceAtMost(4),
                        frame.getContentByte(0) and 0x1,
                        (frame.getContentInt(12, 2) / 32767f * 100).toInt(),
                        0,
                        1,
                        0
                    ))
                }
                else -> Logger.system(TAG)?.w("The protocol not handler: ${frame.protocol.javaClass.simpleName}")
            }
        }
    }

    /**
     * Records in the inherited supportFunctionsCodes the car operations and setting codes this
     * device handles; the numeric codes are the ones read in getCarSettingsByChannel and written
     * in mapToSettingFrame.
     */
    private fun getSupportFunctions() {
         this@UnistepControllerChannel.supportFunctionsCodes.add(CarOperation.UNLOCK.code)
         this@UnistepControllerChannel.supportFunctionsCodes.add(CarOperation.LOCK.code)
         this@UnistepControllerChannel.supportFunctionsCodes.add(CarOperation.CUSHION.code)
         this@UnistepControllerChannel.supportFunctionsCodes.add(CarOperation.FIND_CAR.code)
         this@UnistepControllerChannel.supportFunctionsCodes.add(CarOperation.REBOOT.code) /*复位*/

         // Setting codes with no named constant; each has a branch in mapToSettingFrame, and all
         // but 47 also have one in getCarSettingsByChannel.
         this@UnistepControllerChannel.supportFunctionsCodes.add(41)
         this@UnistepControllerChannel.supportFunctionsCodes.add(42)
         this@UnistepControllerChannel.supportFunctionsCodes.add(43)
         this@UnistepControllerChannel.supportFunctionsCodes.add(47)
         this@UnistepControllerChannel.supportFunctionsCodes.add(57)
         this@UnistepControllerChannel.supportFunctionsCodes.add(59)
    }

    /**
     * Sends one control frame and emits a message once the exchanger reports the write result. It
     * errors when the exchanger is missing, when the command has no frame mapping, or when
     * building the frame throws.
     */
    override fun control(command: ControlCommand): Observable<String> {
        return Observable.create<String> { emitter ->
            this@UnistepControllerChannel.frameExchanger?.let { exchanger ->
                try {
                    // Only four command codes map to frames; any other code yields null and falls
                    // through to the send-failed error below.
                    when (command.code) {
                        CarControlCommand.TURN_ON.code ->
                            this@UnistepControllerChannel.frameFactory.createBy(UnistepGattService.Common.Protocol.TurnOn, 0)
                        CarControlCommand.TURN_OFF.code ->
                            this@UnistepControllerChannel.frameFactory.createBy(UnistepGattService.Common.Protocol.TurnOff, 0)
                        CarControlCommand.LOOKING_CAR.code ->
                            this@UnistepControllerChannel.frameFactory.createBy(UnistepGattService.Common.Protocol.Operation, 1, 0)
                        CarControlCommand.CUSHION_OPEN.code ->
                            this@UnistepControllerChannel.frameFactory.createBy(UnistepGattService.Common.Protocol.Configuration, 9) //座桶开关
                        else -> null
                    }?.let { frame ->
                        exchanger.sendFrame(frame) { result ->
                            if (result) {
                                // Emitted when the exchanger's callback reports true; a false
                                // result becomes a send-failed error instead.
                                emitter.onNext(getString(R.string.instruction_has_sent))
                            } else {
                                emitter.onError(createApiException(getString(R.string.instruction_has_send_failed)))
                            }
                            emitter.onComplete()
                        }
                    } ?: run {
                        emitter.onError(createApiException(getString(R.string.instruction_has_send_failed)))
                        emitter.onComplete()
                    }
                }catch (e: Exception) {
                    emitter.onError(e)
                    emitter.onComplete()
                }
            } ?: run {
                // With no exchanger, the message depends on whether the car can also be controlled
                // over the network; the same choice recurs in the other operations.
                emitter.onError(createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later)))
                emitter.onComplete()
            }
        }
    }

    /*
      从设备读取各设置项的当前状态
    */
    override fun getCarSettingsByChannel(type: FunGroupType, settings: List<SettingsItem>): List<SettingsItem> {
        // Reads all settings in one synchronous round trip. Every handled code tests a different
        // bit of the value at content offset 0, so the loop below sends no further frames.
        val frame = this.requireFrameExchanger().sendFrameSync(this.frameFactory.createBy(UnistepGattService.Common.Protocol.Operation, 29, 0))
        var rList = settings
        // Without network control, settings the device did not register in getSupportFunctions are
        // dropped; with it, every given item is kept and only the known codes are updated.
        if (!this.targetCar.isSupportNetControl) rList = rList.filter { this@UnistepControllerChannel.supportFunctionsCodes.contains(it.funCode) }
        rList.forEach { item ->
            when (item.funCode) {
                // Each branch marks as selected the option whose describe matches, ignoring case,
                // the toBooleanString of one masked bit. Every other option is deselected.
                57 -> item.values.forEach { value -> value.isSelected = value.describe.equals((frame.getContentInt(0) and 0x4).toBooleanString(), true)}
                59 -> item.values.forEach { value -> value.isSelected = value.describe.equals((frame.getContentInt(0) and 0x40).toBooleanString(), true)}
                41 -> item.values.forEach { value -> value.isSelected = value.describe.equals((frame.getContentInt(0) and 0x1).toBooleanString(), true)}
                42 -> item.values.forEach { value -> value.isSelected = value.describe.equals((frame.getContentInt(0) and 0x20).toBooleanString(), true)}
                43 -> item.values.forEach { value -> value.isSelected = value.describe.equals((frame.getContentInt(0) and 0x2).toBooleanString(), true)}
            }
        }
        // Items are updated in place, so holders of the original list see the new selections too;
        // the returned list may be a filtered copy.
        return rList
    }

    /**
     * Applies one setting. It needs a non-empty cached carSettingsList and a live exchanger,
     * writes the mapped frame synchronously, then updates the cached item without reading the
     * state back from the device.
     */
    override fun setting(request: ModifyCarSettingsReq): Observable<List<SettingsItem>> {
        return Observable.create<List<SettingsItem>> { emitter ->
            this@UnistepControllerChannel.carSettingsList?.takeIf(List<SettingsItem>::isNotEmpty)?.let { list ->
                this@UnistepControllerChannel.frameExchanger?.let { exchanger ->
                    try {
                        // mapToSettingFrame throws for unknown codes before anything is written,
                        // and the catch turns that into onError.
                        exchanger.justSendFrameSync(this@UnistepControllerChannel.mapToSettingFrame(request))
                        list.firstOrNull { it.funCode == request.settings.funCode}?.let {
                            it.values.forEach {
                                // Switch items select the option whose describe equals
                                // request.desc ignoring case. Other items select the option with a
                                // non-null param equal to request.param, and every other option is
                                // deselected.
                                value -> value.isSelected = if (it.funType == FunType.SWITCHER) value.describe.equals(request.desc, true) else value.param != null && value.param == request.param
                            }
                            emitter.onNext(listOf(it))
                        } ?: run {
                            // A code absent from the cache still succeeds, with an empty list,
                            // after the frame was sent.
                            emitter.onNext(listOf())
                        }

                        emitter.onComplete()
                    }catch (e: Exception) {
                        emitter.onError(e)
                        emitter.onComplete()
                    }
                } ?: run {
                    emitter.onError(createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later)))
                    emitter.onComplete()
                }
            }?:run {
                // Reached when the cache is null or empty, whether or not an exchanger exists.
                emitter.onError(createApiException(R.string.instruction_has_send_failed))
                emitter.onComplete()
            }
        }
    }

    /**
     * Maps a setting request to an Operation frame whose first byte selects the device command and
     * second carries the value. Switches send 1 when desc is "true" in any case, otherwise 0.
     */
    private fun mapToSettingFrame(settings: ModifyCarSettingsReq): GattFrame {
        return when (settings.settings.funCode) {
            41 -> //0x12
                this@UnistepControllerChannel.frameFactory.createBy(
                    UnistepGattService.Common.Protocol.Operation, 18, if (settings.desc.equals("true", true)) 1 else 0)
            42 -> //0x17
                this@UnistepControllerChannel.frameFactory.createBy(
                    UnistepGattService.Common.Protocol.Operation, 23, if (settings.desc.equals("true", true)) 1 else 0)
            43 -> //0x13
                this@UnistepControllerChannel.frameFactory.createBy(
                    UnistepGattService.Common.Protocol.Operation, 19, if (settings.desc.equals("true", true)) 1 else 0)
            // A param that anyToInt turns into null falls back to 1, giving (|1 - 3| + 1) * 10 =
            // 30; param 3 gives 10 and param 4 gives 20.
            47 -> //0x0A，取值为 (|档位 - 3| + 1) * 10
                this@UnistepControllerChannel.frameFactory.createBy(
                    UnistepGattService.Common.Protocol.Operation, 0x0A.toByte(), ((((settings.param.anyToInt()?: 1) - 3).absoluteValue + 1) * 10).toByte())
            57 -> //0x14
                this@UnistepControllerChannel.frameFactory.createBy(
                    UnistepGattService.Common.Protocol.Operation, 20, if (settings.desc.equals("true", true)) 1 else 0)
            59 -> //0x30
                this@UnistepControllerChannel.frameFactory.createBy(
                    UnistepGattService.Common.Protocol.Operation, 48, if (settings.desc.equals("true", true)) 1 else 0)
            else -> throw createApiException("当前设备暂不支持！")
        }
    }

    /**
     * Sends the password as an Auth frame. When the reply's boolean content is true, it reports a
     * password key valued with the four-character string at content offset 1; a false or null
     * reply shows an error toast instead.
     */
    override fun onAddPasswordKey(imei: String, psw: String) {
        this@UnistepControllerChannel.frameExchanger?.let { exchanger ->
            try {
                val frame = this@UnistepControllerChannel.frameFactory.create(
                    UnistepGattService.Common.Protocol.Auth, psw.toByteArray())
                exchanger.sendFrame(frame) { ret, _ ->
                    if (ret != null) {
                        if (ret.getContentBoolean()) {
                            val mim = ret.getContentString(1, 4)
                            setAddKeyResult(
                                CarKeys.PASSWORD,
                                MyKeyItem(null, getString(R.string.psw_key), CarKeys.PASSWORD.code, null, null, mim))
                        } else
                            ToastUtil.showErrorToast(R.string.the_key_not_add_tip)
                    } else
                        ToastUtil.showErrorToast(R.string.the_key_not_add_tip)
                }
            }catch (e: Exception) {
                Logger.system(TAG)?.w("添加密码钥匙失败: ${e.message}")
                ToastUtil.showErrorToast(R.string.the_key_not_add_tip)
            }
        } ?: run {
            ToastUtil.showErrorToast(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later)
        }
    }

    /**
     * Requests the key table with a bare Auth frame and walks its content as variable-length
     * records, each starting with a two-byte type code.
     */
    override fun getMyKeys(): Observable<List<MyKeyItem>> {
        return Observable.create<List<MyKeyItem>> { emitter ->
            this@UnistepControllerChannel.frameExchanger?.let { exchanger ->
                try {
                    val frame = exchanger.sendFrameSync(this@UnistepControllerChannel.frameFactory.create(UnistepGattService.Common.Protocol.Auth))
                    val list = arrayListOf<MyKeyItem>()  //MyKeyItem数组
                    var nfcCount = 0
                    var idx = 0
                    // The loop stops before the last byte, so a lone trailing byte is never read
                    // as a record.
                    while (idx < frame.content.lastIndex) {
                        val code = frame.getContentInt(idx, 2)
                        //按编码查找对应的钥匙类型
                        val keysClass = CarKeys::class
                        // Resolves the code among the CarKeys constants. An unknown code throws,
                        // the catch forwards it to onError, and no partial list is emitted.
                        val key = CarKeys.codeOfOrNull(code)
                            ?: throw NullPointerException("The ${keysClass.java.simpleName} of code $code must not be null!")
                        // A recognized type without a branch here ends the walk by jumping idx to
                        // lastIndex, skipping the rest of the content.
                        when {
                            key == CarKeys.BLUETOOTH -> {
                                // Bluetooth records are 2 code bytes plus a 3-byte PIN,
                                // zero-padded to six digits, e.g. 1234 becomes "001234"; the
                                // record advances idx by 5.
                                val pin = "%06d".format(frame.getContentInt(idx + 2, 3))
                                list.add(MyKeyItem(null, "手机$pin", code, null, null, null, pin))
                                idx += 5
                            }
                            key == CarKeys.NFC -> {
                                // NFC records span 18 bytes and are only counted, then folded into
                                // one summary item after the loop.
                                nfcCount++
                                idx += 18
                            }
                            // Password records are 2 code bytes plus a 4-character value, 6 bytes
                            // in all.
                            key == CarKeys.PASSWORD -> {
                                val value = frame.getContentString(idx + 2, 4)
                                list.add(MyKeyItem(null, getString(R.string.psw_key), CarKeys.PASSWORD.code, null, null, value))
                                idx += 6
                            }
                            else -> idx = frame.content.lastIndex
                        }
                    }
                    Logger.system(TAG)?.d("NFC钥匙数量：$nfcCount 个")
                    // All NFC keys appear as a single item that carries their count.
                    if (nfcCount > 0) list.add(MyKeyItem(null, "NFC钥匙", CarKeys.NFC.code, null, nfcCount, null))
                    // Cached so deleteKeys can remove an entry after a successful delete.
                    this@UnistepControllerChannel.lastKeysData = list
                    emitter.onNext(list)
                    emitter.onComplete()
                }catch (e: Exception) {
                    emitter.onError(e)
                    emitter.onComplete()
                }
            }?:run {
                emitter.onError(createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later)))
                emitter.onComplete()
            }
        }
    }

    /**
     * Routes to the type-specific delete. doOnNext removes the key from lastKeysData only when a
     * success value is emitted, so a failure leaves the cache as it was.
     */
    override fun deleteKeys(key: MyKeyItem): Observable<String> {
        return when (key.keyType) {
            CarKeys.BLE -> deleteBleKey(key.realAddress.orEmpty())
            CarKeys.BLUETOOTH -> deleteBluetoothKey(key.pinCode.orEmpty())
            CarKeys.PASSWORD -> deletePasswordKey()
            CarKeys.NFC -> deleteNfcKey(key.address.orEmpty())
            else -> Observable.error<String> { ApiException(-1, getString(R.string.operation_failed)) }
        }.doOnNext { this@UnistepControllerChannel.lastKeysData.remove(key) }
    }

    /**
     * Unsupported here: the observable fails on subscription with a fixed message, like the other
     * methods below that return Observable.error.
     */
    override fun clearKeys(type: CarKeys): Observable<String> {
        return Observable.error<String> { createApiException("设备不支持该操作") }
    }
    private fun deleteNfcKey(uid: String): Observable<String> {
        return Observable.error { createApiException("设备不支持该操作")}
    }

    /**
     * Deletes a phone key by sending its PIN back inside an Auth frame.
     */
    private  fun deleteBluetoothKey(pinCode: String): Observable<String> {
        return Observable.create<String> { emitter ->
            this@UnistepControllerChannel.frameExchanger?.let { exchanger ->
                try {
                    // The PIN is parsed as a decimal Int and the last three bytes of toByteArray's
                    // result are sent; a non-numeric PIN throws here and reaches onError.
                    val result = exchanger.sendFrameSync(this@UnistepControllerChannel.frameFactory.create(
                        UnistepGattService.Common.Protocol.Auth,
                        pinCode.toInt().toByteArray().takeLast(3).toByteArray()))
                    // Only a true boolean in the reply counts as deleted.
                    if (result.getContentBoolean())
                        emitter.onNext(getString(R.string.delete_success))
                    else
                        emitter.onError(createApiException(R.string.operation_failed))
                    emitter.onComplete()
                }catch (e: Exception) {
                    emitter.onError(e)
                    emitter.onComplete()
                }
            }?:run {
                emitter.onError(createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later)))
                emitter.onComplete()
            }
        }
    }

    private fun deleteBleKey(mac: String): Observable<String> {
        return Observable.error<String> { createApiException("设备不支持该操作") }
    }

    private fun deletePasswordKey(): Observable<String> {
        return Observable.error<String> { createApiException("设备不支持该操作") }
    }

    override fun startBluetoothPairing(): Observable<DevicePairingInfo> {
        return Observable.error { createApiException("设备不支持该操作") }
    }

    /**
     * toMutableList copies, so the parent's list is left unchanged while the controller's MAC is
     * appended as the last entry.
     */
    override fun getCurrentBleKeyAddressArray(): List<String> {
        return super.getCurrentBleKeyAddressArray().toMutableList().apply {
            add(requiredController.bleMacHexStr) //mac地址添加到后面去而已
        }
    }

    override fun addBLEKey(id: AddBLEKeysReq): Observable<MyKeyItem> {
        return Observable.error { createApiException("设备不支持该操作") }
    }

    /**
     * Unbinding takes two steps. The device must first confirm an Auth frame, and only then does
     * flatMap ask the server to unbind with the SMS code.
     */
    override fun unbindCar(smsCode: String): Observable<List<EBikeCar>> {
        return Observable.create<Boolean> { emitter ->
            this@UnistepControllerChannel.frameExchanger?.let { exchanger ->
                try {
                    val result = exchanger.sendFrameSync(this@UnistepControllerChannel.frameFactory.create(UnistepGattService.Common.Protocol.Auth))
                    if (result.getContentBoolean())
                        emitter.onNext(true)
                    else
                        emitter.onError(createApiException(result.getContentEndString(1)?: getString(R.string.unknown_failed)))
                    emitter.onComplete()
                }catch (e: Exception) {
                    emitter.onError(e)
                    emitter.onComplete()
                }
            }?:run {
                emitter.onError(createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later)))
                emitter.onComplete()
            }
        }.flatMap { result ->
            if (result) API.LOGIC.unbindCar(UnbindCarReq(this@UnistepControllerChannel.targetCar.id, smsCode)) else Observable.error { createApiException(R.string.unknown_failed) }
        }
    }

    //当前车没有这个功能
    override fun getCarSoundConfig(): Observable<List<DeviceSounds>> {
        return Observable.error { createApiException("设备不支持该操作") }
    }

    //当前车没有这个功能
    override fun setCharacterSound(type: Byte, sounds: CharacterSound): Observable<Int> {
        return Observable.error { createApiException("设备不支持该操作") }
    }

    /**
     * Returns this channel for every code, including null.
     */
    override fun getAvailable(code: Int?): UnistepControllerChannel {
        return this
    }

    /**
     * Navigation projection is not handled on this device; these four calls do nothing.
     */
    override fun showLaneInfo(laneInfo: ProjectorLaneInfo) { }
    override fun startNavigationProjection(path: ProjectorNaviPath, destination: String) { }
    override fun stopNavigationProjection(arrived: Boolean) { }
    override fun updateNavigationInfo(naviInfo: ProjectorNaviInfo) { }


    /**
     * Runs each heartbeat: it writes a HeardBeat frame without waiting for a reply and schedules
     * the next one 2000 ms later.
     */
    private fun onHandMessage(msg: Message) {
        // The reschedule sits inside this check, so once the link drops the next message fails it
        // and the loop stops until another auth reply restarts it.
        if (msg.what == MSG_WHAT_HEARD_BEAT && this.isConnected) {
            this.frameExchanger?.let { exchanger ->
                try {
                    exchanger.justWrite(this@UnistepControllerChannel.frameFactory.create(UnistepGattService.Common.Protocol.HeardBeat, byteArrayOf(0x01))) //参数固定
                }catch (e: Exception) {  }
            }?:run {
                ToastUtil.showErrorToast(if (this@UnistepControllerChannel.targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later)}

            //每2秒发送一次心跳
            uiJob.doJobDelay(2000, MSG_WHAT_HEARD_BEAT)
        }
    }

    /**
     * TAG labels this channel's log output; MSG_WHAT_HEARD_BEAT is the only message id
     * onHandMessage acts on.
     */
    companion object {
        private const val TAG = "UnistepGattControllerChannel"
        private const val MSG_WHAT_HEARD_BEAT = 0x0001
    }
}
