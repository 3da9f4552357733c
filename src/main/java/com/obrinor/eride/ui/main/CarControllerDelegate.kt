/*
 * Drives the vehicle home screen: it binds the layout, owns an AMap map with a single car marker,
 * and turns car, status, location and ride data into views, passing every tap to a Callback.
 * bindView must run first, because it creates the map, the marker and the click bindings that
 * every later update relies on. The map's lifecycle follows this delegate through
 * saveInstanceState, onRealResume, onRealPause and onDestroy. setCurrentCar sets which controls
 * exist for the chosen car. updateCarStatus, onCarOfflineStateChanged, onPowerStateChanged,
 * updateCarLocation and setOperationLoading then refresh those controls as new data arrives.
 * onViewClick maps each bound view to exactly one Callback method.
 */
package com.obrinor.eride.ui.main

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.indices
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.statistics.Statistician
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.formatDate
import com.kelin.uikit.formatToKm
import com.kelin.uikit.dp2px
import com.kelin.uikit.setDrawableEnd
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.setDrawableStart
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentCarControllerBinding
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.croe.ExperienceManager
import com.obrinor.eride.domain.croe.FlavorCore
import com.obrinor.eride.domain.model.CarControllerSimpleData
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.ChannelType
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.GPSLocation
import com.obrinor.eride.util.getShareElementOptions
import com.obrinor.eride.util.netWork
import com.obrinor.eride.util.setImageDrawableByIdentifier
import com.obrinor.eride.util.toLatLng
import java.net.ConnectException

/**
 * The view delegate for the car controller page, typed by its Callback, the fragment's view
 * binding and the initial data model that setInitialData takes.
 */
class CarControllerDelegate : CommonViewDelegate<CarControllerDelegate.Callback, FragmentCarControllerBinding, CarControllerSimpleData>() {
    /**
     * 车辆位置标记点。
     */
    private var carLocationMarker: Marker? = null

    /**
     * 标题控件，当前已切换的车就显示在标题上。
     */
    private var titleView: TextView? = null

    /**
     * 页面状态标识。
     */
    override var pageStateFlags = 0

    /**
     * Pull to refresh on this layout calls viewCallback.onRefresh, which is set up in bindView.
     */
    override fun getRefreshLayoutId(): Int = R.id.rflRefreshView

    /**
     * Returns the private flag field, which starts at 0 and is not assigned anywhere in this
     * class.
     */
    override fun getPageStateFlags(): Int = pageStateFlags

