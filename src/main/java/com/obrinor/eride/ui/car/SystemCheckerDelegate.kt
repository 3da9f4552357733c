/*
 * Shows a vehicle check screen. bindView starts in the loading state, loads the outline image with
 * a default drawable, and binds the fix button. setInitialData then switches to the data view and
 * fills four rows (ele, control, power, display). Each row is marked secure when its code is zero;
 * otherwise it shows its error icon. The fix button calls onWantFixCar and the retry button calls
 * onRenewal.
 */
package com.obrinor.eride.ui.car

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.CarGuardItemView
import androidx.viewbinding.ViewBinding

class SystemCheckerDelegate : CommonViewDelegate<SystemCheckerDelegate.Callback, ViewBinding, CarCheckedDataDto?>() {

    override val rootLayoutId: Int = R.layout.fragment_system_checker

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The loading view stays until setInitialData gets non-null data.
        showLoadingView()
        containerView.findViewById<AppCompatImageView>(R.id.ivSketchMap).netWork(
            viewCallback.outlineImageUrl,
            R.drawable.img_car_outline_default
        )
        bindClickEvent(containerView.findViewById(R.id.btnFix))
    }

    override val pageStateFlags: Int
        get() = 3

    override fun setInitialData(data: CarCheckedDataDto?) {
        // Null data returns early, so the loading view remains on screen.
        data ?: return
        showDataView()
        // The repair row depends only on errorCount, e.g. errorCount 0 hides it even if a row code
        // is nonzero.
        containerView.findViewById<View>(R.id.rlBtnFix).setVisibleOrGone(data.errorCount > 0)
        containerView.findViewById<CarGuardItemView>(R.id.cgBattery).apply {
            // Code 0 means secure; any other value, e.g. 2, marks the row insecure and shows
            // ivErrorBattery below.
            security = data.ele == 0
            detail = data.eleMsg
        }
        containerView.findViewById<AppCompatImageView>(R.id.ivErrorBattery)
            .setVisibleOrGone(data.ele != 0)
        containerView.findViewById<CarGuardItemView>(R.id.cgControl).apply {
            security = data.control == 0
            detail = data.controlMsg
        }
        containerView.findViewById<AppCompatImageView>(R.id.ivErrorControl)
            .setVisibleOrGone(data.control != 0)
        containerView.findViewById<CarGuardItemView>(R.id.cgPower).apply {
            security = data.power == 0
            detail = data.powerMsg
        }
        containerView.findViewById<AppCompatImageView>(R.id.ivErrorPower)
            .setVisibleOrGone(data.power != 0)
        containerView.findViewById<CarGuardItemView>(R.id.cgDisplay).apply {
            security = data.display == 0
            detail = data.displayMsg
        }
        containerView.findViewById<AppCompatImageView>(R.id.ivErrorDisplay)
            .setVisibleOrGone(data.display != 0)
    }

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback{
        val outlineImageUrl: String

        // 重新检测
        fun onRenewal()

        // 检测异常
        fun onWantFixCar()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Only btnFix leads to onWantFixCar; other clicks go through the superclass call alone.
        if (v.id == R.id.btnFix) {
            viewCallback.onWantFixCar()
        }
    }

    /**
     * Retry skips super and hands the re-check to the callback.
     */
    override fun onRetryButtonClick() {
        viewCallback.onRenewal()
    }
}
