/*
 * Coordinates control of the user's default vehicle over two channels: a Bluetooth GATT channel
 * and a network channel. It listens for user and default-car changes, destroys the old channels
 * and builds new ones for each new car. Control, settings, key, sound, light and OTA requests go
 * to whichever channel the car's function configuration allows; when none is usable, the caller
 * gets an error Observable. Status, location, check and alarm messages arrive through the
 * CarMessageHandler callbacks and fan out to observer lists tied to a lifecycle. init must run
 * first so the user observer is registered, and fix replays a user if that observer never fired.
 */
package com.obrinor.eride.core.carmanager

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.kelin.apiexception.ApiException
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.OptimizedController
import com.obrinor.eride.core.carmanager.channels.AbsControllerChannel
import com.obrinor.eride.core.carmanager.channels.ControllerChannel
import com.obrinor.eride.core.carmanager.channels.NetControllerChannel
import com.obrinor.eride.core.carmanager.channels.gatt.GattFactories
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattControllerChannel
import com.obrinor.eride.core.carmanager.executors.JobSchedulers
import com.obrinor.eride.core.carmanager.ota.GattOtaManager
import com.obrinor.eride.core.carmanager.ota.OtaManager
import com.obrinor.eride.core.lifecycle.CommonLifecycleObserver
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.socket.Topic
import com.obrinor.eride.core.socket.WsApi
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.argument.UnbindCarReq
import com.obrinor.eride.domain.croe.ExperienceManager
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarLightConfig
import com.obrinor.eride.domain.model.CarSharedEventDto
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.domain.model.ChannelType
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.CharacterSoundSettings
import com.obrinor.eride.domain.model.DevicePairingInfo
import com.obrinor.eride.domain.model.DeviceSounds
import com.obrinor.eride.domain.model.DeviceVersion
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.FirmwareVersion
import com.obrinor.eride.domain.model.FunctionConfig
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.OtaProgressState
import com.obrinor.eride.domain.model.OtaState
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.domain.model.isBleChannelEnable
import com.obrinor.eride.domain.model.isNetChannelEnable
import com.obrinor.eride.domain.typemodel.ControlCommand
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.event.RefreshPAIStateEvent
import com.obrinor.eride.model.GPSResultDto
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.getString
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * The private constructor means the only way to get a CarManager is the lazily created instance in
 * the companion.
 */
class CarManager private constructor() : CarController, OtaManager, CarMessageHandler {

    companion object {

        /**
         * The singleton is built on first access, which may be before init has run. Until a user
         * arrives, both channels stay null.
         */
        @get:JvmName("lazyInstance")
        val instance by lazy { CarManager() }

        fun getInstance() = instance

        /**
         * Must be called during startup; nothing reacts to users or cars until the private init
         * registers the user observer.
         */
        fun init() = instance.init()

        private const val TAG = "CarManager"
    }

    /**
     * Set on the first non-null user and cleared when the user becomes null. It makes sure the
     * default car is loaded once per login.
     */
    private var hasInitial = false

    /** Set once the default-car observer and the shared-event subscription are registered. */
    private var hasSubscribed = false

    private var gattChannel: NormativeGattControllerChannel? = null
    private var netChannel: NetControllerChannel? = null
    /**
     * GATT wins when both channels exist. onDefCarChanged uses a null result to force a rebuild
     * even when the car id has not changed.
     */
    private fun getChannel(): ControllerChannel? = gattChannel ?: netChannel

    /** 版本检查得到的固件信息，获取 [GattOtaManager] 时交给它 */
    private var firmwarePackageInfo: FirmwareVersion? = null

