/*
 * Drives the energy-center screen: it shows mileage, battery level and charging state from
 * EnergyCenterData and renders the active charging configuration. Taps on the three configuration
 * rows go to the Callback with the matching ChargingConfigType and the text currently shown. The
 * host calls onChargeConfigChanged back after a change succeeds. setInitialData uses the same
 * method, so the first render and later updates follow one path. The three modes exclude each
 * other: each branch shows one value text and checks one radio button.
 */
package com.obrinor.eride.ui.car

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.formatDate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.EnergyCenterData
import com.obrinor.eride.domain.typemodel.ChargingConfigType
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.widget.BatteryChargingView
import androidx.viewbinding.ViewBinding

class EnergyCenterDelegate:CommonViewDelegate<EnergyCenterDelegate.Callback, ViewBinding, EnergyCenterData>() {

    /**
     * Implemented by the host to open the editor for a tapped configuration row. curValue is the
     * text currently shown for that mode, and it is empty for start time.
     */
    interface Callback:CommonViewDelegate.CommonViewDelegateCallback{
        fun onConfigCharge(type:ChargingConfigType,curValue:String)
    }
    override val refreshLayoutId: Int
        get() = R.id.refreshLayout
    override val rootLayoutId: Int
        get() = R.layout.fragment_energy_center

    /**
     * Runs after the base binding, once containerView is available. It registers the three
     * configuration rows as click targets, which is how onViewClick receives their taps.
     */
    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<TextView>(R.id.tvMileage).typeface = AppModule.FontFace.impact
        val chargeDuration = containerView.findViewById<LinearLayout>(R.id.llChargeDuration)
        val chargeValue = containerView.findViewById<LinearLayout>(R.id.llChargeValue)
        val chargeStartTime = containerView.findViewById<LinearLayout>(R.id.llChargeStartTime)
        bindClickEvent(chargeDuration,chargeValue,chargeStartTime)
    }

    override fun onViewClick(v: android.view.View) {
        super.onViewClick(v)
        when(v.id){
            R.id.llChargeDuration->{
                // Passes the formatted duration label as shown on screen, not the raw numeric
                // value.
                viewCallback.onConfigCharge(ChargingConfigType.DURATION,containerView.findViewById<TextView>(R.id.tvChargingDuration).text.toString())
            }
            R.id.llChargeValue->{
                viewCallback.onConfigCharge(ChargingConfigType.QUANTITY,containerView.findViewById<TextView>(R.id.tvChargeValue).text.toString())
            }
            R.id.llChargeStartTime->{
                // Start time passes an empty string, so the current start time is not read from
                // the view.
                viewCallback.onConfigCharge(ChargingConfigType.START_TIME,"")
            }
        }
    }

    override fun setInitialData(data: EnergyCenterData) {
        val tvMileage = containerView.findViewById<TextView>(R.id.tvMileage)
        tvMileage.text = data.mileageNoNull.toString()
        val pbBatteryValue = containerView.findViewById<ProgressBar>(R.id.pbBatteryValue)
        pbBatteryValue.progress = data.powerNoNull
        containerView.findViewById<TextView>(R.id.tvBatteryValue).text = data.powerNoNull.toString() + "%"
        val bcvCarCharging = containerView.findViewById<BatteryChargingView>(R.id.bcvCarCharging)
        // The charging image and battery position are applied only when a default car exists.
        // Power and charging status are still set below in either case.
        UserManager.instance.defCarOrNull?.let {
            bcvCarCharging.setChargeStyle(it.chargingImage, it.batteryPosition)
        }
        bcvCarCharging.setPowerAndStatus(data.powerNoNull,data.isChargingNoNull)
        // Calls the same method the host uses after a successful change, so the initial and the
        // updated configuration render the same way.
        onChargeConfigChanged(data.type,data.value)
    }

    /**
     * Shows only the text view for the given mode and checks its radio button while unchecking the
     * other two, so exactly one mode appears selected.
     */
    internal fun onChargeConfigChanged(type: ChargingConfigType?,value: Long?) {
        // If type or value is null, nothing is changed and the previous configuration display
        // stays as it was.
        if(type!=null&&value!=null){
            when(type){
                ChargingConfigType.DURATION->{
                    val tvChargingDuration = containerView.findViewById<TextView>(R.id.tvChargingDuration)
                    tvChargingDuration.visibility= android.view.View.VISIBLE
                    // The value is formatted through the d_hour string resource, so a value of 3
                    // fills that format's placeholder with 3.
                    tvChargingDuration.text = getString(R.string.d_hour,value)
                    containerView.findViewById<TextView>(R.id.tvChargeValue).visibility= android.view.View.GONE
                    containerView.findViewById<TextView>(R.id.tvChargeStartTime).visibility= android.view.View.GONE
                    containerView.findViewById<RadioButton>(R.id.rbChargeDuration).isChecked = true
                    containerView.findViewById<RadioButton>(R.id.rbChargeValue).isChecked = false
                    containerView.findViewById<RadioButton>(R.id.rbChargeStartTime).isChecked = false
                }
                ChargingConfigType.QUANTITY->{
                    containerView.findViewById<TextView>(R.id.tvChargingDuration).visibility= android.view.View.GONE
                    val tvChargeValue = containerView.findViewById<TextView>(R.id.tvChargeValue)
                    tvChargeValue.visibility= android.view.View.VISIBLE
                    // Appends the per_cent string to the raw number, so a value of 80 shows as 80
                    // followed by that suffix.
                    tvChargeValue.text = "$value${getString(R.string.per_cent)}"
                    containerView.findViewById<TextView>(R.id.tvChargeStartTime).visibility= android.view.View.GONE
                    containerView.findViewById<RadioButton>(R.id.rbChargeDuration).isChecked = false
                    containerView.findViewById<RadioButton>(R.id.rbChargeValue).isChecked = true
                    containerView.findViewById<RadioButton>(R.id.rbChargeStartTime).isChecked = false
                }
                ChargingConfigType.START_TIME->{
                    containerView.findViewById<TextView>(R.id.tvChargingDuration).visibility= android.view.View.GONE
                    containerView.findViewById<TextView>(R.id.tvChargeValue).visibility= android.view.View.GONE
                    val tvChargeStartTime = containerView.findViewById<TextView>(R.id.tvChargeStartTime)
                    tvChargeStartTime.visibility= android.view.View.VISIBLE
                    // Here the value is treated as epoch milliseconds and shown as year-month-day
                    // hour:minute.
                    tvChargeStartTime.text = formatDate(value,"yyyy-MM-dd HH:mm")
                    containerView.findViewById<RadioButton>(R.id.rbChargeDuration).isChecked = false
                    containerView.findViewById<RadioButton>(R.id.rbChargeValue).isChecked = false
                    containerView.findViewById<RadioButton>(R.id.rbChargeStartTime).isChecked = true
                }
            }
        }
    }
}
