/*
 * Shows a car's alarm status: bindView loads the car outline image from the callback's URL, with a
 * default drawable, and wires the fix button. setInitialData then maps each alarm field of the DTO
 * onto its guard item and shows the fix row only when hasError is true. Clicks on the fix button
 * and the retry hook both go back to the host through Callback, so this delegate holds no state of
 * its own.
 */
package com.obrinor.eride.ui.car

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.CarGuardItemView
import androidx.viewbinding.ViewBinding

class CautionSystemDelegate : CommonViewDelegate<CautionSystemDelegate.Callback, ViewBinding, CautionSystemDto>() {

    override val rootLayoutId: Int = R.layout.fragment_caution_system

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)


        containerView.findViewById<AppCompatImageView>(R.id.ivSketchMap).netWork(
            viewCallback.outlineImageUrl,
            R.drawable.img_car_outline_default
        )

        bindClickEvent(containerView.findViewById<Button>(R.id.btnFix))
    }



    override fun setInitialData(data: CautionSystemDto) {
        // The whole fix row, not just the button, is hidden when hasError is false, so the user
        // cannot request a fix for a car without errors.
        containerView.findViewById<RelativeLayout>(R.id.rlBtnFix).setVisibleOrGone(data.hasError)
        // An alarm code counts as secure only when it equals 0; any other value, such as tempAlarm
        // = 2, marks that item as not secure. The same rule applies to all six items.
        containerView.findViewById<CarGuardItemView>(R.id.cgTemperature).security = data.tempAlarm == 0
        containerView.findViewById<CarGuardItemView>(R.id.cgOutage).security = data.eleAlarm == 0
        containerView.findViewById<CarGuardItemView>(R.id.cgTheft).security = data.theftAlarm == 0
        containerView.findViewById<CarGuardItemView>(R.id.cgSpeed).security = data.speedAlarm == 0
        containerView.findViewById<CarGuardItemView>(R.id.cgPosition).security = data.positionAlarm == 0
        containerView.findViewById<CarGuardItemView>(R.id.cgVoltage).security = data.voltAlarm == 0
    }

    /**
     * Retry is forwarded to the host's onRenewal; the delegate does not reload anything itself.
     */
    override fun onRetryButtonClick() {
        viewCallback.onRenewal()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnFix -> viewCallback.onWantFixCar()
        }
    }

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        val outlineImageUrl: String?
        fun onWantFixCar()
        fun onRenewal()
    }

}
