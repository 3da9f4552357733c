/*
 * Shows a car's detail screen from a CarInfo and turns taps on it into Callback calls. bindView
 * sets a shared-element enter transition on the hosting window and wires the rows that are always
 * clickable. setInitialData then fills every field, decides which sections show, and binds either
 * the renewal button or the smart-service row depending on expiry. onViewClick maps each bound
 * view's id to one Callback method, so a view reacts only after it has been passed to
 * bindClickEvent. The context is cast to Activity, so the delegate needs an activity context.
 */
package com.obrinor.eride.ui.car

import android.app.Activity
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.View
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.setDrawableStart
import com.kelin.uikit.setDrawableEnd
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.CarInfo
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.netWork
import kotlinx.android.synthetic.main.fragment_car_info.*
import androidx.viewbinding.ViewBinding

class CarInfoDelegate :
    CommonViewDelegate<CarInfoDelegate.Callback, ViewBinding, CarInfo> () {

    override val rootLayoutId: Int
        get() = R.layout.fragment_car_info

    override val pageStateFlags: Int
        get() = 0

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)

        (context as Activity).window.run {
            val set = TransitionSet()
            set.addTransition(ChangeBounds())
            // addTransition returns the same set, so the window receives one set that holds both
            // ChangeBounds and ChangeTransform.
            sharedElementEnterTransition = set.addTransition(ChangeTransform())
        }

        // btnRenewal and rlSmartServiceInfo are left out here. setInitialData binds whichever one
        // the expiry state needs, and onViewClick sends both to onGoToSmartServicePage.
        bindClickEvent(tvCarAlias, tvUnbindCar, fvIotId, fvIotCardNo)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)

        when (v.id) {
            R.id.tvCarAlias -> viewCallback.onModifyCarAlias()
            R.id.tvUnbindCar -> viewCallback.unbindCar()
            R.id.fvIotId -> viewCallback.onCopyIotId()
            R.id.fvIotCardNo -> viewCallback.onCopyIotCardNo()
            R.id.btnRenewal, R.id.rlSmartServiceInfo -> viewCallback.onGoToSmartServicePage()
        }
    }

    interface Callback : CommonViewDelegateCallback {
        fun onModifyCarAlias ()
        fun unbindCar ()
        fun onCopyIotId()
        fun onCopyIotCardNo()
        fun onGoToSmartServicePage()
    }

    override fun setInitialData(data: CarInfo) {
        ivCarImage.netWork(data.imageUrl, ivCarImage.drawable)
        tvCarAlias.text = data.alias
        tvCarVersion.text = data.version
        // The section shows only for an owner's smart car with an expiration value above zero. The
        // next line repeats the same test, so a hidden section skips its setup.
        llSmartServiceInfo.visibility = if (data.isOwnerSmartCar && data.smartServiceExpirationAt > 0) View.VISIBLE else View.GONE
        if (data.isOwnerSmartCar && data.smartServiceExpirationAt > 0) {
            // If expired, there is no end arrow, an expired label is shown and the renewal button
            // is visible. Otherwise the whole row becomes clickable, shows an arrow, and the
            // renewal button is hidden.
            if (data.hasOwnerExpires) {
                tvDueDate.let { textView ->
                    textView.setDrawableEnd(0)
                    textView.text = getString(R.string.s_have_expired, data.smartServiceExpirationStr)
                }
                bindClickEvent(btnRenewal)
                btnRenewal.visibility = View.VISIBLE
            } else {
                bindClickEvent(rlSmartServiceInfo)
                tvDueDate.let { textView ->
                    textView.setDrawableEnd(R.drawable.ic_arrow_right)
                    textView.text = getString(R.string.s_due_date, data.smartServiceExpirationStr)
                }
                btnRenewal.visibility = View.GONE
            }
        }
        // IoT info is only shown to the owner of a car that offers OTA
        llIotInfo.visibility = if (data.isOwnerCar) {
            val bike = UserManager.instance.findCarByImei(data.imei.orEmpty())
            // The == true test treats a car not found by IMEI, or a car without a menu list, as
            // lacking OTA, which hides the section.
            if (bike?.carMenuList?.contains(CarMenu.OTA) == true) {
                fvIotId.value = data.iotId
                fvIotCardNo.value = data.iotCardNo
                View.VISIBLE
            } else View.GONE
        } else { View.GONE }
        fvCarVin.value = data.vin
        fvMotorCode.value = data.motorCode
        fvBatteryCode.value = data.batteryCode.emptyToPlaceholder(getString(R.string.no_data))
        fvControlCode.let {
            it.value = data.controlCode
            // The control-code row loses its parting line when the car is not the owner's smart
            // car.
            it.setNoPartingLine(!data.isOwnerSmartCar)
        }

        // Only the owner is offered unbinding.
        tvUnbindCar.setVisibleOrGone(data.isOwnerCar)
    }

}
