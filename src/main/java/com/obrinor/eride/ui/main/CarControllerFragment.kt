/*
 * Drives the main vehicle control screen: it loads the default car's summary data by car id, turns
 * the car's coordinates into an address, and hands the result to the view delegate. User actions
 * come in through the delegate callback and are checked against the car's function config. They
 * then either become control commands sent through controlProxy or open other pages. A live status
 * stream from CarManager updates the view; lastStatus filters out repeated statuses, and
 * lastTopicCar records which car the stream belongs to. needRefreshCars, carLocation and the
 * expiry-tip flag are state shared by the load path, the resume path and the callbacks.
 */
package com.obrinor.eride.ui.main

import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.google.gson.Gson
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.LoadAction
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.StatusBarMode
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.DateHelper
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.sp.SpUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.LashUpStrategy
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.carmanager.executors.JobScheduler
import com.obrinor.eride.core.carmanager.executors.JobSchedulers
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.socket.Topic
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.croe.ExperienceManager
import com.obrinor.eride.domain.model.CarControllerSimpleData
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarLocation
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.ChannelType
import com.obrinor.eride.domain.model.CustomerService
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.GPSLocation
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.typemodel.ControlCommand
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.event.RefreshPAIStateEvent
import com.obrinor.eride.model.vm.CarOperationActionViewModel
import com.obrinor.eride.modeltype.FeedbackMold
import com.obrinor.eride.ui.common.dialog.CustomServiceDialog
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.StyleHelper

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

