/*
 * Shows a car's detail images as a list, with a bar of reserve and buy buttons. Button taps go
 * through onViewClick to the Callback. The presenter calls setButtonVisible with each loaded
 * CarDetailImages, which decides which buttons the bar shows and what label the reserve button
 * carries.
 */
package com.obrinor.eride.ui.optional

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarDetailImages
import com.obrinor.eride.ui.common.cell.CommonDetailImageCell
import kotlinx.android.synthetic.main.fragment_car_detail.*
import androidx.viewbinding.ViewBinding

class CarDetailDelegate
    : ItemListDelegate<CarDetailDelegate.Callback, ViewBinding, CommonDetailImageCell>() {

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_car_detail
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Registers both buttons with bindClickEvent; onViewClick then routes their taps by view
        // id.
        bindClickEvent(btnMakeReserve, btnBuyNow)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id){
            R.id.btnMakeReserve -> viewCallback.onMakeReserve()
            R.id.btnBuyNow -> viewCallback.onBuyNow()
        }
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(getString(R.string.the_car_have_no_images_detail))
    }

    fun setButtonVisible(data: CarDetailImages){
        // Example: canBuy false and canTestDriveOrAdvice false hides the whole clButtons bar;
        // canBuy true with canTestDriveOrAdvice false shows the bar with only the buy button.
        if(!data.canBuy && !(data.canTestDriveOrAdvice)){
            containerView.findViewById<ConstraintLayout>(R.id.clButtons).setVisibility(View.GONE)

        } else {
            containerView.findViewById<ConstraintLayout>(R.id.clButtons).setVisibility(View.VISIBLE)

            containerView.findViewById<Button>(R.id.btnMakeReserve).let { btnMakeReserve ->
                if (data.canTestDriveOrAdvice) {
                    btnMakeReserve.setText(
                        if (data.canTestDrive) R.string.apply_test_drive else R.string.i_want_advice)
                }
                btnMakeReserve.setVisibility(if (data.canTestDriveOrAdvice) View.VISIBLE else View.GONE)
            }
            containerView.findViewById<Button>(R.id.btnBuyNow).setVisibleOrGone(data.canBuy)
        }
    }

    interface Callback : ItemListDelegateCallback<CommonDetailImageCell> {
        fun onMakeReserve()
        fun onBuyNow()
    }
}
