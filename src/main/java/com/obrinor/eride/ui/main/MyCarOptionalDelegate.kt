/*
 * Drives the car home screen. bindView wires the toolbar, refresh layout and tappable views, and
 * later calls push data in: onGotDefCar lays out the menus, operations, keys panel and due notice
 * for one car; setInitialData fills the track fields and OTA mark; updateCarStatus fills battery,
 * signal, mileage and the charging image; updateCarAddress fills the location entry. Every
 * operation or function button carries its CarFunctions value as a view tag under TAG_CAR_FUN.
 * onViewClick reads that tag first and falls back to view ids only when it is absent, and the
 * isLockView, isLocationView and isOTAView helpers read the same tag. Lock state is kept on
 * CarOperation.LOCK and UNLOCK; refreshMenuStatus flips it from the power flag, and it decides
 * both the lock button's label and which operation a tap sends.
 */
package com.obrinor.eride.ui.main

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.dp2px
import com.kelin.uikit.formatDate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setDrawableEnd
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.AppTitleView
import com.kelin.uikit.widget.FixedRefreshLayout
import com.kelin.uikit.setDrawableStart
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.CarSimpleData
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.getShareElementOptions
import com.obrinor.eride.util.netWork
import com.obrinor.eride.util.isChinaFlavor
import com.obrinor.eride.util.log.Dev
import com.obrinor.eride.util.log.log
import com.obrinor.eride.widget.BatteryChargingView
import com.obrinor.eride.widget.FunctionButton
import androidx.viewbinding.ViewBinding

/**
 * The generic data type is CarSimpleData, which arrives through setInitialData. The car itself and
 * its live status come in through the separate internal methods.
 */
class MyCarOptionalDelegate : CommonViewDelegate<MyCarOptionalDelegate.Callback, ViewBinding, CarSimpleData>() {

    override val rootLayoutId: Int = R.layout.fragment_my_car_optional
    override val refreshLayoutId: Int = R.id.rflRefreshView
    /**
     * Holds the four large operation slots followed by the four small ones, in that order.
     * refreshMenuStatus walks all eight, and because the lookup is lazy, containerView must exist
     * before first use.
     */
    private val operationViews: Array<FunctionButton> by lazy {
        arrayOf(
            containerView.findViewById(R.id.fbOperation1) as FunctionButton,
            containerView.findViewById(R.id.fbOperation2) as FunctionButton,
            containerView.findViewById(R.id.fbOperation3) as FunctionButton,
            containerView.findViewById(R.id.fbOperation4) as FunctionButton,
            containerView.findViewById(R.id.fbSmallFun1) as FunctionButton,
            containerView.findViewById(R.id.fbSmallFun2) as FunctionButton,
            containerView.findViewById(R.id.fbSmallFun3) as FunctionButton,
            containerView.findViewById(R.id.fbSmallFun4) as FunctionButton
        )
    }
    /**
     * Twelve function slots, filled in order from the sorted menu list in onGotDefCar. Menus
     * beyond the twelfth are not shown.
     */
    private val functionViews: Array<FunctionButton> by lazy {
        arrayOf(
            containerView.findViewById(R.id.fbFunction1) as FunctionButton,
            containerView.findViewById(R.id.fbFunction2) as FunctionButton,
            containerView.findViewById(R.id.fbFunction3) as FunctionButton,
            containerView.findViewById(R.id.fbFunction4) as FunctionButton,
            containerView.findViewById(R.id.fbFunction5) as FunctionButton,
            containerView.findViewById(R.id.fbFunction6) as FunctionButton,
            containerView.findViewById(R.id.fbFunction7) as FunctionButton,
            containerView.findViewById(R.id.fbFunction8) as FunctionButton,
            containerView.findViewById(R.id.fbFunction9) as FunctionButton,
            containerView.findViewById(R.id.fbFunction10) as FunctionButton,
            containerView.findViewById(R.id.fbFunction11) as FunctionButton,
            containerView.findViewById(R.id.fbFunction12) as FunctionButton
        )
    }
    /**
     * The toolbar's own title TextView, found by the child scan in bindView. It stays null in
     * experience mode, where that scan is skipped.
     */
    private var titleView: TextView? = null
    override val pageStateFlags: Int = 0

