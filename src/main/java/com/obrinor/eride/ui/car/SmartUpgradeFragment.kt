/*
 * Shows a device's firmware version and lets the user upgrade it now, book an upgrade for a time
 * within the next day, or cancel a booked one. The SmartVersionInfo comes from the fragment arguments
 * and is handed to SmartUpgradeDelegate. The delegate's callbacks either confirm directly or first
 * show an agreement page, fetched once and then cached in upgradeAgreement. The three proxies are
 * bound in onViewCreated, so their requests should only start once the view exists.
 */
package com.obrinor.eride.ui.car

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.model.CommonPickerViewInterceptor
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString
import com.obrinor.eride.widget.CommonPickerDialog
import org.jaaksi.pickerview.picker.TimePicker

class SmartUpgradeFragment : BaseFragmentPresenter<SmartUpgradeDelegate, SmartUpgradeDelegate.Callback>(){

    companion object {
        private const val KEY_DEVICE_VERSION_INFO = "key_device_version_info"

        fun setInitData(intent: Intent, version: SmartVersionInfo) {
            intent.putExtra(KEY_DEVICE_VERSION_INFO, version)
        }
    }

    private var upgradeAgreement: CommonAgreementItem? = null

    /**
     * Throws NullPointerException on first access if the arguments hold no SmartVersionInfo under the
     * key; from API 33 the typed getSerializable overload is used.
     */
    private val deviceVersion: SmartVersionInfo by lazy {
        val arguments = requireArguments()
        val version = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(KEY_DEVICE_VERSION_INFO, SmartVersionInfo::class.java)
        } else {
            arguments.getSerializable(KEY_DEVICE_VERSION_INFO) as? SmartVersionInfo
        }
        version ?: throw NullPointerException("The name of $KEY_DEVICE_VERSION_INFO must not be null!")
    }

    //参数为true时立即升级，为false时选择预约时间升级
    private val upgradeAgreementProxy: IdDataProxy<Boolean, CommonAgreementItem> by lazy { ProxyFactory.createIdProxy<Boolean, CommonAgreementItem> {
        API.LOGIC.getCommonAgreement(AgreementType.SYSTEM_UPGRADE_TIP) } }

    /**
     * The Long id is the reservation time in milliseconds, where 0 means upgrade immediately.
     */
    private val upgradeProxy: IdDataProxy<Long, Boolean> by lazy { ProxyFactory.createIdProxy<Long, Boolean> { reserveAt ->
        CarManager.instance.requestUpgrade(reserveAt)
    } }

    private val upgradeCancelProxy: DataProxy<Boolean> by lazy { ProxyFactory.createProxy<Boolean> { CarManager.instance.cancelRequest() } }

    /**
     * Callers that omit the time get 0, which onViewCreated treats as an immediate upgrade.
     */
    private fun requestUpgrade(scheduledUpgradeTime: Long = 0) {
        upgradeProxy.request(scheduledUpgradeTime)
    }

    private val dateSelectedListener: TimePicker.OnTimeSelectListener by lazy {
        TimePicker.OnTimeSelectListener { _, date ->
            requestUpgrade(date.time)
        }
    }

    /**
     * Built afresh on each access, so its range starts from the time it is shown. Range runs from now to one
     * minute short of 24 hours later: with current = 0, maxDate = 86,340,000 ms, and the default
     * pick is 3,600,000 ms.
     */
    private val timePicker: TimePicker get() {
        val current = SysTimer.currentTimeMillis()
        val alarmTime: Long =  60 * 60 * 1000L //默认选中一小时后
        val maxDate = current - 60 * 1000L + 60 * 60 * 24 * 1000L
        val builder = TimePicker.Builder(context, 31, dateSelectedListener).
        setRangDate(current, maxDate).setSelectedDate(current + alarmTime)
        return builder.dialog(CommonPickerDialog(requireActivity())).setInterceptor(CommonPickerViewInterceptor()).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // result is the time the request was sent with. Any value of 0 or less means an immediate
        // upgrade, so the user is sent to the OTA progress page and this screen closes. Otherwise
        // the booked time is stored and the delegate is refreshed.
        upgradeProxy.bind(viewLifecycleOwner).progress(context).onSuccess { result, _ ->
            deviceVersion.nowUpdate = result <= 0
            if (deviceVersion.nowUpdate == true) {
                Navigator.jumpToOTAProgressPage(requireActivity(), deviceVersion.title)
                finishActivity()
            } else {
                deviceVersion.updateScheduledTime(result)
                viewDelegate?.setInitialData(deviceVersion)
            }
        }
        // The Boolean id says which path asked for the agreement. The item is cached so later taps
        // skip the network call.
        upgradeAgreementProxy.bind(viewLifecycleOwner).progress(context).onSuccess { upgrade, agreement ->
            upgradeAgreement = agreement
            onGotUpgradeAgreement(upgrade, agreement)
        }
        // The model's scheduled time is cleared here and the delegate is re-given the data
        // in this handler.
        upgradeCancelProxy.bind(viewLifecycleOwner).progress(context).onSuccess {
            deviceVersion.updateScheduledTime(null)
            viewDelegate?.setInitialData(deviceVersion)
        }
    }

    override fun onViewDelegateBound(vd: SmartUpgradeDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        vd.setInitialData(deviceVersion)
    }

    /**
     * Both paths open the same tip page and act only on RESULT_OK. The flag passed is the inverse
     * of upgrade, so a booking shows the page in its other mode. After an immediate upgrade the
     * request goes out with time 0; after a booking the time picker opens.
     */
    private fun onGotUpgradeAgreement(upgrade: Boolean, agreement: CommonAgreementItem) {
        if (upgrade) {
            Navigator.jumpToSmartUpgradeTipPage(requireActivity(), false, agreement.title, agreement.contentHtmlCode) {
                    resultCode ->
                if (resultCode == Activity.RESULT_OK) {
                    requestUpgrade()
                }
            }
        } else {
            Navigator.jumpToSmartUpgradeTipPage(requireActivity(), true, agreement.title, agreement.contentHtmlCode) {
                    resultCode ->
                if (resultCode == Activity.RESULT_OK) {
                    timePicker.show()
                }
            }
        }
    }

    override val viewCallback: SmartUpgradeDelegate.Callback by lazy { SmartUpgradeDelegateCallback() }

    private inner class SmartUpgradeDelegateCallback : SmartUpgradeDelegate.Callback{

        // The version comes with the page, so a retry or refresh shows it again.
        override fun onRetry() {
            viewDelegate?.setInitialData(deviceVersion)
        }

        override fun onRefresh(showProgress: Boolean) {
            viewDelegate?.setInitialData(deviceVersion)
        }

        override fun onUpgrade() {
            if (!deviceVersion.needShowAgreement) {
                StyleHelper.showConfirmDialogOnSure(requireActivity(), getString(R.string.controller_upgrade_title), getString(R.string.controller_upgrade_tips), getString(R.string.cancel_upgrade2), getString(R.string.upgrade_now)) {
                    requestUpgrade()
                }
            } else {
                // Uses the cached agreement when present; otherwise fetches it with id true, and
                // onSuccess then continues through onGotUpgradeAgreement.
                upgradeAgreement?.let { onGotUpgradeAgreement(true, it) } ?: upgradeAgreementProxy.request(true)
            }
        }

        override fun onOperation() {
            // With no booked time this button books one; with a booked time it offers to cancel
            // the booking.
            if(deviceVersion.timeUpgradeAt == null) {
                if (!deviceVersion.needShowAgreement) {
                    timePicker.show()
                } else {
                    upgradeAgreement?.let { onGotUpgradeAgreement(false, it) } ?: upgradeAgreementProxy.request(false)
                }
            } else {
                StyleHelper.showConfirmDialogOnSure(requireActivity(), "${getString(R.string.cancel_upgrade)}?", "",
                    getString(R.string.consider_again), getString(R.string.confirm_cancel)) {
                    upgradeCancelProxy.request()
                }
            }

        }
    }

}
