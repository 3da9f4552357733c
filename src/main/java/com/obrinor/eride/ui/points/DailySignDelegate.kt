/*
 * Shows the daily sign-in page: bindView pushes the toolbar placeholder below the status bar and
 * sets the counter font, then setSignInfo fills the page from each DailySignResp.
 * DailySignFragment.transformUIData calls setSignInfo, so the views must already be bound by then.
 */
package com.obrinor.eride.ui.points

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.DailySignResp
import com.obrinor.eride.widget.dailysignprogress.DailySignProgress
import androidx.viewbinding.ViewBinding

class DailySignDelegate : ItemListDelegate<DailySignDelegate.Callback, ViewBinding, Cell<*>>() {

    override val rootLayoutId: Int
        get() = R.layout.fragment_daily_sign

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<TextView>(R.id.tvToolbarPlaceholder).setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
        containerView.findViewById<TextView>(R.id.tvSignedDays).typeface = AppModule.FontFace.impact
    }

    fun setSignInfo(data: DailySignResp) {
        // Counts from 0 up to signedDays over one second, slowing near the end; every animation
        // frame writes the current int into tvSignedDays.
        ObjectAnimator.ofInt(0, data.signedDays).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                containerView.findViewById<TextView>(R.id.tvSignedDays).text = it.animatedValue.toString()
            }
            start()
        }
        // The highlighted node is the position within the current 7-day cycle (1..7).
        containerView.findViewById<DailySignProgress>(R.id.dspDailySign)
                .setNodes(data.recordDetail.map {
                    // Each record becomes a (label, "+points") pair, and the record whose days
                    // equals signedDays is labelled as today. For the highlighted node, signedDays
                    // 9 gives 9 % 7 = 2, and 14 gives 0, which is mapped to 7.
                    Pair(if (it.days == data.signedDays) getString(R.string.today) else getString(R.string.days_d, it.days), "+" + it.pointsCount)
                }, ((data.signedDays % 7).let { if (it == 0) 7 else it }), true)
    }

    override fun getPageStateFlags() = 3

    interface Callback : ItemListDelegateCallback<Cell<*>>
}
