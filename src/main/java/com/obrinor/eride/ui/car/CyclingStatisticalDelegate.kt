/*
 * Shows one period of riding statistics: the total mileage, the active days and a mileage
 * histogram whose selected bar fills the detail fields below it. When the response is empty it
 * shows the empty state instead, and the retry button is routed to the callback's onRenewal.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.CommonViewDelegate
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CyclingStatisticalResp
import com.obrinor.eride.domain.model.MileageData
import kotlinx.android.synthetic.main.fragment_cycling_statistical.view.*
import androidx.viewbinding.ViewBinding

class CyclingStatisticalDelegate : CommonViewDelegate<CyclingStatisticalDelegate.Callback, ViewBinding, CyclingStatisticalResp>() {

    override val rootLayoutId: Int = R.layout.fragment_cycling_statistical

    override fun getPageStateFlags(): Int = super.getPageStateFlags() or 4

    override fun setInitialData(data: CyclingStatisticalResp) {
        if (data.isEmpty)
            showEmptyView()
        else with(containerView) {
            // Null mileage counts as 0, and the value is divided by 1000 to show kilometres, so
            // 2500 becomes "2".
            tvTotalMileage.text = ((data.mileage ?: 0) / 1000).toString()
            tvActivityDas.text = data.activateDays
            hvCyclingHistory.let {
                // The histogram scale is never below 1000, so an empty or very short history still
                // gets labelled axes.
                val milHisMax = if (data.mileageHistoryMax < 1000) 1000 else data.mileageHistoryMax
                // The middle label is half the top value: milHisMax / 2000, plus ".5" when
                // milHisMax / 1000 is odd. For example, 3000 gives 3000 / 2000 = 1, and 3000 /
                // 1000 = 3 is odd, so the labels are "0KM", "1.5KM" and "3KM".
                it.init("0KM", "${milHisMax / 2000}${if (milHisMax / 1000 and 1 == 1) ".5" else ""}KM", "${milHisMax / 1000}KM", milHisMax)
                // A null history is drawn as an empty list, and each bar selection calls
                // onHistogramItemSelected.
                it.setData(data.mileageHistory ?: emptyList()).setOnHistogramSelectedListener(::onHistogramItemSelected)
            }
        }
    }

    override fun onRetryButtonClick() {
        viewCallback.onRenewal()
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = context.getString(R.string.no_ride_data)
    }

    private fun onHistogramItemSelected(item: MileageData) {
        with(containerView) {
            // Converted to kilometres the same way as the total mileage.
            dvCyclingMileage.value = (item.value / 1000).toString()
            dvCyclingDuration.value = item.duration
            dvAverageSpeed.value = item.avSpeed
            dvMaxSpeed.value = item.maxSpeed
        }
    }

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {

        fun onRenewal()

    }

}