    /**
     * Fetches version info and, as a side effect, caches a FirmwareVersion only when firmwareInfo,
     * currentVersion and targetVersion are all present. Otherwise the cache is reset to null.
     * Example: currentVersion "1.0" with a blank targetVersion leaves firmwarePackageInfo null.
     */
    fun getDeviceVersion(): Observable<SmartVersionInfo> =
        API.LOGIC.getCarSmartVersionInfo(getCurrentImeiOrEmpty()).doOnNext {
            val targetVersion = if (it.firmwareInfo != null
                && !it.currentVersion.isNullOrBlank() && !it.targetVersion.isNullOrBlank()
            ) it.targetVersion else null

            // The non-null assertions hold because targetVersion is non-null only when the check
            // above passed.
            firmwarePackageInfo = targetVersion?.let { version ->
                FirmwareVersion(it.currentVersion!!, version, it.firmwareInfo!!)
            }
        }

    /**
     * The real default car. In experience mode it is kept but hidden behind the experience car
     * returned by getCurrentCar.
     */
    private var defaultCar: EBike? = null

    val isConnected: Boolean
        get() = isGattConnected || isNetConnected

    val isGattConnected get() = gattChannel?.isConnected ?: false

    val isNetConnected get() = netChannel?.isConnected ?: false

    /**
     * In experience mode this returns the demo default car from ExperienceManager, so every
     * routing decision below follows the demo car rather than defaultCar.
     */
    fun getCurrentCar(): EBike? {
        return if (ExperienceManager.isExperiencing)
            ExperienceManager.get()?.defaultCar
        else defaultCar
    }

    /** The car the pages show, as [getCurrentCar] gives it. */
    @get:JvmName("currentCarOrDemo")
    val currentCar: EBike? get() = getCurrentCar()

    /**
     * An empty string stands for "no current car", so callers need no null check.
     */
    fun getCurrentImeiOrEmpty(): String {
        return getCurrentCar()?.imei ?: ""
    }

    private fun init() {

        Logger.system(TAG)?.d("准备初始化……")
        JobSchedulers.init()

        // Subscribing to user changes is deferred until the watchStackTopActivity callback runs.
        AppModule.watchStackTopActivity {
            UserManager.getInstance().observeUserChanged(null, ::onUserChanged)
            true
        }
    }

    /**
     * A no-op once initialised. Otherwise it runs onUserChanged directly with the given user,
     * covering the case where the user observer has not delivered yet.
     */
    fun fix(user: UserProfile) {
        if (!hasInitial) {
            Logger.system(TAG)?.w("补偿措施生效")
            onUserChanged(user)
        }
    }

    /**
     * Rebuilds only the GATT channel, and only when it is missing or destroyed. A live channel is
     * left as it is, and the network channel is never touched.
     */
    fun tryRecheckPermission() {
        if (!ExperienceManager.isExperiencing) {
            getCurrentCar()?.let { car ->
                if (car.isSupportBLEControl) {

                    if (gattChannel?.isDestroyed == false) return

                    gattChannel = generateGattChannel(car)
                }
            }
        }
    }

    /**
     * Picks exactly one channel with no fallback. A car that supports network control always uses
     * netChannel, so if that channel is null or unavailable the result is null even when GATT
     * would work. getAvailable receives the optional code.
     */
    private fun getSolelyChannelByCar(
        car: ICar?,
        code: Int? = null
    ): AbsControllerChannel? {

        // A null car yields null, which callers turn into an offline or failure error.
        if (car == null) return null

        return if (car.isSupportNetControl) netChannel?.getAvailable(code)
        else if (car.isSupportBLEControl) gattChannel?.getAvailable(code) else null
    }

    /**
     * In experience mode a fixed experience-mode message replaces the given string resource.
     */
    private fun showChannelNotAvailableTip(@StringRes tip: Int) {
        ToastUtil.showErrorToast(
            if (ExperienceManager.isExperiencing) "当前为体验模式，无法操作~" else getString(tip)
        )
    }

    /**
     * Connect-state listeners, each removed when its owner is destroyed. They receive null
     * whenever the channels are destroyed.
     */
    private val connectStateChangedObserver by lazy {
        ArrayList<CommonLifecycleObserver<(Array<ChannelType>?) -> Unit>>()
    }

