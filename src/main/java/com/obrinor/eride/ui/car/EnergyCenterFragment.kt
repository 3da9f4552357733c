/*
 * Loads the energy-center data for the screen and lets the user change three charging settings
 * through pickers. The delegate's callback gets the setting type and its current value, then opens
 * the matching option or time picker with that value preselected. A picked value is wrapped in a
 * ChargeConfig and sent through a single proxy. On success, the proxy passes the requested type
 * and value back to the view delegate, and it also records the start time so the time picker can
 * reopen on it.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.argument.ChargeConfig
import com.obrinor.eride.domain.model.EnergyCenterData
import com.obrinor.eride.domain.typemodel.ChargingConfigType
import com.obrinor.eride.model.CommonPickerViewInterceptor
import com.obrinor.eride.model.OptionLongDataSetImpl
import com.obrinor.eride.widget.CommonPickerDialog
import io.reactivex.Observable
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.picker.TimePicker

class EnergyCenterFragment : CommonFragmentPresenter<EnergyCenterDelegate, EnergyCenterDelegate.Callback, Any, EnergyCenterData, EnergyCenterData>() {

    /**
     * Only one request id is ever used, because getApiObservable ignores the id and always calls
     * the same endpoint.
     */
    override fun getInitialRequestId(): Any {
        return defaultRequestId
    }

    private val configChargeProxy by lazy {
        // The request id is the ChargeConfig that was sent. So onSuccess reports back the exact
        // type and value the user picked, and the returned data is not used. The proxy is bound to
        // the view lifecycle and shows progress while the request runs.
        ProxyFactory.createIdProxy(API.LOGIC::configCharge)
                .bind(viewLifecycleOwner)
                .progress(context)
                .onSuccess { _, id, _ ->
                    // Remember the chosen start time so the picker reopens on it
                    if (id.type == ChargingConfigType.START_TIME) {
                        lastSelectedDate = id.value
                    }
                    getViewDelegate()?.onChargeConfigChanged(id.type, id.value)
                }
    }

    /**
     * Holds the hour options 1 through 12, because `until` excludes 13. Option i carries the value
     * i, so picking the third entry sends 3.
     */
    internal val chargeDurationValues: ArrayList<OptionLongDataSetImpl> by lazy {
        ArrayList<OptionLongDataSetImpl>().also {
            for (i in 1L until 13L) {
                it.add(OptionLongDataSetImpl(i, getString(R.string.hour)))
            }
        }
    }

    /**
     * Holds percent options in steps of ten: i = 1 gives 10 and i = 10 gives 100, for ten entries.
     */
    internal val chargeValueValues: ArrayList<OptionLongDataSetImpl> by lazy {
        ArrayList<OptionLongDataSetImpl>().also {
            for (i in 1L until 11L) {
                it.add(OptionLongDataSetImpl(i * 10, getString(R.string.percent)))
            }
        }
    }

    /**
     * Stays null until a START_TIME request succeeds, and holds epoch milliseconds after that.
     */
    private var lastSelectedDate: Long? = null

    private val chargeDurationPicker: OptionPicker by lazy {
        // selectedPosition[0] indexes the same list that is given to setData, so the position maps
        // straight back to the option's value.
        OptionPicker.Builder(context, 1, OptionPicker.OnOptionSelectListener { _, selectedPosition, _ -> onChargeDurationSelected(chargeDurationValues[selectedPosition[0]].data) })
                .dialog(CommonPickerDialog(requireContext(), R.string.charge_duration))
                .setInterceptor(CommonPickerViewInterceptor())
                .create()
                .apply { setData(chargeDurationValues) }
    }

    private val chargeValuePicker: OptionPicker by lazy {
        OptionPicker.Builder(context, 1, OptionPicker.OnOptionSelectListener { _, selectedPosition, _ ->
            onChargeValueSelected(chargeValueValues[selectedPosition[0]].data)
        })
                .dialog(CommonPickerDialog(requireContext(), R.string.charge_finish_value))
                .setInterceptor(CommonPickerViewInterceptor())
                .create()
                .apply { setData(chargeValueValues) }
    }

    private val timePicker: TimePicker get() {
        // Built afresh on each access, so `now` is read each time and the range runs from that
        // moment to now + 172,800,000 ms (48 hours).
        val now = SysTimer.currentTimeMillis()
        // Start time can be chosen within the next two days
        return TimePicker.Builder(context, 28, { _, date -> onChargeStartTimeChanged(date.time) })
                .setRangDate(now, now + 1000 * 3600 * 24 * 2L)
                .dialog(CommonPickerDialog(requireActivity(), R.string.charge_start_time))
                .setInterceptor(CommonPickerViewInterceptor())
                .create()
    }

    private fun onChargeDurationSelected(duration: Long) {
        configChargeProxy.request(ChargeConfig(ChargingConfigType.DURATION, duration))
    }

    private fun onChargeValueSelected(percent: Long) {
        configChargeProxy.request(ChargeConfig(ChargingConfigType.QUANTITY, percent))
    }

    private fun onChargeStartTimeChanged(time: Long) {
        configChargeProxy.request(ChargeConfig(ChargingConfigType.START_TIME, time))
    }

    /**
     * Serves as the fixed placeholder id that getInitialRequestId returns.
     */
    private val defaultRequestId = CommonFragmentPresenter.getDefaultAny()

    private val delegateCallback by lazy { EnergyCenterDelegateCallback() }

    override fun getViewCallback(): EnergyCenterDelegate.Callback {
        return delegateCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(id: Any): Observable<EnergyCenterData> {
        return API.LOGIC.getEnergyCenterData()
    }

    private inner class EnergyCenterDelegateCallback : CommonDelegateCallbackImpl(), EnergyCenterDelegate.Callback {
        /**
         * For duration and quantity, the value the delegate passes is used to preselect the
         * option. For start time, curValue is ignored and the last confirmed time is used instead.
         */
        override fun onConfigCharge(type: ChargingConfigType, curValue: String) {
            when (type) {
                ChargingConfigType.DURATION -> {
                    chargeDurationPicker.setSelectedWithValues(curValue)
                    chargeDurationPicker.show()
                }
                ChargingConfigType.QUANTITY -> {
                    chargeValuePicker.setSelectedWithValues(curValue)
                    chargeValuePicker.show()
                }
                ChargingConfigType.START_TIME -> {
                    // Before any start time has been confirmed, the picker opens on its own
                    // default selection.
                    val picker = timePicker
                    if (lastSelectedDate != null) {
                        picker.setSelectedDate(lastSelectedDate!!)
                    }
                    picker.show()
                }
            }
        }
    }

}
