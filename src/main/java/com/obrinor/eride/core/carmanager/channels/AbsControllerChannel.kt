/*
 * Base for car control channels, holding the behaviour they share. Car settings and light config
 * go through API.LOGIC, while sound config, character sound and the external-device query fail
 * with an offline error until a subclass overrides them. Unbinding always fails. onAddKey first
 * registers the caller's callback with keyResultManager, then starts the pairing UI for the key
 * type. Results come back through setAddKeyResult, from these UI flows or from subclasses. destroy
 * sets the flag read by isDestroyed, removes the connection listener and destroys pending key
 * callbacks.
 */
package com.obrinor.eride.core.carmanager.channels

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarMessageHandler
import com.obrinor.eride.core.carmanager.callbacks.AddKeyResultManager
import com.obrinor.eride.core.carmanager.createApiException
import com.obrinor.eride.core.carmanager.ota.OtaManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.socket.Topic
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarLightConfig
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.DeviceSounds
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.typemodel.CarControlCommand
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString
import io.reactivex.Observable

/**
 * Title :车辆控制管理器
 */
abstract class AbsControllerChannel internal constructor(
        protected val messageHandler: CarMessageHandler,
        val targetCar: EBike
) : ControllerChannel{

    private var mIsDestroyed = false

    override fun getCarSettings(type: FunGroupType): Observable<List<SettingsItem>>{
        return API.LOGIC.getCarSettingsItemList(type)
    }


    /**
     * Cached key list. onAddKey appends each newly added BLE key here, so the next BLE add sees
     * its address as already taken.
     */
    protected var lastKeysData = mutableListOf<MyKeyItem>()

    /**
     * Keeps only BLE keys and drops null addresses. For example, [BLE "A", NFC, BLE null] gives
     * ["A"].
     */
    protected open fun getCurrentBleKeyAddressArray(): List<String>{
        return lastKeysData.map { it.takeIf { it.keyType == CarKeys.BLE }?.realAddress }.filterNotNull()
    }

    /**
     * destroy calls into this, so it is created at that point even if no key was ever added.
     */
    private val keyResultManager: AddKeyResultManager by lazy { AddKeyResultManager() }

    protected abstract fun removeConnectStateChangedListener()

    internal abstract fun setConnectStateChangedListener(listener: (Boolean) -> Unit)

    /**
     * key defaults to null for remote-control, Bluetooth and NFC pairing, which report success
     * without a key item.
     */
    internal fun setAddKeyResult(type: CarKeys, key: MyKeyItem? = null) = keyResultManager.setResult(type, key)

    abstract fun getAvailable(code: Int? = null): AbsControllerChannel?

    /**
     * Order: mark destroyed, stop listening to connection changes, then destroy pending add-key
     * callbacks.
     */
    override fun destroy() {
        mIsDestroyed = true
        Logger.system("CarManagerChannel")?.d("通道被销毁:${javaClass.simpleName}")
        removeConnectStateChangedListener()
        keyResultManager.destroy()
    }

    override fun isDestroyed() = mIsDestroyed

    override fun getExternalDevice(): Observable<String> {
        // The error supplier runs on each subscription, so the exception is built only when a
        // caller subscribes.
        return Observable.error { createApiException(R.string.car_has_offline_with_gatt_again_later) }
    }

    abstract fun getOtaManager(): OtaManager

    /**
     * 添加删除密码绑定
     * @param imei 绑定车辆的IMEI
     * @param psw 密码
     */
    abstract fun onAddPasswordKey(imei: String, psw: String)

    /**
     * The callback is registered before any UI is shown, so the result finds it whichever path
     * delivers it. With a null onGotNewKeys nothing is registered, and a result reaches only a
     * callback registered earlier for that type.
     */
    fun onAddKey(activity: Activity, owner: LifecycleOwner, keyType: CarKeys, onGotNewKeys: ((MyKeyItem?) -> Unit)?) {
        onGotNewKeys?.let { keyResultManager.ready(owner, keyType, it) }
        when(keyType) {
            CarKeys.REMOTE_CONTROL -> {
                StyleHelper.showConfirmDialogOnSure(activity,
                        getString(R.string.remote_pair),
                        "",
                        btnPositiveText = getString(R.string.start_pairing)){
                    // After the user confirms, the command for the key type is sent through a
                    // proxied request, with progress shown on the top activity. On success a null
                    // key is reported.
                    ProxyFactory.createProxy { control(CarControlCommand.REMOTE_PAIR) }.offLineEnable()
                            .progress(AppModule.requireStackTopActivity())
                            .onSuccess { setAddKeyResult(CarKeys.REMOTE_CONTROL) }
                            .request()
                }
            }
            CarKeys.BLUETOOTH -> Navigator.jumpToConnectToBluetoothTipPage(activity, targetCar.imeiOrEmpty, SysTimer.currentTimeMillis()) { _, data ->
                // Only a returned key list counts. Without one the callback keeps waiting.
                if(data != null) setAddKeyResult(CarKeys.BLUETOOTH)
            }
            // Addresses of existing BLE keys are passed as an array. A non-null new key is cached,
            // then reported.
            CarKeys.BLE -> Navigator.jumpToAddBleBluetoothKeyPage(activity, targetCar.imeiOrEmpty, getCurrentBleKeyAddressArray().toTypedArray()) { _, data ->
                data?.myKeys?.lastOrNull()?.let {
                    lastKeysData.add(it)
                    setAddKeyResult(CarKeys.BLE, it)
                }
            }
            CarKeys.NFC -> {
                // The last known status must say the power is on. A missing status also shows the
                // alert and stops here.
                if(Topic.Status.lastData?.isPowerOn != true) {
                    ToastUtil.showAlertToast(getString(R.string.please_set_up_power_on_first))
                    return
                }
                StyleHelper.showConfirmDialogOnSure(activity, getString(R.string.nfc_pair), "", btnPositiveText = getString(R.string.start_pairing)) {
                    ProxyFactory.createProxy { control(CarControlCommand.NFC_PAIR) }.offLineEnable().progress(AppModule.requireStackTopActivity())
                            .onSuccess { setAddKeyResult(CarKeys.NFC) }.request()
                }
            }
            // The entered password is passed to the subclass with the car's IMEI, or imeiOrEmpty
            // when the IMEI is absent.
            CarKeys.PASSWORD -> StyleHelper.showAddPswKeyDialog(activity, targetCar.imeiOrEmpty) { onAddPasswordKey(targetCar.imeiOrEmpty, it.password.orEmpty()) }
        }
    }

    override fun unbindCar(smsCode: String): Observable<List<EBikeCar>> {
        return Observable.error { IllegalStateException("The car id=${targetCar.id} can not be unbind!") }
    }

    override fun getCarSoundConfig(): Observable<List<DeviceSounds>> {
        return Observable.error { createApiException(R.string.car_has_offline_with_gatt_again_later) }
    }

    override fun setCharacterSound(type: Byte, sounds: CharacterSound): Observable<Int> {
        return Observable.error { createApiException(R.string.car_has_offline_with_gatt_again_later) }
    }

    /**
     * Light settings are sent with the target car's id. The read below takes no car id.
     */
    override fun setCarLight(config: CarLightConfig): Observable<String> = API.LOGIC.setCarLight(targetCar.id, config)

    override fun getCarLightConfig(): Observable<CarLightConfig> = API.LOGIC.getCarLightConfig()

    companion object {
        private const val TAG = "AbsControllerChannel"
    }
}
