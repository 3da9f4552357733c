/*
 * Presents the history-data screen by pairing HistoryDataDelegate with a callback that turns its
 * three events into page jumps through Navigator, each started from the hosting activity.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle

import com.obrinor.eride.Navigator
import com.obrinor.eride.core.carmanager.CarManager
import com.kelin.uikit.presenter.BaseFragmentPresenter

class HistoryDataFragment : BaseFragmentPresenter<HistoryDataDelegate, HistoryDataDelegate.Callback>() {
    /**
     * Built lazily, so the callback object is only created when the base presenter first reads
     * this property.
     */
    override val viewCallback: HistoryDataDelegate.Callback by lazy { CarHistoryDataDelegateCallback() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    private inner class CarHistoryDataDelegateCallback : HistoryDataDelegate.Callback {

        override fun onCheckBatteryInfo() {
            Navigator.jumpToBatteryInfoHistoryPage(requireActivity())
        }

        override fun onCheckTrackHistory() {
            // With no current car the elvis return ends the handler, so no page opens; the cycling
            // statistics handler below behaves the same way.
            Navigator.jumpToTrackHistoryPage(requireActivity(), CarManager.getInstance().currentCar ?: return)
        }

        override fun onCheckCyclingStatistical() {
            Navigator.jumpToCyclingStatisticalPage(requireActivity(), CarManager.getInstance().currentCar ?: return)
        }
    }
}
