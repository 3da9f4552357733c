/*
 * Drives the car owner's home screen. It inflates the owner layout, sets up the toolbar for
 * experience or normal mode, and forwards taps on the feature buttons to the Callback. The
 * presenter pushes data in through setInitialData, updateCarStatus, onPowerStatusChanged,
 * updateGuardErrorCount, updateCarAddress and onStompConnectStateChanged. Each of these looks its
 * views up in containerView, so each relies on bindView having run first. The GPS and GSM icons
 * are AnimationDrawables: a chosen frame shows the signal level, and the frames cycle while the
 * connection is down.
 */
package com.obrinor.eride.ui.main

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group

import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.HomeOwnerResp
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.user.UserManager
import com.kelin.uikit.getDp2px
import com.kelin.uikit.widget.AppTitleView
import com.kelin.uikit.setDrawableEnd
import com.obrinor.eride.widget.BatteryView
import com.obrinor.eride.widget.IconTextView
import com.obrinor.eride.widget.StatusButton
import androidx.viewbinding.ViewBinding

class HomeOwnerDelegate: CommonViewDelegate<HomeOwnerDelegate.Callback, ViewBinding, HomeOwnerResp>() {
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_home_owner
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Assigned once in each branch below, so it can stay a val.
        val toolbar: androidx.appcompat.widget.Toolbar

        // Top padding equal to the status bar offset keeps the toolbar content below the status
        // bar.
        containerView.findViewById<RelativeLayout>(R.id.rlToolbar).setPadding(
            0, StatusBarHelper.getStatusBarOffsetPx(context), 0, 0
        )
        // Experience mode hides the gNotExperience group and turns the navigation icon into a
        // close button that calls onFinish. It also shows the centred title in place of a car
        // alias.
        if (AppModule.isExperienceMode) {
            containerView.findViewById<Group>(R.id.gNotExperience).visibility = View.GONE
            toolbar = containerView.findViewById<Toolbar>(R.id.tbToolbar).apply {
                setNavigationIcon(R.drawable.ic_navigation_close_dark)
                setBackgroundColor(Color.parseColor("#EDD6DB"))
                setNavigationOnClickListener {
                    viewCallback.onFinish()
                }
            }
            containerView.findViewById<AppTitleView>(R.id.atvCenterTitle).apply {
                visibility = View.VISIBLE
            }
        } else {
            toolbar = containerView.findViewById(R.id.tbToolbar)

            // Must run before the child scan below, because that scan finds the title view by
            // comparing its text with the toolbar title.
            updateCarAlias()
            // With more than one car, the title view gets a down arrow and a click binding. With a
            // single car it stays plain text.
            if (UserManager.instance.cars.size > 1) {
                toolbar.run {
                    // Toolbar's children are scanned for a TextView whose text equals the title,
                    // and every match gets the arrow and the click binding.
                    val viewGroup = this as ViewGroup
                    for (i in 0 until viewGroup.childCount) {
                        val childView = viewGroup.getChildAt(i)
                        if (childView is TextView) {
                            if (childView.text == this.title) {
                                childView.compoundDrawablePadding = getDp2px(5)
                                childView.setDrawableEnd(R.drawable.ic_arrow_down_dark)
                                childView.bindClickEvent()
                            }
                        }
                    }
                }
            }
        }

        // 车锁状态
        val btnLock: StatusButton = containerView.findViewById(R.id.btnLock)
        val itvGuard: IconTextView = containerView.findViewById(R.id.itvGuard)
        val itvCarLocation: IconTextView = containerView.findViewById(R.id.itvCarLocation)
        // 车辆详情
        val itvCarInfo: IconTextView = containerView.findViewById(R.id.itvCarInfo)
        val itvHistoryData: IconTextView = containerView.findViewById(R.id.itvHistoryData)
        val itvFeedback: IconTextView = containerView.findViewById(R.id.itvFeedback)
        val itvManual: IconTextView = containerView.findViewById(R.id.itvManual)
        val itvServiceOnline: IconTextView = containerView.findViewById(R.id.itvServiceOnline)
        val itvRightsAndInterests: IconTextView = containerView.findViewById(R.id.itvRightsAndInterests)