    /**
     * Only the first non-null user after a reset does real work. It builds channels for the user's
     * default car, then subscribes to default-car changes and shared-car events; later users are
     * only logged. A null user means logout: the flag resets, channels are destroyed and the car
     * is forgotten, so the next login starts over.
     */
    private fun onUserChanged(user: UserProfile?) {
        if (user != null) {

            Logger.system(TAG)?.d("用户信息变更")

            if (!hasInitial) {
                Logger.system(TAG)?.d("初始化……")

                hasInitial = true

                // Called directly before observing, so channels exist for the current default car
                // without waiting for a change event.
                onDefCarChanged(user.defaultCar())
                if (!hasSubscribed) {
                    hasSubscribed = true
                    UserManager.getInstance().observeDefCarChanged(null, ::onDefCarChanged)

                    WsApi.getInstance().observeCarSharedEvent {
                        Logger.system(TAG)?.d("车辆分享事件：${it.carId}|${it.eventType}")
                        // Every shared-car event reloads the car list with automatic failure toasts
                        // disabled. The event itself is passed to request so its carId is available in
                        // onSuccess.
                        ProxyFactory.createIdProxy<CarSharedEventDto, List<EBikeCar>> { API.LOGIC.loadMyCars() }
                            .failedAutoTipDisable().onSuccess { id: CarSharedEventDto, _: List<EBikeCar> ->
                            // 没有当前车辆或事件属于当前车辆时刷新状态
                            if (getCurrentCar() == null || id.carId == getCurrentCar()?.id)
                                // Posts a refresh event only when the event concerns the current car,
                                // or when there is no current car.
                                EventBus.getDefault()
                                    .post(RefreshPAIStateEvent())
                        }.request(it)
                    }
                }
            }
        } else {

            // From here channels and car state are cleared so a later login reinitialises
            // everything.
            Logger.system(TAG)?.d("用户信息丢失")

            hasInitial = false

            destroyChannels()
            defaultCar = null
        }
    }

    /**
     * Captures the previously current car before overwriting defaultCar. Channels are rebuilt, and
     * observers notified, only when no channel exists or the car id changed. Example: a new object
     * with the same id and a live channel just replaces defaultCar silently.
     */
    private fun onDefCarChanged(defCar: EBike?) {

        Logger.system(TAG)?.d("默认车辆变更了：${defCar?.id}|${getCurrentCar()?.id}")

        val current = getCurrentCar()

        defaultCar = defCar

        if (getChannel() == null || (current?.id != defCar?.id)) {

            // Power and freeze flags start false on the new car until a status message updates
            // them in onCarStatusMessage.
            defCar?.isPowerOn = false
            defCar?.isFreezed = false

            // Destroying first makes connect-state listeners receive null before the new channels
            // report their own state.
            destroyChannels()
            generateChannels(defCar)
            defCarChangedObserver.forEach { observer ->
                observer.callback?.invoke(defCar)
            }
        }
    }

    /**
     * Default-car listeners, each removed when its owner is destroyed.
     */
    private val defCarChangedObserver = ArrayList<CommonLifecycleObserver<(EBike?) -> Unit>>()

