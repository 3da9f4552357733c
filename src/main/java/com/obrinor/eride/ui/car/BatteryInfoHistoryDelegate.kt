/*
 * Shows a car's battery screen: a wave gauge and text for the power level, the endurance figure,
 * and a paged histogram of daily electric quantity. setInitialData fills the gauge and mileage
 * once, updatePower refreshes the gauge later, and history arrives in pages through
 * setElectricQuantityHistory. The histogram's lambda is what asks the Callback for the next page,
 * and setLoadMoreFiled tells the kept data source that loading is done.
 */
package com.obrinor.eride.ui.car

import android.widget.TextView

import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.BatteryInfo
import com.obrinor.eride.domain.model.DayElectricQuantity
import com.obrinor.eride.widget.DimensionalView
import com.obrinor.eride.widget.WaveBatteryView
import com.obrinor.eride.widget.histogram.HistogramView
import androidx.viewbinding.ViewBinding

class BatteryInfoHistoryDelegate : CommonViewDelegate<BatteryInfoHistoryDelegate.Callback, ViewBinding, BatteryInfo>() {
    interface Callback : CommonViewDelegateCallback {
        fun onLoadMore()
    }

    override val rootLayoutId: Int = R.layout.fragment_battery_info_history

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The axis labels are 0%, 50% and 100%; the trailing lambda given here is the only path to
        // onLoadMore.
        containerView.findViewById<HistogramView>(R.id.hvBatteryHistory).init("0%", "50%", "100%") { viewCallback.onLoadMore() }
    }

    /**
     * Stays null until a setData call returns a source; while null, any page is handled as a fresh
     * set.
     */
    private var dataSource: HistogramView.DataSource<DayElectricQuantity>? = null

    /**
     * 设置电量历史数据
     *
     * @param data 电量历史数据
     * @param firstPage whether [data] is page 1 of the history
     */
    fun setElectricQuantityHistory(data: List<DayElectricQuantity>, firstPage: Boolean) {
        // The first call and each page 1 set the data and keep the returned source; later pages
        // add to that source.
        if (dataSource == null || firstPage) {
            dataSource = containerView.findViewById<HistogramView>(R.id.hvBatteryHistory)
                    .setData(data)
                    ?.apply {
                        // The selection listener is set only on a fresh source, and added pages
                        // keep it; picking a bar writes its value into dvBgDayEleQuantity.
                        setOnHistogramSelectedListener { entry ->
                            containerView.findViewById<DimensionalView>(R.id.dvBgDayEleQuantity)
                                    .value = entry.value.toString()
                        }
                    }
        } else {
            dataSource!!.addData(data)
        }
    }

    /**
     * 设置已经加载所有数据了，防止重复加载
     *
     */
    fun setLoadMoreFiled() {
        dataSource?.setLoadMoreFiled()
    }

    /**
     * Live status: the gauge and its label follow the car's power.
     */
    fun updatePower(isCharging: Boolean, power: Int) {
        containerView.findViewById<WaveBatteryView>(R.id.wvBattery).setBattery(power)
        containerView.findViewById<TextView>(R.id.tvBattery).text = power.toString()
    }

    override fun setInitialData(data: BatteryInfo) {
        containerView.findViewById<WaveBatteryView>(R.id.wvBattery).setBattery(data.power)
        containerView.findViewById<TextView>(R.id.tvBattery).text = data.power.toString()
        containerView.findViewById<TextView>(R.id.tvMileage).text = data.endurance.toString()
    }
}