    override fun saveInstanceState(outState: Bundle) {
        super.saveInstanceState(outState)
        // The AMap MapView keeps its own state, so it has to receive the same bundle that the
        // delegate saves.
        vb.mvMap.onSaveInstanceState(outState)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // The nearby stores entry appears only when FlavorCore.isCN is true; otherwise it is bound
        // for clicks but stays hidden.
        vb.tvNearbyStores.isVisible = FlavorCore.isCN

        vb.rflRefreshView.setOnRefreshListener { viewCallback.onRefresh() }

        // 初始化地图
        vb.mvMap.apply {
            // MapView needs onCreate before its map is used, and the other lifecycle methods below
            // forward the matching host calls.
            onCreate(savedInstanceState)
            map.uiSettings.apply {
                // 隐藏缩放控件。
                isZoomControlsEnabled = false
                // 禁用所有手势。
                isAllGesturesEnabled = false
                // 调整Logo的底部边距。
                logoBottomMargin = -100
            }
            // 添加地图标记
            if (carLocationMarker == null) {
                // The null check means only one marker is ever added, even if bindView runs again.
                // updateCarLocation moves this same marker around instead of adding new ones.
                carLocationMarker = map.addMarker(
                    MarkerOptions().icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                context.resources, R.drawable.ic_car_location_marker
                            )
                        )
                    )
                )
            }
            // 将地图层级设为16。
            map.moveCamera(CameraUpdateFactory.zoomTo(16f))
            // 设置地图点击事件。
            map.setOnMapTouchListener {
                // All gestures are off, so a touch on the map only counts as a tap. Reacting to
                // ACTION_UP fires the Location menu once per tap, not once for every touch event.
                if (it.action == MotionEvent.ACTION_UP) {
                   viewCallback.onCarMenuClick(CarMenu.Location)
                }
            }
        }

        // 初始化顶部工具栏。
        vb.rlToolbarContainer.setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
        // 如果当前处于体验模式则隐藏标题栏，显示退出体验的文案提示
        if (ExperienceManager.isExperiencing) {
            // In experience mode the toolbar is hidden, so titleView stays null and the title tap
            // never reaches onSwitchCar. The finisher view is bound here because it is not in the
            // shared bindClickEvent list.
            vb.llExperienceTipContainer.isVisible = true
            bindClickEvent(vb.ivExperienceFinisher)
            vb.tbToolbar.isVisible = false
        } else {
            vb.llExperienceTipContainer.isGone = true
            vb.tbToolbar.apply {
                // post waits until the toolbar has laid out its child views. The TextView whose
                // text equals the current title gets an end drawable, becomes titleView and is
                // bound for clicks.
                post {
                    for (index in this.indices) {
                        val tempView = getChildAt(index)
                        if (tempView is TextView && tempView.text == title) {
                            tempView.compoundDrawablePadding = 5.dp2px
                            tempView.setDrawableEnd(R.drawable.ic_car_selector_smal)
                            titleView = tempView
                            bindClickEvent(tempView)
                        }
                    }
                }
                // The menu exists only outside experience mode. Both of its items go to Callback
                // methods, and the listener returns true for every item id.
                inflateMenu(R.menu.menu_car_home)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menuCarInfo -> viewCallback.onCheckCarInfo(vb.ivCarImage.getShareElementOptions())
                        R.id.menuCarOptionalShop -> viewCallback.onGoToCarOptionalPage()
                    }
                    true
                }
            }
        }

        // Every view bound here must also have a branch in onViewClick, or its tap does nothing
        // beyond the base handling.
        bindClickEvent(
            vb.ivCarImage, vb.eqPower, vb.cobOpenCushion, vb.cobLock, vb.cobFindCar,
            vb.fbManageAccount, vb.tvManageMember, vb.tvManageKeys, vb.rlKeysOperation,
            vb.llCarLocation, vb.llRideRecord, vb.fbNaviProjector,
            vb.fbCarHealth, vb.fbCarSettings, vb.fbMoreFunctions,
            vb.tvHelperCenter, vb.tvUserManual, vb.tvFeedback, vb.tvNearbyStores,
            vb.btnRenewNow, vb.ivContactCustomerService
        )
    }

    override fun onRealResume() {
        super.onRealResume()
        vb.mvMap.onResume()
    }

    override fun onRealPause() {
        super.onRealPause()
        vb.mvMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        vb.mvMap.onDestroy()
    }

    /**
     * 车辆离线状态变更时被调用。
     */
    internal fun onCarOfflineStateChanged(connected: Array<ChannelType>?) {
        // 如果支持蓝牙功能，则要根据蓝牙是否连接来改变对应图标状态。
        if (vb.ivBLE.isVisible) {
            // ivBLE is visible only for cars with isSupportBLEControl, as set in setCurrentCar.
            // Its icon shows enabled only while the Ble channel is in the connected array. A null
            // array counts as no connection.
            vb.ivBLE.setImageResource(if (connected?.contains(ChannelType.Ble) == true) R.drawable.ic_gatt_enable else R.drawable.ic_gatt_disable)
        }
        // 如果有网络信号通道连接就不处理。
        if (connected?.contains(ChannelType.Net) == true) {
            // While a Net channel is connected, the GPS and GSM icons are left to updateCarStatus.
            return
        }
        // 否则将GPS与GSM信号图标置为无信号状态。
        (if (vb.ivGPS.isVisible) vb.ivGPS else null)?.setImageResource(R.drawable.ic_gps2_0)
        (if (vb.ivGSM.isVisible) vb.ivGSM else null)?.setImageResource(R.drawable.ic_gsm2_0)
    }

    /**
     * 设置当前已选择的车辆信息。
     * @param changed 当前设置的车是否与之前的不一样。
     */
    internal fun setCurrentCar(car: EBike, changed: Boolean) {
        // When the car changes, the old car's values are cleared first. Passing the empty status
        // with reportOffline false shows offline placeholders without logging an exception.
        if (changed) {
            // 如果车辆发生了变化，则需要清除掉之前的车辆相关的数据。
            updateCarStatus(CarStatusDto.emptyInstance, false)
            // A fresh CarControllerSimpleData goes through setInitialData, so the location and
            // ride fields drop the previous car's values.
            setInitialData(CarControllerSimpleData())
        }
        // The alias is used as the title unless it is null or blank, in which case the brand is
        // shown.
        vb.tbToolbar.title = if (car.alias.isNullOrBlank()) car.brand else car.alias
        // 支持网络控制且智能服务已到期时，显示智能服务到期提示面板。
        val isSmartService = car.isSupportNetControl && car.hasExpires
        vb.clDueTipContainer.apply {
            if (isSmartService) {
                vb.tvDueTipTitle.setText(
                    if (car.isOwnerCar) R.string.car_home_expired_tip
                    else R.string.family_account_has_expired
                )
                // Owner cars and family accounts use different texts, but both fill them with the
                // same four values: alias, expiration text, hesitation days and the formatted
                // final date.
                vb.tvDueTipContent.text = if (car.isOwnerCar) {
                    getString(
                        R.string.car_home_expired_content, car.alias.toNoNull(),
                        car.smartServiceExpirationStr, car.renewalHesitationDays,
                        car.smartServiceFinalAt.formatDate().toNoNull()
                    )
                } else {
                    getString(
                        R.string.car_home_family_expired_content, car.alias.toNoNull(),
                        car.smartServiceExpirationStr, car.renewalHesitationDays,
                        car.smartServiceFinalAt.formatDate().toNoNull()
                    )
                }
                // For a disabled car the renew button is hidden and the disabled expiry icon is
                // shown instead of the expires icon.
                vb.btnRenewNow.setVisibleOrGone(!car.hasSimCardDisabled)
                vb.ivDueIcon.setImageResource(
                    if (car.hasSimCardDisabled) R.drawable.ic_smart_service_due_disabled
                    else R.drawable.ic_smart_service_due_expires
                )
                isVisible = true
            } else {
                isGone = true
            }
        }

        // 根据是否显示到期提示面板调整车辆图片顶部锚点的垂直偏移。
        (vb.vCarImageTopPoint.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The car image's top anchor moves to a bias of 0.85 when the expiry panel is shown
            // and back to 0 when it is hidden. Reassigning layoutParams makes the new bias take
            // effect.
            verticalBias = if (isSmartService) 0.85f else 0f
            vb.vCarImageTopPoint.layoutParams = this
        }
        // 加载车的外观图片。
        vb.ivCarImage.netWork(car.imageUrl, vb.ivCarImage.drawable ?: getDrawable(R.drawable.img_car_default)!!)

        // 蓝牙连接状态图标是否显示。
        vb.ivBLE.isVisible = car.isSupportBLEControl
        // The GSM and GPS signal icons both depend on net control. Their visibility is what
        // updateCarStatus and onCarOfflineStateChanged check before changing their images.
        val isSupportNetControl = car.isSupportNetControl
        // GSM信号图标是否显示。
        vb.ivGSM.isVisible = isSupportNetControl
        // GPS信号图标是否显示。
        vb.ivGPS.isVisible = isSupportNetControl

        // The operation list controls which of the three big buttons and their labels are visible.
        // Its size and order pick the width fractions below.
        val op = car.car1stOperations
        val isVisibleOpenCushionButton = op.contains(CarOperation.Cushion)
        val isVisibleLockButton = op.contains(CarOperation.Lock)
        val isVisibleFindCarButton = op.contains(CarOperation.FindCar)
        // 开坐垫按钮是否可见
        vb.cobOpenCushion.isVisible = isVisibleOpenCushionButton
        vb.tvOpenCushion.isVisible = isVisibleOpenCushionButton
        // 加/解锁按钮是否可见
        vb.cobLock.isVisible = isVisibleLockButton
        vb.tvLock.isVisible = isVisibleLockButton
        // 找车按钮是否可见
        vb.cobFindCar.isVisible = isVisibleFindCarButton
        vb.tvFindCar.isVisible = isVisibleFindCarButton
        // Widths are fractions of the constraint width. One button takes 0.78666. With two, Lock
        // gets 0.42666 and the other gets 0.2666. With three, Lock gets 0.24 and the rest get
        // 0.1813. An empty list goes to the else branch and styles nothing.
        when (op.size) {
            1 -> setOperationButtonStyle(op.first(), 0.78666f)
            2 -> {
                setOperationButtonStyle(op[0], if (op[0] == CarOperation.Lock) 0.42666f else 0.2666f)
                setOperationButtonStyle(op[1], if (op[1] == CarOperation.Lock) 0.42666f else 0.2666f)
            }
            else -> {
                op.forEach {
                    setOperationButtonStyle(it, if (it == CarOperation.Lock) 0.24f else 0.18130f)
                }
            }
        }

        // 车钥匙相关功能。
        car.functionList.apply {
            // There are three cases. An owner smart car with keys shows the keys and members
            // panel. One without keys shows only the family account button, if that function is
            // listed. Any other car shows neither.
            if (car.isOwnerSmartCar) {
                if (car.supportKeys) {
                    // 支持钥匙功能时隐藏家庭账号管理按钮，显示钥匙与家庭成员管理视图。
                    vb.fbManageAccount.setVisibleOrGone(false)
                    vb.clKeysAndMemberView.isVisible = true
                    // 钥匙
                    vb.tvOperation.apply {
                        // Key type priority is Bluetooth or BLE, then NFC, then password, then
                        // remote pairing. The chosen CarKeys goes into rlKeysOperation's tag,
                        // which onViewClick reads when the view is tapped.
                        text = if (car.supportBluetoothKey || car.supportBLEKey) {
                            vb.rlKeysOperation.tag = if (car.supportBluetoothKey) CarKeys.Bluetooth else CarKeys.BLE
                            setDrawableStart(R.drawable.ic_plus_black16)
                            getString(R.string.create_s_keys, getString(R.string.bluetooth))
                        } else if (car.supportNFCKey) {
                            vb.rlKeysOperation.tag = CarKeys.NFC
                            setDrawableStart(R.drawable.ic_plus_black16)
                            getString(R.string.create_s_keys, getString(R.string.nfc))
                        } else if (car.supportPSWKey) {
                            vb.rlKeysOperation.tag = CarKeys.Password
                            setDrawableStart(R.drawable.ic_plus_black16)
                            getString(R.string.create_s_keys, getString(R.string.psw))
                        } else if (car.supportRemoteKey) {
                            vb.rlKeysOperation.tag = CarKeys.RemoteControl
                            setDrawableStart(0)
                            getString(R.string.remote_pair)
                        } else {
                            // With no supported key type, the text is empty and the tag is null,
                            // so tapping rlKeysOperation calls nothing.
                            vb.rlKeysOperation.tag = null
                            ""
                        }
                    }
                    vb.tvManageKeys.isVisible = true
                    // 家庭成员管理
                    vb.tvManageMember.setVisibleOrGone(contains(CarFunction.FamilyAccount))
                } else {
                    // 不支持钥匙功能时不显示钥匙与家庭成员管理视图，根据是否支持家庭账号显示家庭账号管理按钮。
                    vb.clKeysAndMemberView.isGone = true
                    vb.fbManageAccount.setVisibleOrGone(contains(CarFunction.FamilyAccount))
                }
            } else {
                // 隐藏家庭账号管理按钮以及钥匙与家庭成员管理视图。
                vb.fbManageAccount.setVisibleOrGone(false)
                vb.clKeysAndMemberView.isGone = true
            }
        }

        // 车辆位置与骑行记录容器是否显示
        val functions = car.carMenuList
        // Each feature view is shown only if its CarMenu is in carMenuList. The shared container is
        // hidden when neither location nor ride record is present.
        val hasLocationFun = functions.contains(CarMenu.Location)
        val hasRideRecordFun = functions.contains(CarMenu.RideRecord)
        vb.llSpecificFunContainer.isVisible = hasLocationFun || hasRideRecordFun
        // 车辆位置功能
        vb.llCarLocation.isVisible = hasLocationFun
        // 骑行记录功能
        vb.llRideRecord.isVisible = hasRideRecordFun
        // 分割线，仅当车辆位置与骑行记录都可见时才显示
        vb.vLocationSpace.isVisible = if (hasLocationFun && hasRideRecordFun) true else false

        // 导航投影功能
        vb.fbNaviProjector.isVisible = functions.contains(CarMenu.NaviProjector)
        // 车辆健康功能
        vb.fbCarHealth.isVisible = functions.contains(CarMenu.CarHealth)
        // 车辆设置功能
        vb.fbCarSettings.isVisible = functions.contains(CarMenu.CarSettings)
        // 更多功能是否显示
        vb.fbMoreFunctions.isVisible = car.haveMoreMenus

        // 非体验用户可见
        val isExperiencing = ExperienceManager.isExperiencing
        // The help links and the customer service button are hidden while in experience mode.
        vb.llHelper.isVisible = !isExperiencing
        vb.ivContactCustomerService.isVisible = !isExperiencing
    }

    /**
     * 设置操作按钮样式。
     */
    private fun setOperationButtonStyle(operation: CarOperation, widthPercent: Float) {
        // Only Cushion, Lock and FindCar have buttons. Any other operation gets null, and the
        // layout is left unchanged.
        val button = when (operation) {
            CarOperation.Cushion -> vb.cobOpenCushion
            CarOperation.Lock -> vb.cobLock
            CarOperation.FindCar -> vb.cobFindCar
            else -> null
        }
        button?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                matchConstraintPercentWidth = widthPercent
                // Assigning the modified params back triggers a new layout with the new percent
                // width.
                layoutParams = this
            }
        }
    }

    /**
     * 电源状态变化时会调用此方法。
     */
    internal fun onPowerStateChanged(powerOn: Boolean) {
        // Both branches clear the lock button's loading state and play its icon animation with
        // different arguments. The string each branch returns becomes the label. Power on shows
        // the lock prompt and power off shows the unlock prompt.
        vb.tvLock.text = if (powerOn) {
            vb.cobLock.isLoading = false
            vb.cobLock.playIconAnimation(0, 12, 5, true)
            getString(R.string.click_lock)
        } else {
            vb.cobLock.isLoading = false
            vb.cobLock.playIconAnimation(12, 25, 21, false)
            getString(R.string.click_unlock)
        }
    }

    internal fun updateCarStatus(status: CarStatusDto, reportOffline: Boolean = true) {
        // An exception is reported only for a real offline status. The placeholder from
        // emptyInstance and calls with reportOffline false are skipped.
        if (status.hasOffline && status !== CarStatusDto.emptyInstance && reportOffline) {
            Statistician.reportCustomException(ConnectException("Car has offline!"), "WsApi_Controller")
        }

        // 车辆续航
        vb.tvMileage.text = (if (status.hasOffline) null else status.endurance.toString()).emptyToPlaceholder("--")

        // 更新电池视图
        vb.eqPower.setValue(if (status.hasOffline) null else status.power, status.isCharging)

        // 更新充电或低电量背景
        if (status.isCharging) {
            vb.ivPowerBg.setImageResource(R.drawable.bg_power_charging)
        } else {
            // Elvis binds tighter than <=, so offline or null power becomes 100 and counts as not
            // low. For example, power 15 shows the low background, power 21 clears the background,
            // and charging overrides both.
            if ((if (status.hasOffline) null else status.power) ?: 100 <= 20) {
                vb.ivPowerBg.setImageResource(R.drawable.bg_power_lower)
            } else {
                vb.ivPowerBg.setImageDrawable(null)
            }
        }

        // 车辆是否离线
        if (status.hasOffline) {
            // Offline disables all three operation buttons and resets the lock icon to frame 0.
            // GPS and GSM are set to their zero signal images only if those icons are visible.
            vb.cobOpenCushion.isEnabled = false
            // 重置锁按钮的动画帧
            vb.cobLock.selectFrame(0, false)
            vb.cobLock.isEnabled = false
            vb.cobFindCar.isEnabled = false
            // 同时还需要更新网络信号为离线状态
            (if (vb.ivGPS.isVisible) vb.ivGPS else null)?.setImageResource(R.drawable.ic_gps2_0)
            (if (vb.ivGSM.isVisible) vb.ivGSM else null)?.setImageResource(R.drawable.ic_gsm2_0)
        } else {
            // Online enables the buttons again. Signal levels are clamped to 0..4 before the
            // drawable name is built, so 7 loads ic_gps2_4 and -1 loads ic_gps2_0.
            vb.cobOpenCushion.isEnabled = true
            vb.cobLock.isEnabled = true
            vb.cobFindCar.isEnabled = true

            // 更新GPS信号图片
            (if (vb.ivGPS.isVisible) vb.ivGPS else null)?.apply {
                setImageDrawableByIdentifier("ic_gps2_${status.gpsSignal.coerceIn(0, 4)}")
            }
            // 更新GSM信号图片
            (if (vb.ivGSM.isVisible) vb.ivGSM else null)?.apply {
                setImageDrawableByIdentifier("ic_gsm2_${status.gsmSignalStrength.coerceIn(0, 4)}")
            }
        }
    }

    /**
     * Fills the location and today's ride numbers. A null rideData, or a null field inside it,
     * shows "--".
     */
    override fun setInitialData(data: CarControllerSimpleData) {
        updateCarLocation(data.carLocation)
        vb.tvTodayMileage.text = data.rideData?.todayMileage?.formatToKm().emptyToPlaceholder("--")
        vb.tvTodayRecordNum.text = data.rideData?.todayRecordNum?.toString().emptyToPlaceholder("--")
        // Total mileage is divided by 1000 before it is shown. A null value at any step falls back
        // to "--".
        vb.tvTotalMileage.text = data.rideData?.totalMileage?.div(1000)?.toString().emptyToPlaceholder("--")
    }

    /**
     * 更新车辆位置信息。
     */
    internal fun updateCarLocation(location: GPSLocation?) {
        // The address text falls back to the no location string when there is no address.
        vb.tvCarLocation.text = location?.address.emptyToPlaceholder(getString(R.string.no_car_location_info))
        // A null or empty location shows the no location overlay and leaves the marker and camera
        // where they were. A valid one hides the overlay and moves both the marker and the camera
        // to it, keeping the zoom.
        if (location != null && !location.isEmpty()) {
            vb.ivNoLocation.isVisible = false
            vb.mvMap.map.apply {
                val latLng = location.toLatLng()
                carLocationMarker?.position = latLng
                moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        } else {
            vb.ivNoLocation.isVisible = true
        }
    }

    fun onPageHiddenChanged(hidden: Boolean) {
        // The battery view is told about hidden state changes of the host page.
        vb.eqPower.onHiddenChanged(hidden)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when {
            // Views are matched by identity, so each branch fires only for the exact view bound in
            // bindView. titleView is null in experience mode, so the first branch cannot match
            // then.
            v === titleView -> viewCallback.onSwitchCar(vb.ivCarImage.getShareElementOptions())
            v === vb.ivCarImage -> viewCallback.onCheckCarInfo(v.getShareElementOptions())
            v === vb.eqPower -> viewCallback.onCarMenuClick(CarMenu.BatteryInfo)
            v === vb.cobOpenCushion -> viewCallback.onCarOperation(CarOperation.Cushion)
            v === vb.cobLock -> viewCallback.onCarOperation(CarOperation.Lock)
            v === vb.cobFindCar -> viewCallback.onCarOperation(CarOperation.FindCar)
            v === vb.fbManageAccount || v === vb.tvManageMember -> viewCallback.onManageFamilyMembers()
            v === vb.tvManageKeys -> viewCallback.onManageKeys()
            // The key type stored in the tag by setCurrentCar decides which keys are created. A
            // null tag is ignored.
            v === vb.rlKeysOperation -> (v.tag as? CarKeys)?.let { viewCallback.createKeys(it) }
            v === vb.llCarLocation -> viewCallback.onCarMenuClick(CarMenu.Location)
            v === vb.llRideRecord -> viewCallback.onCarMenuClick(CarMenu.RideRecord)
            v === vb.fbNaviProjector -> viewCallback.onCarMenuClick(CarMenu.NaviProjector)
            v === vb.fbCarHealth -> viewCallback.onCarMenuClick(CarMenu.CarHealth)
            v === vb.fbCarSettings -> viewCallback.onCarMenuClick(CarMenu.CarSettings)
            v === vb.fbMoreFunctions -> viewCallback.jumpToMoreFunctionsPage()
            v === vb.tvHelperCenter -> viewCallback.jumpToHelperCenterPage()
            v === vb.tvUserManual -> viewCallback.jumpToUserManualPage()
            v === vb.tvFeedback -> viewCallback.onFeedback()
            v === vb.tvNearbyStores -> viewCallback.jumpToNearbyStoresPage()
            v === vb.btnRenewNow -> viewCallback.jumpToBuySmartServicePage()
            v === vb.ivExperienceFinisher -> viewCallback.finish()
            v === vb.ivContactCustomerService -> viewCallback.jumpToContactServicePage()
        }
    }

    /**
     * Lock and Unlock share the lock button, and their animation is driven by onPowerStateChanged.
     * For Cushion and FindCar the icon animation plays only when loading ends and playIcon is
     * true. Other operations are ignored.
     */
    fun setOperationLoading(operation: CarOperation, isLoading: Boolean, playIcon: Boolean = false) {
        when (operation) {
            CarOperation.Lock, CarOperation.Unlock -> {
                vb.cobLock.isLoading = isLoading
            }
            CarOperation.Cushion -> {
                vb.cobOpenCushion.apply {
                    this.isLoading = isLoading
                    if (!isLoading && playIcon) {
                        playIconAnimation()
                    }
                }
            }
            CarOperation.FindCar -> {
                vb.cobFindCar.apply {
                    this.isLoading = isLoading
                    if (!isLoading && playIcon) {
                        playIconAnimation()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Everything the page can ask its host to do. Each method is triggered by one of the taps or
     * menu items routed in onViewClick and bindView.
     */
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {

        /**
         * 菜单点击
         */
        fun onCarMenuClick(menu: CarMenu)

        /**
         * 车辆操作
         */
        fun onCarOperation(operation: CarOperation)

        /**
         * 管理家庭成员
         */
        fun onManageFamilyMembers()

        /**
         * 管理钥匙列表
         */
        fun onManageKeys()

        /**
         * 创建钥匙
         */
        fun createKeys(keys: CarKeys)

        /**
         * 切换车辆
         */
        fun onSwitchCar(sharedElementOption: Bundle?)

        /**
         * 查看车辆信息
         */
        fun onCheckCarInfo(shareElementOptions: Bundle?)

        /**
         * 更多功能
         */
        fun jumpToMoreFunctionsPage()

        /**
         * 前往车载周边商城页面
         */
        fun onGoToCarOptionalPage()

        /**
         * 帮助中心
         */
        fun jumpToHelperCenterPage()

        /**
         * 使用手册
         */
        fun jumpToUserManualPage()

        /**
         * 意见反馈
         */
        fun onFeedback()

        /**
         * 前往附近门店页面
         */
        fun jumpToNearbyStoresPage()

        /**
         * 前往购买智能服务页面。
         */
        fun jumpToBuySmartServicePage()

        /**
         * 前往联系客服页面。
         */
        fun jumpToContactServicePage()
    }

}