    /**
     * True only when UserManager holds two or more cars; a null list counts as zero.
     */
    private val haveMoreCars: Boolean get() = (UserManager.instance.getCars()?.size ?: 0) > 1

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<RelativeLayout>(R.id.rlToolbarParent).apply {
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar.
            updatePadding(top = StatusBarHelper.getStatusBarOffsetPx(context))
        }
        containerView.findViewById<FixedRefreshLayout>(R.id.rflRefreshView).apply {
            setColorSchemeColors(getColor(R.color.colorAccent))
            // The refresh flag is cleared through post, so it runs from the view's message queue
            // after the current binding pass rather than immediately.
            post { isRefreshing = false }
        }
        containerView.findViewById<TextView>(R.id.tvMileage).apply {
            typeface = AppModule.FontFace.impact
        }
        // Experience mode gets a close button that calls onFinish and a visible centered title
        // view. It gets no car title, menu or switcher.
        if (AppModule.isExperienceMode) {
            containerView.findViewById<Toolbar>(R.id.tbToolbar).apply {
                setNavigationIcon(R.drawable.ic_navigation_close_dark)
                setBackgroundColor(Color.parseColor("#33000000"))
                setNavigationOnClickListener { viewCallback.onFinish() }
            }
            containerView.findViewById<AppTitleView>(R.id.atvCenterTitle).apply {
                visibility = View.VISIBLE
            }
        } else {
            // The title must be set before the child scan below. Toolbar creates its title
            // TextView only once a non-empty title is set, and the scan looks for a child whose
            // text equals that title.
            UserManager.instance.defCarOrNull?.let { updateCarInfo(it) }
            containerView.findViewById<Toolbar>(R.id.tbToolbar).apply {
                // The toolbar's title TextView is found among its children by matching the title text.
                for (index in 0 until childCount) {
                    val view = getChildAt(index)
                    if (view is TextView && view.text == title) {
                        view.compoundDrawablePadding = 5.dp2px
                        titleView = view
                    }
                }
                inflateMenu(R.menu.menu_car_home)
                // Returning true marks every menu item click as handled, including ids with no
                // branch.
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.menuCarInfo -> {
                            viewCallback.onCheckCarInfo(
                                containerView.findViewById<View>(R.id.ivCarImage).getShareElementOptions()
                            )
                        }
                        R.id.menuCarOptionalShop -> viewCallback.onGoToCarOptionalPage()
                    }
                    true
                }
            }
        }

        // All these views share one bindClickEvent call. titleView is bound separately in
        // onGotDefCar, and only when there is more than one car.
        val views = ArrayList<View>()
        views.add(containerView.findViewById(R.id.ivCarImage))
        views.add(containerView.findViewById(R.id.bcvCarCharging))
        views.add(containerView.findViewById(R.id.tvEnergyCenter))
        views.addAll(operationViews)
        views.add(containerView.findViewById(R.id.fbManageAccount))
        views.add(containerView.findViewById(R.id.rlKeysOperation))
        views.add(containerView.findViewById(R.id.tvManageKeys))
        views.add(containerView.findViewById(R.id.tvManageMember))
        views.add(containerView.findViewById(R.id.llTrackHistory))
        views.addAll(functionViews)
        views.add(containerView.findViewById(R.id.fbFeedback))
        views.add(containerView.findViewById(R.id.fbProductManual))
        views.add(containerView.findViewById(R.id.fbServiceOnline))
        views.add(containerView.findViewById(R.id.fbGetInsurance))
        views.add(containerView.findViewById(R.id.btnRenewal))
        bindClickEvent(*views.toTypedArray())
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Tagged buttons are handled first: a CarFunctions tag is forwarded as-is, except LOCK,
        // which is sent as UNLOCK while CarOperation.LOCK.isSelected is true. Only untagged views
        // fall through to the title check and the id switch.
        when (val menu = v.getTag(TAG_CAR_FUN) as? CarFunctions) {
            null -> {
                // titleView is matched by reference before any id is checked.
                if (v == titleView) {
                    viewCallback.onSwitchCar(containerView.findViewById<View>(R.id.ivCarImage).getShareElementOptions())
                } else {
                    when (v.id) {
                        R.id.bcvCarCharging,
                        R.id.ivCarImage -> viewCallback.onCheckCarInfo(containerView.findViewById<View>(R.id.ivCarImage).getShareElementOptions())
                        R.id.tvEnergyCenter -> viewCallback.onCarMenuClick(CarMenu.ENERGY_CENTER)
                        R.id.tvManageKeys -> viewCallback.onManageKeys()
                        R.id.llTrackHistory -> viewCallback.onCarMenuClick(CarMenu.TRACK_HISTORY)
                        R.id.tvManageMember,
                        R.id.fbManageAccount -> viewCallback.onManageAccount()
                        R.id.rlKeysOperation -> viewCallback.createKeys()
                        R.id.fbFeedback -> viewCallback.onFeedback()
                        R.id.fbProductManual -> viewCallback.onCheckProductManual()
                        R.id.fbServiceOnline -> viewCallback.onContactServiceOnline()
                        R.id.fbGetInsurance -> viewCallback.onGetInsurance()
                        R.id.btnRenewal -> viewCallback.onCarMenuClick(CarMenu.SMART_SERVICE)
                        else -> {
                        }
                    }
                }
            }
            CarOperation.LOCK -> viewCallback.onCarMenuClick(if (CarOperation.LOCK.isSelected) CarOperation.UNLOCK else CarOperation.LOCK)
            else -> viewCallback.onCarMenuClick(menu)
        }
    }

    /**
     * Rebuilds the whole car card for one car, in this order: car info and the first status pass,
     * then the title switcher, due notice, operation row, keys panel, track layout, function grid
     * and helper group. Experience mode and an expired smart service each suppress parts of this.
     */
    internal fun onGotDefCar(car: EBike) {
        updateCarInfo(car)
        // Only the first call feeds CarStatusDto.emptyInstance, so the status views start from
        // empty values before real status arrives. Later calls leave the current status alone.
        if (isFirstLayout) {
            isFirstLayout = false
            updateCarStatus(car, CarStatusDto.emptyInstance)
        }
        titleView?.also { view ->
            if (haveMoreCars) {
                view.setDrawableEnd(R.drawable.ic_def_car_switcher_black)
                bindClickEvent(view)
            } else {
                view.setDrawableEnd(0)
                view.setOnClickListener(null)
            }
        }
        // hasDueService is the expired-service state outside experience mode. While it is true,
        // the smart-car group, energy center and Bluetooth entries are hidden and the due notice
        // is shown instead.
        val hasDueService = !AppModule.isExperienceMode && car.hasExpires
        val carMenuList = car.carMenuList
        containerView.findViewById<Group>(R.id.gSmartCar).apply {
            setVisibleOrGone(!hasDueService && car.isSmartCar && carMenuList.isNotEmpty())
        }
        containerView.findViewById<LinearLayout>(R.id.llDueInfo).apply {
            visibility = if (hasDueService) {
                containerView.findViewById<TextView>(R.id.tvDueDateTitle).also {
                    // Owners and family members get different title and body strings. Both bodies
                    // take the alias, the expiration text, the renewal hesitation days and the
                    // formatted final date, in that order.
                    it.setText(if (car.isOwnerCar) R.string.car_home_expired_tip else R.string.family_account_has_expired)
                }
                containerView.findViewById<TextView>(R.id.tvDueDateContent).apply {
                    text = if (car.isOwnerCar) {
                        getString(
                            R.string.car_home_expired_content,
                            car.alias.toNoNull(), car.smartServiceExpirationStr, car.renewalHesitationDays, car.smartServiceFinalAt.formatDate().toNoNull()
                        )
                    } else {
                        getString(
                            R.string.car_home_family_expired_content,
                            car.alias.toNoNull(), car.smartServiceExpirationStr, car.renewalHesitationDays, car.smartServiceFinalAt.formatDate().toNoNull()
                        )
                    }
                }
                containerView.findViewById<Button>(R.id.btnRenewal).also {
                    // Only the owner sees the renewal button inside the due notice.
                    it.setVisibleOrGone(car.isOwnerCar)
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        containerView.findViewById<TextView>(R.id.tvEnergyCenter).also {
            it.setVisibleOrGone(!hasDueService && carMenuList.contains(CarMenu.ENERGY_CENTER))
        }
        containerView.findViewById<TextView>(R.id.tvBluetooth).also {
            it.setVisibleOrGone(!hasDueService && carMenuList.contains(CarMenu.BLUETOOTH))
        }
        //车辆操作菜单
        val operationList = car.operationList
        // An empty operation list hides all eight slots. Otherwise UNLOCK and REBOOT are dropped,
        // since LOCK covers both lock states through the swap in onViewClick, and the rest are
        // sorted by their sort value.
        if (operationList.isEmpty()) {
            operationViews.forEach { fb -> fb.visibility = View.GONE }
        } else {
            operationList
                .toMutableList()
                .apply {
                    remove(CarOperation.UNLOCK)
                    remove(CarOperation.REBOOT)
                }
                .sortedBy { it.sort }
                .also { operations ->
                    when (operations.size) {
                        1 -> {
                            containerView.findViewById<FunctionButton>(R.id.fbOperation1).also {
                                it.setMenuOrFun(operations.single())
                                it.nameSize = getDimension(R.dimen.big_title_text_size).toFloat()
                            }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation2).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation3).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation4).apply { visibility = View.GONE }
                            containerView.findViewById<LinearLayout>(R.id.llSmallOperation).apply { visibility = View.GONE }
                        }
                        2 -> {
                            containerView.findViewById<FunctionButton>(R.id.fbOperation1).also {
                                it.setMenuOrFun(operations[0])
                                it.nameSize = getDimension(R.dimen.title_text_size).toFloat()
                            }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation2).also {
                                it.setMenuOrFun(operations[1])
                            }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation3).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation4).apply { visibility = View.GONE }
                            containerView.findViewById<LinearLayout>(R.id.llSmallOperation).apply { visibility = View.GONE }
                        }
                        3 -> {
                            containerView.findViewById<FunctionButton>(R.id.fbOperation1).also {
                                it.setMenuOrFun(operations[0])
                                it.nameSize = getDimension(R.dimen.big_title_text_size).toFloat()
                            }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation2).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation3).also {
                                it.setMenuOrFun(operations[1])
                            }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation4).also {
                                it.setMenuOrFun(operations[2])
                            }
                            containerView.findViewById<LinearLayout>(R.id.llSmallOperation).apply { visibility = View.GONE }
                        }
                        else -> if (operations.isEmpty()) {
                            containerView.findViewById<FunctionButton>(R.id.fbOperation1).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation2).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation3).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation4).apply { visibility = View.GONE }
                            containerView.findViewById<LinearLayout>(R.id.llSmallOperation).apply { visibility = View.GONE }
                        } else {
                            containerView.findViewById<FunctionButton>(R.id.fbOperation1).also {
                                it.setMenuOrFun(operations[0])
                                it.nameSize = getDimension(R.dimen.big_title_text_size).toFloat()
                            }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation2).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation3).apply { visibility = View.GONE }
                            containerView.findViewById<FunctionButton>(R.id.fbOperation4).apply { visibility = View.GONE }
                            containerView.findViewById<LinearLayout>(R.id.llSmallOperation).apply {
                                visibility = View.VISIBLE
                                listOf(
                                    containerView.findViewById<FunctionButton>(R.id.fbSmallFun1),
                                    containerView.findViewById<FunctionButton>(R.id.fbSmallFun2),
                                    containerView.findViewById<FunctionButton>(R.id.fbSmallFun3),
                                    containerView.findViewById<FunctionButton>(R.id.fbSmallFun4)
                                ).forEachIndexed { index, fb ->
                                    if (index < operations.lastIndex) {
                                        fb.setMenuOrFun(operations[index + 1])
                                    } else {
                                        fb.apply { visibility = View.INVISIBLE }
                                    }
                                }
                            }
                        }
                    }
                }
        }

        val functionList = car.functionList
        // The keys and member panel is only for an owner's smart car outside experience mode.
        // Without key support, the panel is hidden and fbManageAccount stands in, visible only
        // when FAMILY_ACCOUNT is among the car's functions.
        if (car.isOwnerSmartCar && !AppModule.isExperienceMode) {
            if (car.supportKeys) {
                containerView.findViewById<FunctionButton>(R.id.fbManageAccount).also {
                    it.setVisibleOrGone(false)
                }
                containerView.findViewById<ConstraintLayout>(R.id.clKeysAndMemberView).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvOperation).also {
                    // Label precedence is Bluetooth or BLE first, then NFC, then password, each
                    // with a plus icon. Remote pairing gets no icon, and with none of these the
                    // text is empty.
                    it.text = if (car.supportBluetoothKey || car.supportBLEKey) {
                        it.setDrawableStart(R.drawable.ic_plus_black16)
                        getString(R.string.create_s_keys, getString(R.string.bluetooth))
                    } else if (car.supportNFCKey) {
                        it.setDrawableStart(R.drawable.ic_plus_black16)
                        getString(R.string.create_s_keys, getString(R.string.nfc))
                    } else if (car.supportPSWKey) {
                        it.setDrawableStart(R.drawable.ic_plus_black16)
                        getString(R.string.create_s_keys, getString(R.string.psw))
                    } else if (car.supportRemoteKey) {
                        it.setDrawableStart(0)
                        getString(R.string.remote_pair)
                    } else {
                        ""
                    }
                }
                containerView.findViewById<TextView>(R.id.tvManageKeys).also {
                    it.setVisibleOrGone(car.supportKeys)
                }
                containerView.findViewById<TextView>(R.id.tvManageMember).also {
                    it.setVisibleOrGone(functionList.contains(CarFunction.FAMILY_ACCOUNT))
                }
            } else {
                containerView.findViewById<ConstraintLayout>(R.id.clKeysAndMemberView).visibility = View.GONE
                containerView.findViewById<FunctionButton>(R.id.fbManageAccount).also {
                    it.setVisibleOrGone(functionList.contains(CarFunction.FAMILY_ACCOUNT))
                }
            }
        } else {
            containerView.findViewById<FunctionButton>(R.id.fbManageAccount).also {
                it.setVisibleOrGone(false)
            }
            containerView.findViewById<ConstraintLayout>(R.id.clKeysAndMemberView).visibility = View.GONE
        }
        // The first three function slots are re-anchored. With track history, fbFunction1 sits
        // right of llTrackHistory, fbFunction2 sits under fbFunction1 and fbFunction3 sits below
        // llTrackHistory. Without it, fbFunction1 starts at the parent's left edge and chains to
        // fbFunction2, which sits under barrier3, and fbFunction3 drops below fbFunction1.
        if (carMenuList.contains(CarMenu.TRACK_HISTORY)) {
            containerView.findViewById<LinearLayout>(R.id.llTrackHistory).visibility = View.VISIBLE
            containerView.findViewById<FunctionButton>(R.id.fbFunction1).configurationLayoutParams { lp ->
                lp.leftToRight = R.id.llTrackHistory
                lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                lp.rightToLeft = ConstraintLayout.LayoutParams.UNSET
                lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            }
            containerView.findViewById<FunctionButton>(R.id.fbFunction2).configurationLayoutParams { lp ->
                lp.leftToLeft = R.id.fbFunction1
                lp.leftToRight = ConstraintLayout.LayoutParams.UNSET
                lp.topToBottom = R.id.fbFunction1
            }
            containerView.findViewById<FunctionButton>(R.id.fbFunction3).configurationLayoutParams { lp ->
                lp.topToBottom = R.id.llTrackHistory
            }
        } else {
            containerView.findViewById<LinearLayout>(R.id.llTrackHistory).visibility = View.GONE
            containerView.findViewById<FunctionButton>(R.id.fbFunction1).configurationLayoutParams { lp ->
                lp.leftToRight = ConstraintLayout.LayoutParams.UNSET
                lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                lp.rightToRight = ConstraintLayout.LayoutParams.UNSET
                lp.rightToLeft = R.id.fbFunction2
            }
            containerView.findViewById<FunctionButton>(R.id.fbFunction2).configurationLayoutParams { lp ->
                lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                lp.leftToRight = R.id.fbFunction1
                lp.topToBottom = R.id.barrier3
            }
            containerView.findViewById<FunctionButton>(R.id.fbFunction3).configurationLayoutParams { lp ->
                lp.topToBottom = R.id.fbFunction1
            }
        }

        // ENERGY_CENTER, BLUETOOTH and TRACK_HISTORY have their own views, so they are removed
        // from the grid list. SMART_SERVICE is added for an owner's smart car with a positive
        // expiration time outside experience mode.
        val filteredList = carMenuList.toMutableList().apply { removeAll(listOf(CarMenu.ENERGY_CENTER, CarMenu.BLUETOOTH, CarMenu.TRACK_HISTORY)) }
        if (!AppModule.isExperienceMode && car.isOwnerSmartCar && car.smartServiceExpirationAt > 0) {
            filteredList.add(CarMenu.SMART_SERVICE)
        }
        filteredList.sortedBy { it.sort }
                .also {
                    // Slot i gets the i-th sorted menu with its name, icon and tag. Unused slots
                    // are removed, except slot 1, which turns INVISIBLE and keeps its size because
                    // fbFunction1 can be constrained to it. Example: a single menu leaves slot 1
                    // invisible and slots 2 to 11 gone.
                    functionViews.forEachIndexed { i, fb ->
                        fb.visibility = if (i < it.size) {
                            val menu = it[i]
                             fb.also { fb ->
                                fb.name = getString(menu.getMenuName())
                                fb.icon = getDrawable(menu.getMenuIcon())
                                fb.setTag(TAG_CAR_FUN, menu)
                            }
                            View.VISIBLE
                        } else {
                            if (i == 1) View.INVISIBLE else View.GONE
                        }
                    }
                }
        // The helper group shows only for owner cars outside experience mode. Inside it, the
        // insurance entry shows only for the China flavor.
        if (!AppModule.isExperienceMode && car.isOwnerCar) {
            containerView.findViewById<Group>(R.id.gHelper).apply {
                visibility = View.VISIBLE
                containerView.findViewById<FunctionButton>(R.id.fbGetInsurance).also {
                    it.setVisibleOrGone(AppFlavors.isChinaFlavor())
                }
            }
        } else {
            containerView.findViewById<Group>(R.id.gHelper).visibility = View.GONE
        }
    }

    /**
     * Cleared by the first onGotDefCar, so the empty status pass runs once per delegate.
     */
    private var isFirstLayout = true

    /**
     * Fills one operation slot and makes it visible. The button is selected only for LOCK while
     * CarOperation.LOCK.isSelected is false, matching refreshMenuStatus, where power on deselects
     * LOCK and selects the lock button.
     */
    private fun FunctionButton.setMenuOrFun(function: CarOperation) {
        visibility = View.VISIBLE
        isSelected = function == CarOperation.LOCK && !function.isSelected
        name = getString(function.getMenuName())
        icon = getDrawable(function.getMenuIcon())
        setTag(TAG_CAR_FUN, function)
    }

    /**
     * The toolbar title is skipped in experience mode; otherwise a null or blank alias falls back
     * to the brand. The image and the charging view's style are updated in every mode.
     */
    private fun updateCarInfo(car: EBike) {
        if (!AppModule.isExperienceMode) {
            containerView.findViewById<Toolbar>(R.id.tbToolbar).title = if (car.alias == null || car.alias?.isBlank() == true) car.brand else car.alias
        }
        updateCarImage(car)
        containerView.findViewById<BatteryChargingView>(R.id.bcvCarCharging).apply {
            setChargeStyle(car.chargingImage, car.batteryPosition)
        }
    }

    /**
     * Null track fields fall back to the no-track-data text. The OTA mark goes only to the button
     * currently tagged OTA, so it relies on onGotDefCar having tagged the function views already.
     * Every other function button has its mark cleared.
     */
    override fun setInitialData(data: CarSimpleData) {
        containerView.findViewById<TextView>(R.id.tvDeparture).text = data.lastTrackOrigin ?: getString(R.string.no_track_data)
        containerView.findViewById<TextView>(R.id.tvDestination).text = data.lastTrackDestination ?: getString(R.string.no_track_data)
        functionViews.forEach { it.showMark = it.isOTAView() && data.haveNewOTAVersion }
    }

    fun updateCarImage(car: EBike) {
        containerView.findViewById<AppCompatImageView>(R.id.ivCarImage).also { view ->
            view.netWork(car.imageUrl, view.drawable)
        }
    }

    /**
     * A null status changes nothing. Otherwise the power flag drives refreshMenuStatus and the
     * signal levels pick animation frames. The car image is swapped for the charging view only
     * while the car is charging and its service has not expired.
     */
    internal fun updateCarStatus(car: EBike, data: CarStatusDto?) {
        if (data != null) {
            refreshMenuStatus(data.isPowerOn)
            // selectDrawable uses the signal value as a frame index into the icon's
            // AnimationDrawable. A hidden icon or a non-animated drawable skips this step.
            containerView.findViewById<TextView>(R.id.tvGPS).also { view ->
                view.getAnimationDrawable()?.selectDrawable(data.gpsSignal)
            }
            containerView.findViewById<TextView>(R.id.tvGSM).also { view ->
                view.getAnimationDrawable()?.selectDrawable(data.gsmSignalStrength)
            }
            containerView.findViewById<TextView>(R.id.tvMileage).also { view ->
                view.text = data.endurance.toString()
            }
            containerView.findViewById<ProgressBar>(R.id.pbBatteryValue).also { view ->
                view.progress = data.power
            }
            // The battery text is the raw power value plus a percent sign, so 80 gives "80%", the
            // same value given to the progress bar.
            containerView.findViewById<TextView>(R.id.tvBatteryValue).also { view ->
                view.text = "${data.power}%"
            }
            if (!car.hasExpires && data.isCharging) {
                containerView.findViewById<BatteryChargingView>(R.id.bcvCarCharging).apply {
                    visibility = View.VISIBLE
                    setPowerAndStatus(data.power, data.isCharging)
                }
                containerView.findViewById<AppCompatImageView>(R.id.ivCarImage).apply {
                    visibility = View.GONE
                }
            } else {
                containerView.findViewById<BatteryChargingView>(R.id.bcvCarCharging).apply {
                    visibility = View.GONE
                }
                containerView.findViewById<AppCompatImageView>(R.id.ivCarImage).apply {
                    visibility = View.VISIBLE
                }
            }
            // The offline animation is reset when the status reports a change, or when its offline
            // flag disagrees with whether the GPS animation is running, which resyncs the icons
            // after a missed change. A hidden GPS icon counts as not running.
            if (data.hasOfflineStateChanged || data.hasOffline != isCarOfflineAnimRunning()) {
                onCarOfflineStateChanged(data.hasOffline)
            }
        }
    }

    /**
     * Returns the left compound drawable when the view is visible and that drawable is an
     * AnimationDrawable, else null, so callers can use safe calls on hidden icons.
     */
    private fun TextView.getAnimationDrawable(): AnimationDrawable? {
        return if (isVisible) compoundDrawables[0] as? AnimationDrawable else null
    }

    private fun isCarOfflineAnimRunning(): Boolean {
        return containerView.findViewById<TextView>(R.id.tvGPS).getAnimationDrawable()?.isRunning ?: false
    }

    /**
     * Offline starts the GPS and GSM animations, and online stops them. Hidden icons are skipped
     * through the null drawable.
     */
    internal fun onCarOfflineStateChanged(offline: Boolean) {
        Dev.Kelin.log("链接状态")?.i("offline:$offline")
        if (offline) {
            containerView.findViewById<TextView>(R.id.tvGPS).getAnimationDrawable()?.start()
            containerView.findViewById<TextView>(R.id.tvGSM).getAnimationDrawable()?.start()
        } else {
            containerView.findViewById<TextView>(R.id.tvGPS).getAnimationDrawable()?.stop()
            containerView.findViewById<TextView>(R.id.tvGSM).getAnimationDrawable()?.stop()
        }
    }

    /**
     * Acts only on a change of power state, because each branch is guarded by the current
     * selection. Power on selects UNLOCK, labels the lock button lock_the_car and selects only
     * that button. Power off selects LOCK, deselects every slot and labels the lock button unlock.
     * A second call with the same flag changes nothing.
     */
    fun refreshMenuStatus(isPowerOn: Boolean) {
        if (isPowerOn && !CarOperation.UNLOCK.isSelected) {
            CarOperation.LOCK.isSelected = false
            CarOperation.UNLOCK.isSelected = true
            operationViews.forEach { fb ->
                val isLockView = fb.isLockView()
                if (isLockView) fb.name = getString(R.string.lock_the_car)
                fb.isSelected = isLockView
            }
        } else if (!isPowerOn && !CarOperation.LOCK.isSelected) {
            CarOperation.LOCK.isSelected = true
            CarOperation.UNLOCK.isSelected = false
            operationViews.forEach { fb ->
                fb.isSelected = false
                if (fb.isLockView()) {
                    fb.name = getString(R.string.unlock)
                }
            }
        }
    }

    /**
     * The address goes only to the button tagged LOCATION; every other function button has its
     * description set to null.
     */
    internal fun updateCarAddress(address: String) {
        functionViews.forEach { fb ->
            fb.desc = if (fb.isLocationView()) address else null
        }
    }

    /**
     * Maps each supported operation or menu to its icon. Any other CarFunctions value throws, so
     * every value that reaches setMenuOrFun or the function grid must be listed here and in
     * getMenuName.
     */
    private fun CarFunctions.getMenuIcon() = when (this) {
        CarOperation.LOCK -> R.drawable.selector_lock
        CarOperation.CUSHION -> R.drawable.ic_cushion
        CarOperation.FIND_CAR -> R.drawable.ic_find_car
        CarMenu.SMART_SERVICE -> R.drawable.ic_smart_service
        CarMenu.GO_RIDING -> R.drawable.ic_start_riding
        CarMenu.OTA -> R.drawable.ic_ota
        CarMenu.CHECK_SELF -> R.drawable.ic_car_check_self
        CarMenu.LOCATION -> R.drawable.ic_location4
        CarMenu.CAR_SETTINGS -> R.drawable.ic_settings2
        CarMenu.ALARM_SETTINGS -> R.drawable.ic_alarm
        CarMenu.BATTERY_INFO -> R.drawable.ic_battery3
        CarMenu.CYCLING_STATISTICAL -> R.drawable.ic_cycling_statistical
        else -> throw RuntimeException("The menu $this($code) is not handler!")
    }

    private fun CarFunctions.getMenuName(): Int {
        return when (this) {
            // LOCK's label follows the shared lock state: unlock while LOCK is selected,
            // lock_the_car otherwise.
            CarOperation.LOCK -> if (CarOperation.LOCK.isSelected) R.string.unlock else R.string.lock_the_car
            CarOperation.CUSHION -> R.string.cushion
            CarOperation.FIND_CAR -> R.string.looking_for_car1
            CarMenu.SMART_SERVICE -> R.string.smart_service2
            CarMenu.GO_RIDING -> R.string.start_riding
            CarMenu.OTA -> R.string.ota_update
            CarMenu.CHECK_SELF -> R.string.car_check_self
            CarMenu.LOCATION -> R.string.car_location
            CarMenu.CAR_SETTINGS -> R.string.car_settings
            CarMenu.ALARM_SETTINGS -> R.string.alarm_settings
            CarMenu.BATTERY_INFO -> R.string.battery_info
            CarMenu.CYCLING_STATISTICAL -> R.string.cycling_statistical
            else -> throw RuntimeException("The menu $this($code) is not handler!")
        }
    }

    /**
     * Implemented by the owner of this delegate. Operation and menu taps arrive through
     * onCarMenuClick carrying either a CarMenu or a CarOperation, onFinish comes only from the
     * experience-mode close button, and onSwitchCar comes only from titleView.
     */
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {

        fun onFinish()

        fun onSwitchCar(sharedElementOption: Bundle?)

        fun onCheckCarInfo(shareElementOption: Bundle?)

        fun onGoToCarOptionalPage()

        fun onCarMenuClick(menu: CarFunctions)

        fun createKeys()

        fun onManageAccount()

        fun onManageKeys()

        fun onCheckProductManual()

        fun onContactServiceOnline()

        fun onFeedback()

        fun onGetInsurance()
    }

    companion object {
        /**
         * Key for the view tag that holds each button's CarFunctions value. View.setTag(int,
         * Object) accepts only keys whose top byte is at least 2, which 0x02000001 meets.
         */
        const val TAG_CAR_FUN = 0x02000001
    }
}

/**
 * 33554433 is 0x02000001 written in decimal, the same key as TAG_CAR_FUN, so this reads the tag
 * set by setMenuOrFun. An untagged button gives false.
 */
fun FunctionButton.isLockView(): Boolean {
    return getTag(33554433) as? CarOperation == CarOperation.LOCK
}

/**
 * Reads the same TAG_CAR_FUN key; true only for the button whose tag is CarMenu.LOCATION.
 */
fun FunctionButton.isLocationView(): Boolean {
    return getTag(33554433) as? CarMenu == CarMenu.LOCATION
}

/**
 * Reads the same TAG_CAR_FUN key; true only for the button whose tag is CarMenu.OTA.
 */
fun FunctionButton.isOTAView(): Boolean {
    return getTag(33554433) as? CarMenu == CarMenu.OTA
}