class CarControllerFragment :
    CommonFragmentPresenter<CarControllerDelegate, CarControllerDelegate.Callback, Long, CarControllerSimpleData, CarControllerSimpleData>() {

    /**
     * Main-thread job queue created in onViewCreated and bound to the view lifecycle; it carries
     * the lock/unlock timeout message, and it is null until the view exists.
     */
    private var uiJob: JobScheduler? = null
    /**
     * Scoped to the activity, so commands posted to it from other screens of the same activity
     * reach the observer registered in onBindInitProxy.
     */
    private val carOperationViewModel: CarOperationActionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CarOperationActionViewModel::class.java)
    }

    /**
     * Sends a command through CarManager; the operation passed in must also be a ControlCommand or
     * the cast fails. Its success and failure handlers are attached in onBindInitProxy.
     */
    private val controlProxy: IdDataProxy<CarOperation, String> by lazy {
        ProxyFactory.createIdProxy<CarOperation, String> { carOperation -> CarManager.getInstance().control(carOperation as ControlCommand) }
    }

    /**
     * Fetches the manual for the car's id, version and color; the returned string becomes the pdf
     * parameter of the web page opened in onBindInitProxy.
     */
    private val getProductManualProxy: IdDataProxy<EBike, String> by lazy {
        ProxyFactory.createIdProxy<EBike, String> { eBike -> API.LOGIC.getProductManual(eBike.id, eBike.version, eBike.color.orEmpty()) }
    }

    // 记录上一次处理状态的车，用于判断车有没有变更
    private var lastTopicCar: EBike? = null
    // 上一次车的所有状态值
    private var lastStatus: CarStatusDto? = null
    // 是否需要刷新车Controller页接口
    private var needRefreshCars = false
    // 车辆位置
    private var carLocation: GPSLocation? = null
        set(value) {
            // The value is saved under a key suffixed with the default car's id, so each car keeps
            // its own last location. Null or empty values are not saved, which leaves the earlier
            // stored copy for the getter to fall back on.
            getDefCar()?.let {
                if (value != null && !value.isEmpty()) {
                    SpUtil.putString(context, KEY_LAST_CAR_LOCATION + it.id, Gson().toJson(value))
                }
            }
            field = value
        }
        get() {
            // 没有记录时读取上次保存的位置
            return field ?: try {
                // Runs only when the field is null: the location last saved for the current
                // default car is parsed from JSON. A missing car, missing entry or parse failure
                // gives null.
                getDefCar()?.let {
                    Gson().fromJson(SpUtil.getString(context, KEY_LAST_CAR_LOCATION + it.id), CarLocation::class.java)
                }
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Set while an expiry dialog is scheduled or open, so repeated refreshCarFunctions calls don't
     * stack dialogs; it is cleared in the dialog's callback.
     */
    private var expiredTipShowing = false

    fun getDefCar(): EBike? {
        return UserManager.instance.defCarOrNull
    }

    /**
     * The location is stored first so the view and the Location menu can use it. The current
     * default car is then compared with the car the status stream belongs to.
     */
    override fun onInterceptLoadSuccess(requestId: Long, act: ActionParameter, d: CarControllerSimpleData): Boolean {
        carLocation = d.carLocation
        LashUpStrategy.instance.reset(requireActivity())
        checkCurrentCarChanged(getDefCar())
        return super.onInterceptLoadSuccess(requestId, act, d)
    }

    companion object {
        private const val KEY_LAST_CAR_LOCATION = "key_last_car_location"
        /**
         * The what code of the lock/unlock timeout message, scheduled in controlCar and handled in
         * onViewCreated.
         */
        private const val MESSAGE_WHAT_CONTROL_TIME_OUT = 2
    }

    /**
     * needRefreshCars is used up here. A pull-to-refresh sets it, the next load sends true once
     * and clears it, and later loads send false until another refresh.
     */
    protected override fun getApiObservable(requestId: Long): Observable<CarControllerSimpleData> {
        var refreshCars = false
        if (needRefreshCars) {
            refreshCars = true
            needRefreshCars = false
        }
        return API.LOGIC.getCarControllerSimpleData(requestId, refreshCars).map { d: CarControllerSimpleData ->
            if (d.carLocation != null) {
                var location = ""
                try {
                    location = if (d.carLocation!!.isEmpty()) {
                        getString(R.string.no_car_location_info)
                    } else {
                        // The address lookup runs synchronously inside the map step and searches
                        // within 20 meters of the point. An empty location gets the no-location
                        // text, and any exception gets a fixed error text, so the address is
                        // always set whenever carLocation is non-null.
                        val search = GeocodeSearch(context)
                        val query = RegeocodeQuery(
                            LatLonPoint(d.carLocation!!.latitude, d.carLocation!!.longitude),
                            20f,
                            "autonavi"
                        )
                        val result = search.getFromLocation(query)
                        result.formatAddress
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    location = "车辆位置解析错误"
                }
                d.carLocation!!.carLocationAddress = location
            }
            return@map d
        }
    }

    override val setupMode: Int = 19

    /**
     * The default car's id is the request id, so every load is for that car.
     */
    override fun getInitialRequestId(): Long? {
        return UserManager.instance.defCar.id
    }

    override val viewCallback: CarControllerDelegate.Callback by lazy { CarControllerDelegateCallback() }

    /**
     * Receives view events. Most handlers work on the default car and do nothing when there is
     * none.
     */
    private inner class CarControllerDelegateCallback :
        CommonFragmentPresenter<CarControllerDelegate, CarControllerDelegate.Callback, Long, CarControllerSimpleData, CarControllerSimpleData>.CommonDelegateCallbackImpl(),
        CarControllerDelegate.Callback {

        override fun onSwitchCar(sharedElementOption: Bundle?) {
            Navigator.jumpToMyCarsPage(this@CarControllerFragment.requireActivity())
        }

        override fun onCarOperation(carOperation: CarOperation) {
            getDefCar()?.let { eBike ->
                var carOperation = carOperation
                // Lock and Unlock act as one toggle chosen by the power state: with the car
                // powered on either button sends Lock, and with it off either button sends Unlock.
                if (carOperation == CarOperation.Lock || carOperation == CarOperation.Unlock) {
                    // 电动车 开锁/锁车 操作特殊处理
                    carOperation = if (eBike.isPowerOn) CarOperation.Lock else CarOperation.Unlock
                }
                // A function with no available channels goes to the expiry handling with its
                // unavailable channels and sends no command; an operation without a config does
                // nothing.
                eBike.getFunctionConfig(carOperation)?.let { config ->
                    if (config.availableChannels.isNullOrEmpty()) {
                        CarFunctionHelper.handleExpiresByCategory(config.unavailableChannels, eBike)
                    } else {
                        controlCar(carOperation)
                    }
                }
            }
        }

        override fun onCarMenuClick(carMenu: CarMenu) {
            getDefCar()?.also { eBike ->
                if (carMenu == CarMenu.BatteryInfo) {
                    // Battery info needs both the menu function and an available BatteryInfo
                    // channel.
                    if (eBike.hasFunction(CarMenu.BatteryInfo)) {
                        eBike.getFunctionConfig(CarFunction.BatteryInfo)?.let { config ->
                            if (config.availableChannels.isNullOrEmpty()) {
                                CarFunctionHelper.handleExpiresByCategory(config.unavailableChannels, eBike)
                            } else {
                                Navigator.jumpToBatteryInfoHistoryPage(requireContext())
                            }
                        }
                    }
                } else if (carMenu == CarMenu.Location) {
                    // Reads through the getter, so a location saved earlier still opens the map
                    // when the latest load had none.
                    val location = carLocation
                    if (location == null || location.isEmpty()) {
                        ToastUtil.showShortToast(R.string.no_car_location_info)
                    } else {
                        eBike.getFunctionConfig(CarFunction.Location)?.let { config ->
                            if (config.availableChannels.isNullOrEmpty()) {
                                CarFunctionHelper.handleExpiresByCategory(config.unavailableChannels, eBike)
                            } else {
                                Navigator.jumpToCarLocationMapPage(requireActivity(), location)
                            }
                        }
                    }
                } else if (carMenu == CarMenu.NaviProjector) {
                    Navigator.jumpToMapNavigationPage(requireActivity())
                } else if (carMenu == CarMenu.RideRecord) {
                    Navigator.jumpToRideRecord(requireActivity(), eBike)
                } else if (carMenu == CarMenu.CarHealth) {
                    Navigator.jumpToCarHealthPage(requireActivity(), eBike)
                } else if (carMenu == CarMenu.CarSettings) {
                    Navigator.jumpToCarSettingsPage(requireActivity(), eBike.imeiOrEmpty, FunGroupType.CAR_SETTINGS)
                } else {
                    // Menus not matched above are only logged.
                    Logger.system("CarControllerPage")?.w("The menu not handler : $carMenu")
                }
            }
        }

        override fun onCheckCarInfo(shareElementOptions: Bundle?) {
            getDefCar()?.let { eBike ->
                Navigator.jumpToCarInfoPage(requireActivity(), eBike.id, shareElementOptions)
            }

        }

        override fun onGoToCarOptionalPage() {
            Navigator.jumpToCarOptionalShopPage(requireActivity())
        }

        override fun onManageFamilyMembers() {
            getDefCar()?.let { eBike ->
                eBike.getFunctionConfig(CarFunction.FamilyAccount)?.let { config ->
                    if (config.availableChannels.isNullOrEmpty()) {
                        CarFunctionHelper.handleExpiresByCategory(config.unavailableChannels, eBike)
                    } else {
                        Navigator.jumpToCarUserManagerPage(requireActivity())
                    }
                }
            }
        }

        override fun onManageKeys() {
            Navigator.jumpToMyKeysManagerPage(this@CarControllerFragment.requireActivity(), getDefCar()?.imeiOrEmpty.orEmpty())
        }

        override fun createKeys(keys: CarKeys) {
            // Remote control and NFC pairing get a follow-up matching dialog, with 15 passed into
            // the remote message and as the dialog's last argument; other key types pass a null
            // action.
            val action: ((MyKeyItem?) -> Unit)? = if (keys == CarKeys.RemoteControl) {
                {
                    StyleHelper.showKeysMatchingDialog(
                        requireActivity(),
                        getString(R.string.matching_remote_title),
                        getString(R.string.remote_matching_tip_d, 15),
                        15
                    )
                }
            } else if (keys == CarKeys.NFC) {
                {
                    StyleHelper.showKeysMatchingDialog(
                        requireActivity(),
                        getString(R.string.matching_nfc_title),
                        "",
                        15
                    )
                }
            } else null
            CarManager.getInstance().addKeys(this@CarControllerFragment, keys, action)
        }

        override fun jumpToMoreFunctionsPage() {
            Navigator.jumpToMoreFunctionsPage(requireActivity())
        }

        override fun jumpToHelperCenterPage() {
            Navigator.jumpToHelperCenterPage(requireActivity())
        }

        override fun jumpToNearbyStoresPage() {
            Navigator.jumpToStoreListPage(requireActivity(), R.string.service_network_station)
        }

        override fun jumpToUserManualPage() {
            getDefCar()?.let {
                // Only requests the manual; navigation happens in the proxy's success handler.
                getProductManualProxy.request(it)
            }
        }

        override fun jumpToContactServicePage() = this@CarControllerFragment.jumpToContactServicePage()

        override fun jumpToBuySmartServicePage() {
            getDefCar()?.let { eBike ->
                Navigator.jumpToSmartServiceCenterPage(
                    requireActivity(),
                    eBike
                )
            }
        }

        override fun onFeedback() {
            Navigator.jumpToFeedbackPage(this@CarControllerFragment.requireActivity(), FeedbackMold.Feedback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On timeout, the loading state of the operation carried in msg.obj is cleared and a
        // timeout dialog is shown. The job is removed earlier when the status stream reports a
        // power change or the command fails.
        uiJob = JobSchedulers.createUI { msg ->
            if (msg.what == MESSAGE_WHAT_CONTROL_TIME_OUT) {
                (msg.obj as? CarOperation)?.let {
                    viewDelegate?.setOperationLoading(msg.obj as CarOperation, false)
                }
                activity?.let {
                    StyleHelper.showConfirmDialog(it, getString(R.string.timeout), getString(R.string.operation_timeout), null, getString(R.string.i_know))
                }
            }
        }
        uiJob?.bindLifecycle(viewLifecycleOwner)
        // In experience mode the default-car change observer is not registered, so car changes are
        // checked only after data loads.
        if (!ExperienceManager.isExperiencing()) {
            CarManager.getInstance().observeDefCarChanged(viewLifecycleOwner) { olgCar ->
                checkCurrentCarChanged(olgCar)
            }
        }
    }

    override fun onViewDelegateBound(vd: CarControllerDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        // Null types clear lastTopicCar, so the next checkCurrentCarChanged subscribes to status
        // again. Null and empty types both reset the shown status to the empty instance and clear
        // lastStatus.
        CarManager.getInstance().addConnectStateChangedListener(viewLifecycleOwner) { types ->
            if (types == null) {
                lastTopicCar = null
            }
            if (types.isNullOrEmpty()) {
                lastStatus = null
                viewDelegate?.updateCarStatus(CarStatusDto.emptyInstance, false)
            }
            viewDelegate?.onCarOfflineStateChanged(types)
        }

        getDefCar()?.let { car ->
            refreshCarFunctions(car, false)
        }

        // 上次车辆位置
        vd.updateCarLocation(carLocation)
        // Experience mode reports every ChannelType as offline to the view from the start.
        if (ExperienceManager.isExperiencing()) {
            // 体验模式初始化一个最大离线状态
            vd.onCarOfflineStateChanged(ChannelType.values())
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewDelegate?.onPageHiddenChanged(hidden)
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // For Lock and Unlock, success only means the command was accepted. Their loading ends
        // when the status stream shows the power change or the 10 second timeout fires.
        controlProxy.bind(viewLifecycleOwner)
            .offLineEnable()
            .onSuccess { _: ActionParameter, carOperation: CarOperation, _: String ->
                // 开关锁的结果以电源状态更新为准，其他命令成功即结束加载
                if (!isIn(carOperation, CarOperation.Lock, CarOperation.Unlock)) {
                    viewDelegate?.setOperationLoading(carOperation, false, true)
                }
            }
            .onFailed { _, carOperation, e ->
                uiJob?.removeJob(MESSAGE_WHAT_CONTROL_TIME_OUT)
                // A failure cancels the pending timeout so that its dialog doesn't follow the
                // error toast.
                viewDelegate?.setOperationLoading(carOperation, false)
                ToastUtil.showErrorToast(e.displayMessage)
            }

        getProductManualProxy.bind(viewLifecycleOwner)
            .progress(context)
            .onSuccess { _: ActionParameter, _: EBike, data: String ->
                Navigator.jumpToCommonWeb(
                    requireActivity(),
                    EnvConfig.getEnv().WEB_HOST + "/#/pdfPage?pdf=${data}",
                    getString(R.string.service_manual)
                )
            }

        // Operations posted to the shared view model go through the same config check as
        // onCarOperation, but only for cars that are EBike; other cars are ignored.
        carOperationViewModel.observerCarOperation(viewLifecycleOwner) { carOperation ->
            if (carOperation != null) {
                getDefCar()?.let { car ->
                    val config = (car as? EBike)?.getFunctionConfig(carOperation)
                    if (config != null) {
                        if (config.availableChannels.isNullOrEmpty()) {
                            CarFunctionHelper.handleExpiresByCategory(config.unavailableChannels, car)
                        } else {
                            controlCar(carOperation)
                        }
                    }
                }
            }
        }
    }

    override fun onRealResume() {
        super.onRealResume()
        StatusBarHelper.setStatusBarLightMode(requireActivity())
        // Clearing needRefreshCars means reloads on resume never ask for the car list, even if a
        // refresh was requested but not yet loaded. Without cars, data is loaded only in
        // experience mode.
        if (UserManager.instance.hasCars) {
            needRefreshCars = false
            loadInitialData()
        } else {
            if (ExperienceManager.isExperiencing()) {
                // 体验模式下也加载数据
                loadInitialData()
            }
        }
        CarManager.getInstance().tryRecheckPermission()
    }

    private fun checkCurrentCarChanged(eBike: EBike?) {
        // With no default car, only a RefreshPAIStateEvent is posted.
        if (eBike == null) {
            EventBus.getDefault().post(RefreshPAIStateEvent())
            return
        }
        // A different id counts as a car change and gets a new status subscription. Example:
        // lastTopicCar has id 7 and the new default has id 9, so refreshCarFunctions(car, true)
        // runs and then observerCarStompData. The same id only refreshes the view.
        if (lastTopicCar == null || lastTopicCar!!.id != eBike.id) {
            refreshCarFunctions(eBike, true)
            observerCarStompData(eBike)
        } else {
            refreshCarFunctions(eBike, false)
        }
    }

    private fun refreshCarFunctions(eBike: EBike, carChanged: Boolean) {
        // 检测是否车辆过期要弹框
        if (!expiredTipShowing && needExpiredTip) {
            expiredTipShowing = true
            postDelayed(300) {
                StyleHelper.showSmartServiceExpiredDialog(
                    requireActivity(),
                    eBike
                ) { renewNow ->
                    SpUtil.putLong(context, "last_expired_tip_time_" + eBike.imei, SysTimer.currentTimeMillis())
                    expiredTipShowing = false
                    if (renewNow) {
                        Navigator.jumpToSmartServiceCenterPage(requireActivity(), eBike)
                    }
                }
            }
        }
        viewDelegate?.setCurrentCar(eBike, carChanged)
        // In experience mode the view shows the fixed experience status. Otherwise the last value
        // cached on Topic.Status is replayed, so the view has a status before the next push.
        if (ExperienceManager.isExperiencing()) {
            viewDelegate?.updateCarStatus(ExperienceManager.getExperienceCarStatus(), false)
        } else {
            Topic.Status.lastData?.let { viewDelegate?.updateCarStatus(it) }
        }
    }

    private fun observerCarStompData(eBike: EBike) {
        // Both are cleared before subscribing, so the first status from the new car passes the
        // equality check and is handled as a power change.
        lastTopicCar = null
        lastStatus = null
        doStompTopic(eBike)
    }

    private fun doStompTopic(car: EBike) {
        lastTopicCar = car
        // 监听车辆状态
        CarManager.getInstance().observeStatus(viewLifecycleOwner) {
            // Equal statuses are skipped. On the first status or a power flip, the lock/unlock
            // timeout is cancelled, and the power change is passed on only when nothing is
            // offline. Each new status then replaces lastStatus and updates the view.
            if (lastStatus != it) {
                // 如果电源状态不一样，就取消遮罩层
                if (lastStatus == null || it.isPowerOn != lastStatus!!.isPowerOn) {
                    uiJob?.removeJob(MESSAGE_WHAT_CONTROL_TIME_OUT)
                    if (!it.hasOffline) {
                        viewDelegate?.onPowerStateChanged(it.isPowerOn)
                    }
                }
                lastStatus = it
                viewDelegate?.updateCarStatus(it)
            }
        }
    }

    private fun controlCar(carOperation: CarOperation) {
        // Only one command runs at a time; a tap while the proxy is working shows just a too-fast
        // toast.
        if (controlProxy.isWorking) {
            ToastUtil.showAlertToast(R.string.operation_too_fast_tip)
        } else {
            // 开关锁操作设置超时提示
            if (isIn(carOperation, CarOperation.Lock, CarOperation.Unlock)) {
                // Lock and unlock replace any pending timeout with a new one 10 000 ms out. The
                // message carries the operation so that the handler can clear its loading state.
                uiJob?.removeJob(MESSAGE_WHAT_CONTROL_TIME_OUT)
                uiJob?.doJobDelay(10L * 1000L, MESSAGE_WHAT_CONTROL_TIME_OUT, carOperation)
            }
            viewDelegate?.setOperationLoading(carOperation, true)
            controlProxy.request(carOperation)
        }
    }

    protected override fun onRefreshData(showProgress: Boolean, action: LoadAction) {
        // Only a REFRESH action marks the car list for refresh on the next getApiObservable call.
        if (action == LoadAction.REFRESH) {
            needRefreshCars = true
        }
        super.onRefreshData(showProgress, action)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying this screen also ends experience mode.
        ExperienceManager.exit()
    }

    /**
     * Data is never treated as empty, so the content view is always shown after a load.
     */
    override fun checkDataIsEmpty(data: CarControllerSimpleData): Boolean {
        return false
    }

    /**
     * 判断是否需要过期提示
     */
    private val needExpiredTip: Boolean
        get() {
            // A tip is due only for a car with no auto renew and with net control, not yet expired
            // but expiring soon by hasExpiresSoon(15). The last tip time must also give a non-zero
            // day offset from DateHelper.getDayOffset; the stored time is 0 when never saved. No
            // default car gives false.
            getDefCar()?.let { car ->
                return !car.hasAutoRenew && car.isSupportNetControl && !car.hasExpires && car.hasExpiresSoon(15)
                        && (DateHelper.getDayOffset(
                    SpUtil.getLong(
                        context,
                        "last_expired_tip_time_" + car.imei,
                        0
                    )
                ) != 0)
            }
            return false
        }
}

/**
 * Contacts customer service as the backend's settings say (web chat, or the QR and phone dialog); both car pages use it.
 */
internal fun Fragment.jumpToContactServicePage() {
    // A new proxy is made for each tap. With smart chat enabled the chat page opens in a
    // web view; otherwise a dialog built from the QR code and phone number is shown in the
    // child fragment manager.
    ProxyFactory.createProxy<CustomerService> { API.LOGIC.getCustomerService() }
        .progress(context)
        .onSuccess { _, data ->
            if (data.enabledSmartChat) {
                Navigator.jumpToCommonWeb(
                    requireActivity(),
                    data.chatPageUrl,
                    "",
                    "",
                    null,
                    false,
                    true,
                    false
                )
            } else {
                val arguments = Bundle()
                CustomServiceDialog.setServiceConfig(arguments, data.qrCode, data.tel)
                // The dialog is created with its no-arg constructor and configured only
                // through the arguments bundle.
                val dialog = CustomServiceDialog::class.java.getDeclaredConstructor().newInstance()
                dialog.arguments = arguments
                dialog.show(childFragmentManager)
            }
        }
        .request()
}
