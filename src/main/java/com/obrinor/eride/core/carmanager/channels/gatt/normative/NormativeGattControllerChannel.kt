/*
 * Runs a car's BLE GATT link over the normative frame protocol: a Login handshake first checks the
 * device's protocol version, then asks which functions the device supports, and only then reports
 * the link as usable. Each later operation (control, settings, keys, pairing, sounds, unbinding)
 * sends one frame, waits for the reply and parses the reply content by fixed byte offsets. Most of
 * them wrap the exchange in an Observable that signals an "offline" error when there is no frame
 * exchanger. Shared state is the negotiated protocol version, the supported function codes, a
 * cached settings list and a lazily built OTA manager; destroy clears the codes and the OTA
 * manager.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.normative

import com.kelin.apiexception.ApiException
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarMessageHandler
import com.obrinor.eride.core.carmanager.channels.FileGattTransmitter
import com.obrinor.eride.core.carmanager.channels.GattControllerChannel
import com.obrinor.eride.core.carmanager.channels.gatt.Security
import com.obrinor.eride.core.carmanager.channels.gatt.exchanger.GattFrameExchanger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.hexToByteArray
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattService.Controller.Protocol
import com.obrinor.eride.core.carmanager.createApiException
import com.obrinor.eride.core.carmanager.model.BLEController
import com.obrinor.eride.core.carmanager.ota.GattOtaManager
import com.obrinor.eride.core.carmanager.ota.OtaManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.argument.UnbindCarReq
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.DevicePairingInfo
import com.obrinor.eride.domain.model.DeviceSounds
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.substringByLengthForBytes
import com.obrinor.eride.domain.toByteArray
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.typemodel.ControlCommand
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.FunType
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.isHarmonyOs
import io.reactivex.Observable
import java.util.TimeZone

/**
 * Open so that subclasses can supply their own OTA manager and reuse the protected helpers;
 * onlyProjector is handed to both the superclass and each frame exchanger built here.
 */