        // All of these are bound in one call, so their taps reach onViewClick, which dispatches on
        // the view id.
        val viewArr = arrayOf<View>(
            btnLock,
            itvGuard,
            itvCarLocation,
            itvCarInfo,
            itvHistoryData,
            itvFeedback,
            itvManual,
            itvServiceOnline,
            itvRightsAndInterests
        )
        bindClickEvent(*viewArr)
    }

    /**
     * Refreshes the title first and then the status; in experience mode the alias update does
     * nothing.
     */
    override fun setInitialData(data: HomeOwnerResp) {
        updateCarAlias()
        updateCarStatus(data.carsStatus)
    }

    private fun updateCarAlias() {
        if (!AppModule.isExperienceMode) {
            val defCar = UserManager.instance.getDefCar()
            // An empty alias falls back to the brand. For example, an alias of "" with brand B
            // gives the title B.
            val alias = if (defCar.alias.isEmpty()) defCar.brand else defCar.alias
            containerView.findViewById<Toolbar>(R.id.tbToolbar).run {
                title = alias
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // The loading state is shown only when onSwitchCarLockStatus returns true; on false
            // the button is left unchanged.
            R.id.btnLock -> {
                if (viewCallback.onSwitchCarLockStatus())
                    containerView.findViewById<StatusButton>(R.id.btnLock).setLoading()
            }
            R.id.itvGuard -> {
                viewCallback.onGuardClick()
            }
            R.id.itvCarLocation -> {
                viewCallback.onCarLocation()
            }
            R.id.itvCarInfo -> {
                viewCallback.onCheckCarInfo()
            }
            R.id.itvHistoryData -> {
                viewCallback.onCheckCarHistoryData()
            }
            R.id.itvFeedback -> {
                viewCallback.onFeedbackOfCar()
            }
            R.id.itvManual -> {
                viewCallback.onCheckManual()
            }
            R.id.itvServiceOnline -> {
                viewCallback.onContactService()
            }
            R.id.itvRightsAndInterests -> {
                viewCallback.onCheckRightsAndInterests()
            }
        }

    }

    // 信号图标在断开连接时播放动画
    fun onStompConnectStateChanged(isConnected: Boolean) {
        // When connected, both animations are stopped. When disconnected, both are started so the
        // icons cycle. An icon whose start drawable is missing or not animated is skipped through
        // the safe call.
        if (isConnected) {
            containerView.findViewById<TextView>(R.id.tvGPS).getAnimationDrawable()?.run {
                stop()
            }
            containerView.findViewById<TextView>(R.id.tvGSM).getAnimationDrawable()?.run {
                stop()
            }
        } else {
            containerView.findViewById<TextView>(R.id.tvGPS).getAnimationDrawable()?.run {
                start()
            }
            containerView.findViewById<TextView>(R.id.tvGSM).getAnimationDrawable()?.run {
                start()
            }
        }
    }

    private var lastCarStatus: CarStatusDto? = null

    /**
     * 车辆状态处理
     */
    internal fun updateCarStatus(data: CarStatusDto) {
        lastCarStatus = data
        containerView.findViewById<TextView>(R.id.tvGPS).getAnimationDrawable()?.run {          // gps 信号强度
            // The signal level is used directly as the frame index, so level n shows frame n of
            // the drawable.
            selectDrawable(data.gpsSignal)
        }
        containerView.findViewById<TextView>(R.id.tvGSM).getAnimationDrawable()?.run {          // gsm 信号强度
            selectDrawable(data.gsmSignalStrength)
        }

        containerView.findViewById<TextView>(R.id.tvMileage).run {           // 续航
            // Range is shown as the bare number, with no unit added.
            text = data.endurance.toString()
        }
        containerView.findViewById<BatteryView>(R.id.bvBattery).run {        // 电池百分比
            setBattery(data.power)
        }
        containerView.findViewById<TextView>(R.id.tvDumpEnergy).run {        // 剩余电量
            // Power is treated as a percentage. For example, power 85 gives the battery view 85
            // and the text "85%".
            text = data.power.toString() + "%"
        }

        // 车锁状态
        onPowerStatusChanged(data.startUpState == 1)
    }

    /**
     * When powered on, the button shows the lock_the_car label and is selected. When powered off,
     * it shows the turn_on label and is unselected.
     */
    fun onPowerStatusChanged(turnOn: Boolean) {
        containerView.findViewById<StatusButton>(R.id.btnLock).run {
            if (turnOn) {
                text = getString(R.string.lock_the_car)
            } else {
                text = getString(R.string.turn_on)
            }
            setSelected(turnOn)
        }
    }

    // 车辆防盗模式
    fun updateGuardErrorCount(errorCount: Int) {
        // The guard item's badge is set to the error count as given.
        containerView.findViewById<IconTextView>(R.id.itvGuard).setBadge(errorCount)
    }

    // 车辆位置地点
    internal fun updateCarAddress(address: String) {
        // The address is shown as the subtitle of the car location item.
        containerView.findViewById<IconTextView>(R.id.itvCarLocation).setSubTitle(address)
    }

    private fun TextView.getAnimationDrawable(): android.graphics.drawable.AnimationDrawable? {
        // Index 0 of getCompoundDrawables is the start (left) drawable. A null drawable or any
        // non-animated type gives null, so callers skip that icon.
        getCompoundDrawables()[0].let {
            if (it is AnimationDrawable) {
                return it
            }
        }
        return null
    }


    /**
     * Implemented by the presenter. Each method except onFinish matches one id in onViewClick;
     * onFinish is called by the experience-mode close button.
     */
    interface Callback: CommonViewDelegateCallback {
        fun onFinish()

        /**
         * The Boolean result decides whether the lock button enters its loading state.
         */
        fun onSwitchCarLockStatus(): Boolean
        fun onCheckCarInfo()
        fun onCheckCarHistoryData()
        fun onFeedbackOfCar()
        fun onCheckManual()
        fun onContactService()
        fun onCheckRightsAndInterests()
        fun onGuardClick()
        fun onCarLocation()
    }
}
