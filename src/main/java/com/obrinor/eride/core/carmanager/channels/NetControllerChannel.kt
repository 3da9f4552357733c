/*
 * Controls one car over the network. Commands, settings, key management and pairing go through
 * `API.LOGIC` observables, while status, location, checked data and caution data arrive on the
 * `WsApi` websocket and are passed to the `CarMessageHandler`. Building the channel registers
 * those callbacks and switches the websocket to the car's imei, and `destroy` switches it back to
 * null. Key calls keep the inherited `lastKeysData` cache in step with the server.
 */
package com.obrinor.eride.core.carmanager.channels

import com.kelin.apiexception.ApiException
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarMessageHandler
import com.obrinor.eride.core.carmanager.ota.NetOtaManager
import com.obrinor.eride.core.carmanager.ota.OtaManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.socket.WsApi
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.DevicePairingInfo
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.typemodel.CarOperationAction
import com.obrinor.eride.domain.typemodel.ControlCommand
import com.obrinor.eride.util.getString

import io.reactivex.Observable

class NetControllerChannel(car: EBike, messageHandler: CarMessageHandler) :
    AbsControllerChannel(messageHandler, car) {

    private val websocket: WsApi by lazy { WsApi.getInstance() }
    private var otaManager: NetOtaManager? = null
    private var connectStateListener: ((Boolean) -> Unit)? = null

    /**
     * The handler callbacks are registered first, then the websocket is pointed at this car's
     * imei. `clearCarEventObserve` undoes the switch.
     */
    init {
        Logger.system("CarManagerChannel")?.d("网络通道被创建")
        WsApi.getInstance().run {
            observeStatus(messageHandler::onCarStatusMessage)
            observeLocation(messageHandler::onLocationMessage)
            observeCheckedData(messageHandler::onCheckedDataMessage)
            observeCautionSystemData(messageHandler::onCautionSystemDataMessage)
        }
        websocket.switchCar(targetCar.imei)
    }

    /**
     * The manager is created on first use and reused until `destroy` clears it, so a later call
     * builds a fresh one.
     */
    override fun getOtaManager(): OtaManager {
        if (otaManager == null) {
            otaManager = NetOtaManager(targetCar.imeiOrEmpty)
        }
        return otaManager!!
    }

    /**
     * The code is ignored and this channel is always returned, so there is no fallback channel.
     */
    override fun getAvailable(code: Int?): AbsControllerChannel {
        return this
    }

    override fun control(command: ControlCommand): Observable<String> {
        return API.LOGIC.sendMessageToCar(targetCar.imeiOrEmpty, CarOperationAction.values().first { it.action == command.command })
    }

    override fun setting(request: ModifyCarSettingsReq): Observable<List<SettingsItem>> {
        return API.LOGIC.modifyCarSettings(request).map { it.settings }
    }

    override fun getMyKeys(): Observable<List<MyKeyItem>> {
        return API.LOGIC.getMyKeys(targetCar.imeiOrEmpty)
            .map { it.myKeys.toMutableList() }.map { keys ->
                lastKeysData = keys
                keys
            }
    }

    override fun deleteKeys(key: MyKeyItem): Observable<String> {
        // BLE and Bluetooth keys are deleted by key id, and the password key by the car's imei.
        // Any other key type fails with an `ApiException` of code -1 and makes no request. Since
        // the cache is updated in `doOnNext`, it changes only after a success emission.
        return when (key.keyType) {
            CarKeys.BLE, CarKeys.BLUETOOTH -> API.LOGIC.deleteKey(key.id.toNoNull())
            CarKeys.PASSWORD -> API.LOGIC.deleteCarUnlockPsw(targetCar.imeiOrEmpty).map { getString(R.string.delete_psw_key_success) }
            else -> Observable.error { ApiException(-1, getString(R.string.operation_failed)) }
        }.doOnNext { lastKeysData.remove(key) }
    }

    override fun clearKeys(type: CarKeys): Observable<String> {
        // After the server confirms, every cached key of that type is removed.
        return API.LOGIC.clearKeys(targetCar.imeiOrEmpty, type)
            .doOnNext { lastKeysData.removeAll { it.keyType == type } }
    }

    override fun startBluetoothPairing(): Observable<DevicePairingInfo> {
        return API.LOGIC.deviceReadyPairing(targetCar.imeiOrEmpty)
    }

    override fun addBLEKey(id: AddBLEKeysReq): Observable<MyKeyItem> {
        return API.LOGIC.addBluetoothKey(id).map { data -> data.myKeys.first { it.realAddress == id.realAddress } }
    }

    /**
     * This uses the passed imei, not `targetCar`. It shows progress on the top activity and
     * reports the created key through `setAddKeyResult` instead of returning it.
     */
    override fun onAddPasswordKey(imei: String, psw: String) {
        ProxyFactory
            .createIdProxy<Pair<String, String>, MyKeyItem> {
                API.LOGIC.setCarUnlockPsw(it.first, it.second)
            }
            .progress(AppModule.requireStackTopActivity())
            .onSuccess { _, _, data ->
                setAddKeyResult(CarKeys.PASSWORD, data)
            }
            .request(Pair(imei, psw))
    }

    /**
     * The listener first receives the current connection state. It is then stored so that
     * `removeConnectStateChangedListener` can unregister the same reference.
     */
    override fun setConnectStateChangedListener(listener: (Boolean) -> Unit) {
        listener(websocket.isRealConnected)
        connectStateListener = listener
        websocket.addConnectStateChangedListener(null, listener)
    }

    override fun removeConnectStateChangedListener() {
        connectStateListener?.let { websocket.removeConnectStateChangedListener(null, it) }
        connectStateListener = null
    }

    override val isConnected: Boolean
        get() = websocket.isRealConnected

    private fun clearCarEventObserve() {
        websocket.switchCar(null)
    }

    /**
     * The websocket is detached from the car and OTA work is torn down before the base class
     * cleans up.
     */
    override fun destroy() {
        clearCarEventObserve()
        otaManager?.destroy()
        otaManager = null
        super.destroy()
    }
}
