/*
 * Shows the vehicle history menu with three entries (battery, track and statistics) and forwards
 * each tap to the matching Callback method. bindView registers the three views for clicks after
 * super.bindView, and onViewClick dispatches on the view id. Ids not listed are ignored.
 */
package com.obrinor.eride.ui.car

import android.view.View
import com.obrinor.eride.R
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.widget.IconTextView
import androidx.viewbinding.ViewBinding

class HistoryDataDelegate : BaseViewDelegate<HistoryDataDelegate.Callback, ViewBinding>() {
    override val rootLayoutId: Int = R.layout.fragment_car_history_data

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onCheckTrackHistory()
        fun onCheckCyclingStatistical()
        fun onCheckBatteryInfo()
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        bindClickEvent(itvBattery, itvTrack, itvStatistical)
    }

    /**
     * Each getter looks its view up on every access, so they only work once containerView exists,
     * as it does in bindView.
     */
    private val itvBattery
        get() = containerView.findViewById<IconTextView>(R.id.itvBattery)
    private val itvTrack
        get() = containerView.findViewById<IconTextView>(R.id.itvTrack)
    private val itvStatistical
        get() = containerView.findViewById<IconTextView>(R.id.itvStatistical)

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.itvBattery -> viewCallback.onCheckBatteryInfo()
            R.id.itvTrack -> viewCallback.onCheckTrackHistory()
            R.id.itvStatistical -> viewCallback.onCheckCyclingStatistical()
        }
    }


}
