/*
 * Compound view that shows a vehicle image with a battery level icon and an optional charging
 * animation, inflated from its own layout. setChargeStyle sets the vehicle picture and places the
 * battery either beside the body, turned 90 degrees, or behind it upright. setPowerAndStatus picks
 * the battery image from the power level and starts or hides the animation. Child views are looked
 * up by id on each call, not cached.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.BatteryPosition
import com.obrinor.eride.util.netWork

class BatteryChargingView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_batter_charging_view, this)
    }

    fun setChargeStyle(
            chargingImage: String,
            batteryPosition: BatteryPosition
    ) {
        val ivCarCharging: AppCompatImageView = findViewById(R.id.ivCarCharging)
        ivCarCharging.netWork(chargingImage, R.drawable.img_car_charging)
        val ivChargingBattery: AppCompatImageView = findViewById(R.id.ivChargingBattery)
        val rlBatteryChargingParent: RelativeLayout = findViewById(R.id.rlBatteryChargingParent)
        if (batteryPosition == BatteryPosition.LANDSCAPE) {
            //热拔插电池放置在车身一侧
            val params = ivChargingBattery.layoutParams as LayoutParams
            params.apply {
                // The leading W makes the width follow from the height by the given ratio, and the
                // biases place the image within its constraints.
                dimensionRatio = "W, 0.63492:1"
                horizontalBias = 0.42f
                verticalBias = 0.855f
            }
            // Assigning layoutParams again requests a new layout, so the changed constraints take
            // effect.
            ivChargingBattery.layoutParams = params
            ivChargingBattery.rotation = 90f
            // The battery image and its parent container are turned together.
            rlBatteryChargingParent.rotation = 90f
        } else {
            //热拔插电池放置在车身后方
            val params = ivChargingBattery.layoutParams as LayoutParams
            params.apply {
                dimensionRatio = "W, 0.875087:1"
                horizontalBias = 0.64f
                verticalBias = 0.6f
            }
            ivChargingBattery.layoutParams = params
            // Rotations are reset to 0, so a view switched back from the side placement does not
            // keep the 90 degree turn.
            ivChargingBattery.rotation = 0f
            rlBatteryChargingParent.rotation = 0f
        }
    }

    fun setPowerAndStatus(power: Int, isCharging: Boolean) {
        val ivChargingBattery: AppCompatImageView = findViewById(R.id.ivChargingBattery)
        ivChargingBattery.setImageResource(getBatteryValueImage(power))

        val ivBatteryChargingAnim: AppCompatImageView = findViewById(R.id.ivBatteryChargingAnim)
        if (isCharging) {
            // The animation is reloaded and restarted on every charging update.
            ivBatteryChargingAnim.startAnimation(
                AnimationUtils.loadAnimation(
                    ivBatteryChargingAnim.context,
                    R.anim.anim_battery_charging
                )
            )
            ivBatteryChargingAnim.visibility = View.VISIBLE
        } else ivBatteryChargingAnim.visibility = View.GONE
    }

    /**
     * Picks the drawable named by power divided by ten, padded to two digits: power 57 gives
     * ic_battery_charging05 and power 100 gives ic_battery_charging10; getIdentifier returns 0
     * when no drawable has that name.
     */
    private fun getBatteryValueImage(power: Int): Int =
            resources.getIdentifier(
                    "ic_battery_charging${String.format("%02d", power / 10)}",
                    "drawable",
                    context.packageName
            )
}