    /**
     * Owners that are already destroyed are ignored. Otherwise the current car, if any, is
     * delivered at once, and the listener is registered and removed on ON_DESTROY.
     */
    fun observeDefCarChanged(owner: LifecycleOwner, observer: (EBike?) -> Unit) {
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            getCurrentCar()?.let { observer.invoke(it) }
            defCarChangedObserver.add(
                CommonLifecycleObserver(observer) { event, sourceObserver ->
                    if (event == Lifecycle.Event.ON_DESTROY)
                        defCarChangedObserver.remove(sourceObserver)
                }.also { owner.lifecycle.addObserver(it) })

        }
    }

    /**
     * The last channel set sent to listeners. Null means the channels were destroyed or no change
     * has been reported yet.
     */
    private var currentConnectedChannels: Array<ChannelType>? = null

    /**
     * 添加连接状态监听
     * @param owner 生命周期所有者
     * @param listener 状态监听器
     */
    fun addConnectStateChangedListener(
        owner: LifecycleOwner,
        listener: (Array<ChannelType>?) -> Unit
    ) {
        // A new listener gets the last known set immediately. Unlike observeDefCarChanged, the
        // owner's state is not checked before registering.
        currentConnectedChannels?.let { listener(it) }
        connectStateChangedObserver.add(
            CommonLifecycleObserver(listener) { event, sourceObserver ->
                if (event == Lifecycle.Event.ON_DESTROY)
                    connectStateChangedObserver.remove(sourceObserver)
            }.also { owner.lifecycle.addObserver(it) })
    }

    /**
     * 根据功能配置选择可用通道：蓝牙优先，网络通道作为备用
     */
    private fun getOptimizedController(funCode: Int, functionConfig: FunctionConfig? = getCurrentCar()?.getFunctionConfig(funCode)): CarController? {
        // By default the config comes from the current car for funCode. A missing config,
        // including when there is no car, gives no controller.
        if (functionConfig == null) return null
        val isBle = functionConfig.isBleChannelEnable()
        val isNet = functionConfig.isNetChannelEnable()
        // A candidate channel survives only if the config enables that channel type and
        // getAvailable returns it.
        val availableGft = gattChannel?.getAvailable(funCode)?.takeIf { isBle }
        val availableNet = netChannel?.getAvailable()?.takeIf { isNet }
        // Example: BLE and net both enabled with GATT available gives GATT as primary and net as
        // backup. With GATT unavailable, net becomes primary and there is no backup. With only net
        // enabled, net is primary.
        val availableChannel: AbsControllerChannel? = when {
            isBle -> availableGft ?: availableNet
            isNet -> availableNet
            else -> null
        }
        // 主通道已是网络通道时不再需要备用通道
        val backupChannel = availableNet?.takeIf { availableChannel != null && availableChannel != it && isNet }
        // OptimizedController wraps the primary channel and the optional backup. With no primary
        // there is no controller.
        return availableChannel?.let {
            OptimizedController(availableChannel, backupChannel)
        }
    }

    /**
     * With no usable controller this emits ApiException code -1. The message depends on whether
     * experience mode is active.
     */
    override fun control(command: ControlCommand): Observable<String> {
        return getOptimizedController(command.code)?.control(command)
            ?: Observable.error {
                ApiException(
                    -1, if (ExperienceManager.isExperiencing) "当前为体验模式，无法操作~" else getString(R.string.instruction_has_send_failed)
                )
            }
    }

    /**
     * External devices are only reachable over GATT.
     */
    override fun getExternalDevice(): Observable<String> =
        gattChannel?.getExternalDevice()
            ?: Observable.error { createApiException(R.string.car_has_offline_with_gatt_again_later) }

    /**
     * Experience settings take priority. Unlike getOptimizedController, network is preferred over
     * GATT here. Settings fetched over either channel are pushed into the GATT channel through
     * asyncCarSettings.
     */
    override fun getCarSettings(type: FunGroupType): Observable<List<SettingsItem>> {

        ExperienceManager.get()?.getCarSettings(type)?.let { return it }

        val channel = netChannel?.getAvailable() ?: gattChannel?.getAvailable()

        return (channel?.getCarSettings(type)?.doOnNext {
            gattChannel?.asyncCarSettings(it)
        }) ?: Observable.error {
            ApiException(
                -1, getString(R.string.car_has_offline_try_again_later)
            )
        }
    }

    /**
     * Routed by the car's config of the setting's function code.
     */
    override fun setting(request: ModifyCarSettingsReq): Observable<List<SettingsItem>> {
        return getOptimizedController(request.settings.funCode)?.setting(request)
            ?: Observable.error { createApiException(R.string.instruction_has_send_failed) }
    }

    /**
     * Does nothing but log when the fragment is detached, has no activity, or its view lifecycle
     * is destroyed. The view lifecycle owner is what the channel receives.
     */
    fun addKeys(fragment: Fragment, type: CarKeys, onSuccess: ((MyKeyItem?) -> Unit)? = null) {
        val activity = if (fragment.isDetached) null else fragment.activity
        if (activity != null) {
            if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {

                // showChannelNotAvailableTip returns Unit, so these early returns both show a
                // toast and exit.
                val car = getCurrentCar() ?: return showChannelNotAvailableTip(R.string.operation_failed)
                val channel = getSolelyChannelByCar(car) ?: return showChannelNotAvailableTip(R.string.car_has_offline_try_again_later)
                // 功能已过期时拦截
                val funConfig = car.getFunctionConfig(type as CarFunctions) ?: return
                // A config with no available channels means the function has expired.
                // CarFunctionHelper handles the unavailable channels and the key flow is not
                // started.
                if (funConfig.availableChannels.isEmpty()) {
                    CarFunctionHelper.handleExpiresByCategory(funConfig.unavailableChannels, car)
                    return
                }

                channel.onAddKey(activity, fragment.viewLifecycleOwner, type, onSuccess)
            } else Logger.system(TAG)
                ?.e("The lifecycle is destroyed, with fragment ${fragment::class.java.simpleName}.")
        } else Logger.system(TAG)
            ?.e("The activity is null, with fragment ${fragment.javaClass.simpleName}.")
    }

    /**
     * Key operations use getSolelyChannelByCar, so they never fall back between network and GATT.
     * Delete, clear and pairing also pass the key type code to getAvailable.
     */
    override fun getMyKeys(): Observable<List<MyKeyItem>> {
        return getSolelyChannelByCar(getCurrentCar())?.getMyKeys()
            ?: Observable.error { ApiException(-1, getString(R.string.car_has_offline_try_again_later)) }
    }

    override fun deleteKeys(key: MyKeyItem): Observable<String> {
        return getSolelyChannelByCar(getCurrentCar(), key.keyType.code)?.deleteKeys(key)
            ?: Observable.error { ApiException(-1, getString(R.string.car_has_offline_try_again_later)) }
    }

    override fun clearKeys(type: CarKeys): Observable<String> {
        return getSolelyChannelByCar(getCurrentCar(), type.code)?.clearKeys(type)
            ?: Observable.error { ApiException(-1, getString(R.string.car_has_offline_try_again_later)) }
    }

    override fun startBluetoothPairing(): Observable<DevicePairingInfo> {
        return getSolelyChannelByCar(getCurrentCar(), CarKeys.BLUETOOTH.code)?.startBluetoothPairing()
            ?: Observable.error { ApiException(-1, getString(R.string.operation_failed)) }
    }

    override fun addBLEKey(id: AddBLEKeysReq): Observable<MyKeyItem> {
        return getSolelyChannelByCar(getCurrentCar(), CarKeys.BLE.code)?.addBLEKey(id)
            ?: Observable.error { ApiException(-1, getString(R.string.operation_failed)) }
    }

    /**
     * Fails early without network or in experience mode. Smart cars without network control unbind
     * through a connected GATT channel; all others unbind through the server API.
     */
    override fun unbindCar(smsCode: String): Observable<List<EBikeCar>> {

        if (!DeviceUtil.isNetworkConnected() || ExperienceManager.isExperiencing)
            return Observable.error { createApiException(R.string.network_not_available) }

        return (getCurrentCar()?.let {

            // A GATT channel that exists but is disconnected is treated as offline.
            if (it.isSmartCar && !it.isSupportNetControl) gattChannel?.takeIf { channel -> channel.isConnected }
                ?.unbindCar(smsCode) ?: Observable.error { createApiException(R.string.car_has_offline_with_gatt_again_later) }
            else API.LOGIC.unbindCar(UnbindCarReq(it.id, smsCode))
        }) ?: Observable.error { createApiException(R.string.operation_failed) }
    }

    /**
     * Sound config and character sounds are GATT-only. When gattChannel is null, the caller gets
     * an offline error.
     */
    override fun getCarSoundConfig(): Observable<List<DeviceSounds>> =
        gattChannel?.getCarSoundConfig() ?: Observable.error { createApiException(R.string.car_has_offline_with_gatt_again_later) }

    override fun setCharacterSound(type: Byte, sounds: CharacterSound): Observable<Int> =
        gattChannel?.setCharacterSound(type, sounds) ?: Observable.error { createApiException(R.string.car_has_offline_with_gatt_again_later) }

    /**
     * Light set and get are both routed by the PositionLight function config.
     */
    override fun setCarLight(config: CarLightConfig): Observable<String> {
        return getOptimizedController(CarFunction.PositionLight.code)?.setCarLight(config)
            ?: Observable.error { createApiException(R.string.instruction_has_send_failed) }
    }

    override fun getCarLightConfig(): Observable<CarLightConfig> {
        return getOptimizedController(CarFunction.PositionLight.code)?.getCarLightConfig()
            ?: Observable.error { createApiException(R.string.instruction_has_send_failed) }
    }

    /**
     * Status listeners, keyed by callback. They are removed when their owner is destroyed.
     */
    private val statusMessageObservers = ArrayList<(CarStatusDto) -> Unit>()

    /**
     * Replays the cached Topic.Status data before registering. Removal on ON_DESTROY uses the
     * callback held by the lifecycle observer.
     */
    fun observeStatus(owner: LifecycleOwner, onMessage: (CarStatusDto) -> Unit) {
        Topic.Status.lastData?.let(onMessage::invoke)
        statusMessageObservers.add(onMessage)
        owner.lifecycle.addObserver(
            CommonLifecycleObserver(onMessage) { event, observer ->
                if (event == Lifecycle.Event.ON_DESTROY)
                    observer.callback?.let(statusMessageObservers::remove)
            }
        )
    }

    /**
     * Merges the new status into the cached one. Negative gps, gsm and remote-lock values keep the
     * old values, and every other field comes from the new message. Example: cached gpsSignal 4
     * and incoming -1 give 4. The first message is stored as it is.
     */
    override fun onCarStatusMessage(status: CarStatusDto) {
        val current = Topic.Status.run { lastData = lastData?.let { old ->
            status.copy(
                gpsSignal = status.gpsSignal.takeIf { it >= 0 } ?: old.gpsSignal, gsmSignalStrength = status.gsmSignalStrength.takeIf { it >= 0 } ?: old.gsmSignalStrength,
                remoteLockState = status.remoteLockState?.takeIf { it >= 0 } ?: old.remoteLockState
            )
        } ?: status; lastData!! }

        // The current car's freeze and power flags follow the merged status, not the raw message.
        getCurrentCar()?.let {
            it.isFreezed = current.isFreezed
            it.isPowerOn = current.isPowerOn
        }

        // The cache and car flags are already updated at this point, even when no one is
        // listening.
        if (statusMessageObservers.isEmpty()) {
            Logger.system(TAG)?.w("收到车辆状态，回调失败：$status")
            return
        }

        statusMessageObservers.forEach { it.invoke(current) }
    }

    /**
     * Location listeners, removed when their owner is destroyed.
     */
    private val locationMessageObservers = ArrayList<(GPSResultDto) -> Unit>()

    fun observeLocation(owner: LifecycleOwner, onMessage: (GPSResultDto) -> Unit) {
        Topic.Location.lastData?.let(onMessage::invoke)
        locationMessageObservers.add(onMessage)
        owner.lifecycle.addObserver(
            CommonLifecycleObserver(onMessage) { event, observer ->
                if (event == Lifecycle.Event.ON_DESTROY)
                    observer.callback?.let(locationMessageObservers::remove)
            }
        )
    }

    /**
     * Locations are forwarded unchanged, with no merging, to every registered listener.
     */
    override fun onLocationMessage(location: GPSResultDto) {

        if (locationMessageObservers.isEmpty()) {
            Logger.system(TAG)?.w("收到车辆位置，回调失败：$location")
            return
        }

        locationMessageObservers.forEach { it.invoke(location) }
    }

    /**
     * Check-result listeners, replayed from Topic.Checked on registration.
     */
    private val checkedDataObservers = ArrayList<(CarCheckedDataDto) -> Unit>()

    fun observeCheckedData(owner: LifecycleOwner, onMessage: (CarCheckedDataDto) -> Unit) {
        Topic.Checked.lastData?.let(onMessage::invoke)
        checkedDataObservers.add(onMessage)
        owner.lifecycle.addObserver(
            CommonLifecycleObserver(onMessage) { event, observer ->
                if (event == Lifecycle.Event.ON_DESTROY)
                    observer.callback?.let(checkedDataObservers::remove)
            }
        )
    }

    /**
     * Check results pass through unchanged, and the method only logs when there are no listeners.
     */
    override fun onCheckedDataMessage(data: CarCheckedDataDto) {
        if (checkedDataObservers.isEmpty()) {
            Logger.system(TAG)?.w("收到车辆检测结果，回调失败：$data")
            return
        }

        checkedDataObservers.forEach { it.invoke(data) }
    }

    /**
     * Alarm listeners, replayed from Topic.CautionSystem on registration.
     */
    private val cautionSystemObservers = ArrayList<(CautionSystemDto) -> Unit>()

    fun observeCautionSystemData(owner: LifecycleOwner, onMessage: (CautionSystemDto) -> Unit) {
        Topic.CautionSystem.lastData?.let(onMessage::invoke)
        cautionSystemObservers.add(onMessage)
        owner.lifecycle.addObserver(
            CommonLifecycleObserver(onMessage) { event, observer ->
                if (event == Lifecycle.Event.ON_DESTROY)
                    observer.callback?.let(cautionSystemObservers::remove)
            }
        )
    }

    /**
     * Alarm data passes through unchanged and is only logged when there are no listeners.
     */
    override fun onCautionSystemDataMessage(data: CautionSystemDto) {
        if (cautionSystemObservers.isEmpty()) {
            Logger.system(TAG)?.w("收到车辆报警信息，回调失败：$data")
            return
        }

        cautionSystemObservers.forEach { it.invoke(data) }
    }

    /**
     * Loads sound settings from the server by car id and also feeds them into the GATT channel.
     * With no car, the error uses the network-unavailable message.
     */
    fun getCarSoundSettings(): Observable<CharacterSoundSettings> {
        return getCurrentCar()?.let { API.LOGIC.getCarSoundSettings(it.id) }
            ?.doOnNext { it.settings?.let { settings -> gattChannel?.addCarSettings(settings) } }
            ?: Observable.error { createApiException(R.string.network_not_available) }
    }

    /**
     * Uses the network OTA manager for cars with network control, otherwise the GATT one. Cached
     * firmware info is handed to a GattOtaManager once and then cleared. A later call does not
     * overwrite it until getDeviceVersion caches new info.
     */
    private fun getOtaManager(): OtaManager? {
        return getCurrentCar()?.let {
            val otaManager = if (it.isSupportNetControl) netChannel?.getOtaManager() else gattChannel?.getOtaManager()
            if (otaManager is GattOtaManager) {
                firmwarePackageInfo?.let { info ->
                    otaManager.setFirmwareVersion(info)
                    firmwarePackageInfo = null
                }
            }
            otaManager
        }
    }

    /**
     * Every OTA call fails with an operation-failed error when there is no manager for the current
     * car.
     */
    override fun checkUpgradeResult(): Observable<OtaProgressState> = getOtaManager()?.checkUpgradeResult()
        ?: Observable.error { createApiException(R.string.operation_failed) }

    override fun requestUpgrade(scheduledUpgradeTime: Long): Observable<Boolean> = getOtaManager()?.requestUpgrade(scheduledUpgradeTime)
        ?: Observable.error { createApiException(R.string.operation_failed) }

    override fun cancelRequest(): Observable<Boolean> = getOtaManager()?.cancelRequest()
        ?: Observable.error { createApiException(R.string.operation_failed) }

    /**
     * Returns false when no OTA manager exists, so the listener was not registered.
     */
    override fun registerOtaProgressListener(owner: LifecycleOwner, onProgress: (Double) -> Unit): Boolean
        = getOtaManager()?.registerOtaProgressListener(owner, onProgress) ?: false

    override fun registerOtaStateChangedListener(
        owner: LifecycleOwner,
        onStateChanged: (OtaProgressState) -> Unit
    ) {
        // With no manager, the listener immediately receives a Nothing state instead of being
        // registered.
        getOtaManager()?.registerOtaStateChangedListener(owner, onStateChanged)
            ?: onStateChanged.invoke(OtaProgressState(OtaState.Nothing))
    }

    /**
     * Listeners are told null before the channels are destroyed, so the UI sees "disconnected"
     * ahead of teardown.
     */
    private fun destroyChannels() {
        currentConnectedChannels = null
        connectStateChangedObserver.forEach { it.callback?.invoke(null) }
        netChannel?.destroy()
        netChannel = null
        gattChannel?.destroy()
        gattChannel = null
    }

    /**
     * No channels are built for a null car or in experience mode. GATT is created first so the
     * network listener can read its state.
     */
    private fun generateChannels(defCar: EBike?) {

        Logger.system(TAG)?.i("创建通道With Car:${defCar?.availableSN}")

        if (defCar == null || ExperienceManager.isExperiencing) return

        if (defCar.isSupportBLEControl) gattChannel = generateGattChannel(defCar)

        // The network listener reports its own state plus the current GATT state, with Net listed
        // first.
        if (defCar.isSupportNetControl) netChannel = NetControllerChannel(defCar, this)
            .also { channel -> channel.setConnectStateChangedListener { onConnectedChannelChanged(listOfNotNull(if (it) ChannelType.Net else null, if (gattChannel?.isConnected == true) ChannelType.Ble else null)) } }
    }

    /**
     * GattFactories picks the concrete channel for the car. The listener reports its own state
     * plus the current network state, with Ble listed first.
     */
    private fun generateGattChannel(car: EBike): NormativeGattControllerChannel = GattFactories.createChannel(car, this)
        .also { channel ->
            channel.setConnectStateChangedListener { isGattConnected ->
                onConnectedChannelChanged(
                    listOfNotNull(if (isGattConnected) ChannelType.Ble else null, if (netChannel?.isConnected == true) ChannelType.Net else null)
                )
            }
        }

    /**
     * Listeners are notified only when the new set differs from the last one; the array is
     * recorded after notifying. Example: the first report after destroyChannels always notifies,
     * because currentConnectedChannels is null.
     */
    private fun onConnectedChannelChanged(connectStatus: List<ChannelType>) {
        // 已连接通道有变化时才通知监听者
        if (!(currentConnectedChannels?.size == connectStatus.size
                && currentConnectedChannels?.all { channel -> channel in connectStatus } == true)
        ) {
            val array = connectStatus.toTypedArray()
            connectStateChangedObserver.forEach { it.callback?.invoke(array) }
            currentConnectedChannels = array
        }
    }

}