open class NormativeGattControllerChannel(
    car: EBike,
    messageHandler: CarMessageHandler,
    onlyProjector: Boolean = false
) : GattControllerChannel(car, messageHandler, onlyProjector) {

    companion object {
        private const val TAG = "GattFrameControllerChannel"
        private const val SEPARATOR_MAC = ":"
        /**
         * Together with the lower bound in protocolVersionSupported, the accepted range is
         * 0x0001..0x0001, so only protocol version 1 is accepted.
         */
        private const val MAX_SUPPORT_VERSION = 0x0001
    }

    /**
     * Starts outside the accepted range, so getAvailable returns null until a Login frame has set
     * a supported version.
     */
    private var protocolVersion = 0x9999
    /**
     * Two-byte function codes reported by the device; getAvailable checks them, and
     * getCarSettingsByChannel filters by them when the car has no net control.
     */
    protected val supportFunctionsCodes = arrayListOf<Int>()
    /**
     * Called with isConnected once the supported functions are known, and with false from
     * onGattDisconnect.
     */
    protected var connectStateListener: ((Boolean) -> Unit)? = null
        private set
    /**
     * Created on the first getOtaManager call, given each newly generated exchanger, and released
     * in destroy.
     */
    private var otaManager: GattOtaManager? = null
    /**
     * Settings snapshot that setting() matches reply codes against; it stays null until
     * asyncCarSettings is called.
     */
    protected var carSettingsList: List<SettingsItem>? = null
        private set

    /**
     * Gets frameExchanger as it is at creation time; generateFrameExchanger later passes any newer
     * exchanger through setFrameExchanger.
     */
    protected open fun generateOtaManager(): GattOtaManager {
        return NormativeGattOtaManager(bleSN, frameFactory, frameExchanger)
    }

    override fun generateFrameExchanger(
        device: BLEController,
        onFrameReceived: (GattFrame) -> Unit,
        disconnectCallback: () -> Unit
    ): GattFrameExchanger {
        // The link key is targetCar.bleCK decrypted with the Caesar key taken from the serial
        // number; the new exchanger is also handed to an existing OTA manager.
        return NormativeGattFrameExchanger(
            onlyProjector, device, Security.decryptCaesar(targetCar.bleCK, generateCaesarKey()),
            onFrameReceived, disconnectCallback
        ).also { otaManager?.setFrameExchanger(it) }
    }

    /**
     * Parses the last nine characters of bleSN as an Int, so a serial ending in "000123456" gives
     * 123456. A serial shorter than nine characters or a non-digit suffix throws. Nine digits
     * always fit in an Int.
     */
    private fun generateCaesarKey(): Int {
        return bleSN.substring(bleSN.length - 9).toInt()
    }

    /**
     * Only Login and GetCarStatus frames are acted on; every other protocol is just logged as a
     * warning.
     */
    override fun handleFrameReceived(frame: GattFrame) {
        when (frame.protocol) {
            NormativeGattService.Auth.Protocol.Login -> {
                requiredController.updateLoginData(frame.content)
                // Version is a two-byte value at content offset 1; it decides
                // protocolVersionSupported below.
                protocolVersion = frame.getContentInt(1, 2)
                // The firmware version string is read at content offset 43 with length 64 and
                // trimmed; when present it goes to the OTA manager and is reported to the server
                // for this serial.
                frame.getContentString(43, 64)?.trim()?.also {
                    Logger.system(TAG)?.d("设备fota_ver:$it")
                    otaManager?.notifyGattLogin(it)
                    ProxyFactory.createIdProxy { version: String -> API.LOGIC.reportDeviceVersion(bleSN, version) }.request(it)
                }
                // Unsupported version: warn the user when the car cannot fall back to net control,
                // then drop the link. Supported version: reply with a Login frame holding the
                // current Unix seconds as an Int, the time-zone offset in minutes (UTC+8 gives
                // 28,800,000 ms / 60000 = 480) and a platform byte, 1 normally or 2 on HarmonyOS.
                if (!protocolVersionSupported()) {
                    if (!targetCar.isSupportNetControl) {
                        // The callback returns true only after showing the dialog when
                        // MainActivity is on top; any other top activity returns false.
                        AppModule.watchStackTopActivityAndResumed {
                            if (it is MainActivity) {
                                StyleHelper.showConfirmDialog(
                                    AppModule.requireStackTopActivity(),
                                    getString(R.string.warn),
                                    getString(R.string.your_app_version_are_obsolete),
                                    null,
                                    getString(R.string.i_know)
                                )
                                true
                            } else false
                        }
                    }
                    // Listeners see false first; destroy then clears the function codes and the
                    // OTA manager.
                    onGattDisconnect()
                    destroy()
                } else frameExchanger?.sendFrame(
                    frameFactory.create(
                        NormativeGattService.Auth.Protocol.Login, byteArrayOf(
                            *(SysTimer.currentTimeMillis() / 1000).toInt().toByteArray(),
                            *(TimeZone.getDefault().getOffset(SysTimer.currentTimeMillis()) / 60000).toByteArray(),
                            if (!isHarmonyOs()) 1.toByte()
                            else 0x02.toByte()
                        )
                    )
                ) { it: Boolean ->
                    if (it) {
                        // A projector-only controller skips the SupportFunctions request and
                        // allows just the navigation projector function. In every other case the
                        // list is fetched. A failed reply is only logged, so the listener is not
                        // called.
                        if (requiredController.isOnlyNavigationProjector()) {
                            supportFunctionsCodes.clear()
                            supportFunctionsCodes.add(CarFunction.NaviProjector.code)
                            connectStateListener?.invoke(isConnected)
                        } else getSupportFunctions()
                    } else Logger.system(TAG)?.e("登录流程失败!")
                }
            }
            // Car status fields come from fixed offsets: two bytes at 10, single bytes at 9, 13,
            // 14 and 15, and offsets 16 and 17 default to -1 when missing; the string, 0 and 1
            // arguments are fixed values.
            Protocol.GetCarStatus -> dispatchCarStatus(
                CarStatusDto(
                    "",
                    frame.getContentInt(10, 2),
                    frame.getContentInt(16, defValue = -1),
                    0,
                    frame.getContentInt(17, defValue = -1),
                    frame.getContentInt(13),
                    frame.getContentInt(9),
                    frame.getContentInt(14),
                    1,
                    remoteLockState = frame.getContentInt(15, 0)
                )
            )
            else -> Logger.system(TAG)?.w("The protocol not handler: ${frame.protocol::class.java.simpleName}")
        }
    }

    /**
     * Protected so that subclasses parsing other frames can forward status through the same
     * handler.
     */
    protected fun dispatchCarStatus(status: CarStatusDto) {
        messageHandler.onCarStatusMessage(status)
    }

    /**
     * Only notifies the listener; the supported codes and protocol version are kept until destroy.
     */
    override fun onGattDisconnect() {
        connectStateListener?.invoke(false)
    }

    /**
     * Built once and reused until destroy sets the field back to null.
     */
    override fun getOtaManager(): OtaManager {
        if (otaManager == null) otaManager = generateOtaManager()
        return otaManager!!
    }

    /**
     * The reply content is a sequence of two-byte codes. Looping 0 until lastIndex step 2 turns a
     * 6-byte content into codes at 0, 2 and 4, and drops a trailing odd byte. With no reply frame,
     * the error is printed and the exchanger reconnects.
     */
    private fun getSupportFunctions() {
        frameExchanger?.sendFrame(frameFactory.create(NormativeGattService.Auth.Protocol.SupportFunctions)) { frame, e ->
            frame?.also {
                supportFunctionsCodes.clear()
                if (it.content.isNotEmpty()) for (index in 0 until it.content.lastIndex step 2) {
                    supportFunctionsCodes.add(it.getContentInt(index, 2))
                }
                if (supportFunctionsCodes.isEmpty()) Logger.system(TAG)?.w("===========> 当前车辆不支持任何功能！！！")
                // The listener is told only after the codes are refreshed, so getAvailable answers
                // consistently inside the callback.
                connectStateListener?.invoke(isConnected)
            } ?: run {
                e?.printStackTrace()
                frameExchanger?.reconnect()
            }
        }
    }

    /**
     * Usable only with a supported version, a live exchanger, a connection and, when a code is
     * given, that code among the supported functions; a null code asks for the channel itself.
     */
    override fun getAvailable(code: Int?): NormativeGattControllerChannel? {
        return if (protocolVersionSupported() && frameExchanger != null &&
            isConnected && (code == null || supportFunctionsCodes.contains(code))
        ) this else null
    }

    private fun protocolVersionSupported(): Boolean {
        return protocolVersion in 0x0001..MAX_SUPPORT_VERSION
    }

    /**
     * Sends the command code as a short. The reply's success flag is at content offset 2, and on
     * failure the device's message runs from offset 3 to the end, or the generic failure text is
     * used when there is none. onComplete follows every path; RxJava ignores it after onError.
     */
    override fun control(command: ControlCommand): Observable<String> {
        return Observable.create<String> {
            // The exchanger is read once into a local so that the null check and the send use the
            // same instance.
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                // sendFrameSync returns the reply frame directly; any exception it throws is
                // routed to onError by the catch below.
                val frame = exchanger.sendFrameSync(frameFactory.create(Protocol.Control, command.code.toShort().toByteArray()))
                if (frame.getContentBoolean(2)) it.onNext(getString(R.string.instruction_has_sent)) else {
                    it.onError(createApiException(frame.getContentEndString(3) ?: getString(R.string.instruction_has_send_failed)))
                }
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * The success flag is at content offset 0 and the peripheral text is GBK from offset 1 to the
     * end; a failure message at the same offset is decoded with the default charset.
     */
    override fun getExternalDevice(): Observable<String> {
        return Observable.create<String> {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                val frame = exchanger.sendFrameSync(frameFactory.create(Protocol.GetPeripheral))
                if (frame.getContentBoolean()) it.onNext(frame.getContentEndString(1, charset("GBK")) ?: "") else it.onError(
                    createApiException(frame.getContentEndString(1) ?: getString(R.string.unknown_failed))
                )
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * Unlike the Observable methods, this one calls requireFrameExchanger and throws when there is
     * no exchanger. Reply records are 3 bytes: a two-byte function code and a one-byte value.
     * Looping 0 until size-2 step 3 reads a 9-byte content at 0, 3 and 6. Codes with no matching
     * item are skipped.
     */
    override fun getCarSettingsByChannel(type: FunGroupType, settings: List<SettingsItem>): List<SettingsItem> {
        val frame = requireFrameExchanger().sendFrameSync(frameFactory.create(Protocol.GetCarSettings))
        // filter keeps the same item objects, so the isSelected updates below also change the
        // caller's items.
        val targetSettings = if (targetCar.isSupportNetControl) settings else settings.filter { supportFunctionsCodes.contains(it.funCode) }
        for (index in 0 until frame.content.size - 2 step 3) targetSettings.find { it.funCode == frame.getContentInt(index, 2) }?.also {
            // Buttons keep their values. A switcher selects the value whose describe equals "true"
            // or "false" ignoring case. Other types select the value whose param equals the byte's
            // decimal text, for example a byte 2 selects param "2".
            if (it.funType != FunType.BUTTON) it.values.forEach { value ->
                value.isSelected = if (it.funType == FunType.SWITCHER) value.describe.equals(
                    frame.getContentBoolean(index + 2).toString(),
                    true
                ) else value.param == frame.getContentInt(index + 2).toString()
            }
        }
        return targetSettings
    }

    /**
     * Replaces the snapshot that setting() matches against.
     */
    internal fun asyncCarSettings(settings: List<SettingsItem>) {
        Logger.system(TAG)?.i("同步车辆设置数据。")
        carSettingsList = settings
    }

    internal fun addCarSettings(settings: List<SettingsItem>) {
        // Appends only to an existing snapshot; when none has been set this does nothing, and
        // duplicates are not checked.
        carSettingsList = carSettingsList?.toMutableList()?.also { it.addAll(settings) }
    }

    /**
     * Fails at once when no snapshot exists. Otherwise it sends the change and reads the same
     * 3-byte records as getCarSettingsByChannel. Here every matched item's values are updated,
     * buttons included. Only matched snapshot items are emitted, in reply order.
     */
    override fun setting(request: ModifyCarSettingsReq): Observable<List<SettingsItem>> {
        return Observable.create<List<SettingsItem>> {
            val exchanger = frameExchanger
            // The first failure message uses the resource-id form of createApiException; the
            // offline case passes an already resolved string.
            if (carSettingsList.isNullOrEmpty()) it.onError(createApiException(R.string.instruction_has_send_failed)) else if (exchanger == null) {
                it.onError(createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later)))
            } else try {
                // 同步车辆最新设置数据。
                val frame = exchanger.sendFrameSync(mapToSettingFrame(request))
                val settings = arrayListOf<SettingsItem>()
                if (frame.content.isNotEmpty()) for (index in 0 until frame.content.size - 2 step 3) {
                    // The !! rests on the non-empty check at the top of this method.
                    carSettingsList!!.find { it.funCode == frame.getContentInt(index, 2) }?.also {
                        it.values.forEach { value ->
                            value.isSelected = if (it.funType == FunType.SWITCHER) value.describe.equals(
                                frame.getContentBoolean(index + 2).toString(),
                                true
                            ) else value.param == frame.getContentInt(index + 2).toString()
                        }
                        settings.add(it)
                    }
                }
                // 将更新后的车辆设置数据添加到集合发送出去。
                it.onNext(settings)
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * The payload is the function code as a short followed by one value byte: 0 for a button, 1 or
     * 0 for a switcher depending on whether desc is "true" ignoring case, otherwise param
     * converted with toByte, or 1 when param is null. A non-numeric or out-of-range param throws
     * inside setting's try and becomes onError.
     */
    private fun mapToSettingFrame(request: ModifyCarSettingsReq): GattFrame {
        return frameFactory.create(Protocol.Setting, arrayListOf<Byte>().apply {
            addAll(request.settings.funCode.toShort().toByteArray().toList())
            when (request.settings.funType) {
                FunType.BUTTON -> add(0.toByte())
                FunType.SWITCHER -> add((if (request.desc.equals("true", true)) 1 else 0).toByte())
                else -> add(request.param?.toByte() ?: 1.toByte())
            }
        }.toByteArray())
    }

    /**
     * Results go to toasts, not to a stream. The success flag is at offset 0, and on success a
     * 4-byte key string read from offset 1 is passed to setAddKeyResult as a password key.
     */
    override fun onAddPasswordKey(imei: String, psw: String) {
        val exchanger = frameExchanger
        if (exchanger == null) ToastUtil.showErrorToast(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later) else try {
            exchanger.sendFrame(frameFactory.create(Protocol.SetPswKey, psw.toByteArray())) { frame, _ ->
                if (frame == null || !frame.getContentBoolean()) ToastUtil.showErrorToast(R.string.the_key_not_add_tip) else {
                    setAddKeyResult(
                        CarKeys.PASSWORD,
                        MyKeyItem(
                            null,
                            getString(R.string.psw_key),
                            CarKeys.PASSWORD.code,
                            null,
                            null,
                            frame.getContentString(1, 4)
                        )
                    )
                }
            }
        } catch (_: Exception) {
            ToastUtil.showErrorToast(R.string.the_key_not_add_tip)
        }
    }

    /**
     * Parses a sequence of key records, each a two-byte type code followed by type-specific data.
     * A type code not known to CarKeys throws, and the exception ends as onError. The result is
     * cached in lastKeysData before it is emitted.
     */
    override fun getMyKeys(): Observable<List<MyKeyItem>> {
        return Observable.create {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                val frame = exchanger.sendFrameSync(frameFactory.create(Protocol.KeysList))
                // Despite its name, this counts NFC records; it is not a position.
                var lastIndex = 0
                val keys = mutableListOf<MyKeyItem>().apply {
                    var index = 0
                    // A record starts only while at least two bytes remain, for the two-byte type
                    // code.
                    while (index < frame.content.lastIndex) {
                        val keyType = frame.getContentInt(index, 2)
                        (CarKeys.codeOfOrNull(keyType)
                            ?: throw NullPointerException("The ${CarKeys::class.java.simpleName} of code $keyType must not be null!")).also {
                            // Record sizes including the type code: Bluetooth 5 bytes, BLE 9 plus
                            // the name length, NFC 18, password 6. Any other known type ends the
                            // loop by jumping to the last index.
                            when (it) {
                                CarKeys.BLUETOOTH -> {
                                    "%06d".format(frame.getContentInt(index + 2, 3)).also { pin ->
                                        add(MyKeyItem(null, "手机$pin", keyType, null, null, null, pin))
                                    }
                                    index += 5
                                }

                                CarKeys.BLE -> {
                                    val mac = frame.getContentHex(index + 2, 6)!!.let {
                                        val builder = StringBuilder(it)
                                        for (i in 1 until 6) {
                                            // Inserts at 3i-1 (positions 2, 5, 8, 11, 14), each
                                            // one shifted by the separators already added, so
                                            // "112233445566" becomes "11:22:33:44:55:66".
                                            builder.insert(i * 2 + i - 1, SEPARATOR_MAC)
                                        }
                                        builder.toString()
                                    }
                                    // The BLE name is a one-byte length followed by that many GBK
                                    // bytes.
                                    val nameLength = frame.getContentInt(index + 8)
                                    val name = frame.getContentString(index + 9, nameLength, charset("GBK"))
                                    add(MyKeyItem(null, name, keyType, mac, null, null))
                                    index += 9 + nameLength
                                }

                                CarKeys.NFC -> {
                                    // NFC records carry no item of their own; they are only
                                    // counted and skipped.
                                    lastIndex++
                                    index += 18
                                }

                                CarKeys.PASSWORD -> {
                                    add(
                                        MyKeyItem(
                                            null,
                                            getString(R.string.psw_key),
                                            CarKeys.PASSWORD.code,
                                            null,
                                            null,
                                            frame.getContentString(index + 2, 4)
                                        )
                                    )
                                    index += 6
                                }

                                else -> index = frame.content.lastIndex
                            }
                        }
                    }
                }
                Logger.system(TAG)?.d("NFC钥匙数量：$lastIndex 个")
                // All NFC keys are shown as one item, with the count passed in the fifth argument.
                if (lastIndex > 0) keys.add(MyKeyItem(null, "NFC钥匙", CarKeys.NFC.code, null, lastIndex, null))
                lastKeysData = keys
                it.onNext(keys)
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * Each key type is deleted using a different field: realAddress for BLE, pinCode for
     * Bluetooth, address for NFC, and nothing for the single password key. Other types fail. The
     * cached item is removed only after a successful emission.
     */
    override fun deleteKeys(key: MyKeyItem): Observable<String> = when (key.keyType) {
        CarKeys.BLE -> deleteBleKey(key.realAddress)
        CarKeys.PASSWORD -> deletePasswordKey()
        CarKeys.BLUETOOTH -> deleteBluetoothKey(key.pinCode)
        CarKeys.NFC -> deleteNfcKey(key.address)
        else -> Observable.error<String> { ApiException(-1, getString(R.string.operation_failed)) }
    }.doOnNext {
        lastKeysData.remove(key)
    }

    /**
     * Only BLE, NFC and Bluetooth keys have a clear-all protocol. The when has no else branch, so
     * it names every CarKeys value. On success every cached key of that type is dropped.
     */
    override fun clearKeys(type: CarKeys): Observable<String> {
        return Observable.create<String> {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                val protocol = when (type) {
                    CarKeys.BLE -> Protocol.ClearBLEKey
                    CarKeys.NFC -> Protocol.ClearNfcKeys
                    CarKeys.BLUETOOTH -> Protocol.ClearBluetoothKey
                    CarKeys.PASSWORD -> null
                    CarKeys.REMOTE_CONTROL -> null
                }
                when {
                    protocol == null -> it.onError(createApiException("当前钥匙不支持清空"))
                    exchanger.sendFrameSync(frameFactory.create(protocol)).getContentBoolean() -> it.onNext(getString(R.string.delete_success))
                    else -> it.onError(createApiException(R.string.operation_failed))
                }
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }.doOnNext {
            lastKeysData.removeAll { it.keyType == type }
        }
    }

    /**
     * A blank uid fails before any frame is sent; the uid hex string is converted to bytes for the
     * request.
     */
    private fun deleteNfcKey(uid: String?): Observable<String> {
        return Observable.create<String> {
            val exchanger = frameExchanger
            if (uid.isNullOrBlank()) it.onError(createApiException(getString(R.string.operation_failed))) else if (exchanger == null) {
                it.onError(
                    createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
                )
            } else try {
                if (exchanger.sendFrameSync(
                        frameFactory.create(Protocol.DeleteNfcKeys, uid.hexToByteArray())
                    ).getContentBoolean()
                ) it.onNext(getString(R.string.delete_success)) else it.onError(
                    createApiException(R.string.operation_failed)
                )
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * The pin is parsed to an Int and only the last three bytes of its byte form are sent,
     * matching the 3-byte pin read in getMyKeys. A null or non-numeric pin throws inside the try
     * and becomes onError.
     */
    private fun deleteBluetoothKey(pinCode: String?): Observable<String> {
        return Observable.create<String> {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                if (exchanger.sendFrameSync(
                        frameFactory.create(Protocol.DeleteBluetoothKey, pinCode!!.toInt().toByteArray().takeLast(3).toByteArray())
                    ).getContentBoolean()
                ) it.onNext(getString(R.string.delete_success)) else it.onError(
                    createApiException(R.string.operation_failed)
                )
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * Takes the key's realAddress as a hex string; a blank value fails before any frame is sent.
     */
    private fun deleteBleKey(mac: String?): Observable<String> {
        return Observable.create<String> { emitter ->
            val exchanger = frameExchanger
            if (mac.isNullOrBlank()) emitter.onError(createApiException(R.string.operation_failed)) else if (exchanger == null) {
                emitter.onError(
                    createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
                )
            } else try {
                val frame = exchanger.sendFrameSync(frameFactory.create(Protocol.DeleteBLEKey, mac.hexToByteArray()))
                if (frame.getContentBoolean()) emitter.onNext(getString(R.string.delete_success)) else {
                    emitter.onError(createApiException(R.string.operation_failed))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onComplete()
        }
    }

    /**
     * There is no separate delete frame: the password key is removed by setting it to "0000"
     * through SetPswKey.
     */
    private fun deletePasswordKey(): Observable<String> {
        return Observable.create<String> {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                if (exchanger.sendFrameSync(
                        frameFactory.create(Protocol.SetPswKey, "0000".toByteArray())
                    ).getContentBoolean()
                ) it.onNext(getString(R.string.delete_psw_key_success)) else it.onError(
                    createApiException(R.string.operation_failed)
                )
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * The success flag is at offset 0 and the pin is three bytes at offset 1, formatted to six
     * digits and paired with the controller's device name. A failure message is read from offset 4
     * to the end.
     */
    override fun startBluetoothPairing(): Observable<DevicePairingInfo> {
        return Observable.create {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                val frame = exchanger.sendFrameSync(frameFactory.create(Protocol.GetPinCode))
                if (frame.getContentBoolean()) it.onNext(
                    DevicePairingInfo(
                        requiredController.bleDevice.name.toNoNull(), "%06d".format(frame.getContentInt(1, 3))
                    )
                ) else it.onError(createApiException(frame.getContentEndString(4) ?: getString(R.string.operation_failed)))
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * Adds the connected controller's MAC hex string to the addresses the superclass reports.
     */
    override fun getCurrentBleKeyAddressArray(): List<String> {
        return super.getCurrentBleKeyAddressArray().toMutableList().also { it.add(requiredController.bleMacHexStr) }
    }

    /**
     * With no name given, the key is named "BLE" plus the last six characters of realAddress, so
     * "AABBCCDDEEFF" gives "BLEDDEEFF". The name is encoded as GBK bytes, limited with a length
     * argument of 21. The payload is realAddress parsed as hex into 6 bytes, then the name length
     * byte, then the name bytes.
     */
    override fun addBLEKey(id: AddBLEKeysReq): Observable<MyKeyItem> {
        return Observable.create<MyKeyItem> {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                val name = id.name ?: "BLE${id.realAddress.substring(id.realAddress.length - 6)}"
                val keyName = name.substringByLengthForBytes(21, charset("GBK"))
                val frame = exchanger.sendFrameSync(
                    frameFactory.create(
                        Protocol.AddBLEKey,
                        byteArrayOf(
                            *id.realAddress.toLong(16).toByteArray(6),
                            keyName.size.toByte(),
                            *keyName
                        )
                    )
                )
                // The emitted item uses the truncated name decoded back from GBK and id.address
                // rather than realAddress.
                if (frame.getContentBoolean()) it.onNext(
                    MyKeyItem(
                        null,
                        keyName.toString(charset("GBK")),
                        CarKeys.BLE.code,
                        id.address,
                        null,
                        null
                    )
                ) else {
                    it.onError(createApiException(frame.getContentEndString(1) ?: getString(R.string.operation_failed)))
                }
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * A single listener is kept; setting a new one replaces the old one.
     */
    override fun setConnectStateChangedListener(listener: (Boolean) -> Unit) {
        this.connectStateListener = listener
    }

    override fun removeConnectStateChangedListener() {
        this.connectStateListener = null
    }

    /**
     * The device is unbound first, and the server unbind request is made only after the device
     * confirms it; a device failure stops the chain before any network call.
     */
    override fun unbindCar(smsCode: String): Observable<List<EBikeCar>> {
        return Observable.create<Boolean> {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                val frame = exchanger.sendFrameSync(frameFactory.create(Protocol.UnbindCar))
                if (frame.getContentBoolean()) it.onNext(true) else {
                    it.onError(createApiException(frame.getContentEndString(1) ?: getString(R.string.unknown_failed)))
                }
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }.flatMap {
            if (it) API.LOGIC.unbindCar(UnbindCarReq(targetCar.id, smsCode)) else {
                Observable.error<List<EBikeCar>> { createApiException(R.string.unknown_failed) }
            }
        }
    }

    /**
     * Each sound record is one byte at offset 0, an 8-byte long at 1, a name length at 9 and a GBK
     * name from 10. A record with a 4-byte name therefore moves the index by 14.
     */
    override fun getCarSoundConfig(): Observable<List<DeviceSounds>> {
        return Observable.create<List<DeviceSounds>> {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                val frame = exchanger.sendFrameSync(frameFactory.create(Protocol.GetSounds))
                val sounds = mutableListOf<DeviceSounds>().apply {
                    var index = 0
                    while (index < frame.content.lastIndex) {
                        val nameLength = frame.getContentInt(index + 9)
                        add(DeviceSounds(frame.getContentLong(index + 1, 8), frame.getContentByte(index), frame.getContentString(index + 10, nameLength, charset("GBK"))!!))
                        index += 10 + nameLength
                    }
                }
                it.onNext(sounds)
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * Announces the sound with the type byte, its size, its CRC32, its id and its GBK name. After
     * the device accepts, the file at sounds.url is streamed in SoundTransmit frames, each sent
     * synchronously. The emitter is passed to the transmitter, because this method itself never
     * emits a value. When getOrCreate returns null, the stream just completes.
     */
    override fun setCharacterSound(type: Byte, sounds: CharacterSound): Observable<Int> {
        return Observable.create<Int> {
            val exchanger = frameExchanger
            if (exchanger == null) it.onError(
                createApiException(getString(if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later else R.string.car_has_offline_with_gatt_again_later))
            ) else try {
                val frame = exchanger.sendFrameSync(
                    frameFactory.create(
                        Protocol.SetSound, byteArrayOf(
                            type, *sounds.soundsSize.toByteArray(),
                            *sounds.soundsCrc32.toByteArray(), *sounds.id.toByteArray(), *sounds.name.toByteArray(charset("GBK"))
                        )
                    )
                )
                if (frame.getContentBoolean()) FileGattTransmitter.getOrCreate(it, sounds.url, sounds.soundsCrc32)?.start { index, size, content ->
                    exchanger.sendFrameSync(
                        frameFactory.create(
                            Protocol.SoundTransmit, index, size, content
                        )
                    )
                } else it.onError(createApiException(frame.getContentEndString(1) ?: getString(R.string.unknown_failed)))
            } catch (e: Exception) {
                it.onError(e)
            }
            it.onComplete()
        }
    }

    /**
     * Clears the function codes and releases the OTA manager before the superclass tears down the
     * link; protocolVersion is left as it was.
     */
    override fun destroy() {
        supportFunctionsCodes.clear()
        otaManager?.destroy()
        otaManager = null
        super.destroy()
    }
}
