/*
 * Shows the user's battery leases as a refreshable list with two bottom buttons and passes their
 * clicks to the presenter through Callback. The left relet button starts hidden and appears only
 * when the initial data holds at least one lease. The right lease button gets a layout weight of
 * 2. Both buttons end in onLeaseBattery and differ only in the relet flag they pass.
 */
package com.obrinor.eride.ui.battery

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CommonListBottomButton2Binding
import com.obrinor.eride.ui.battery.cell.MyBatteryLeaseCell

class MyBatteryLeaseDelegate :
    ItemListDelegate<MyBatteryLeaseDelegate.Callback, CommonListBottomButton2Binding, MyBatteryLeaseCell>() {

    override val dataViewId: Int
        get() = R.id.swipeRefreshLayout

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.apply {
            title = getString(R.string.no_battery_lease_yet)
            icon = R.drawable.img_battery_lease_empty
        }
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.btnLeft.apply {
            text = getString(R.string.battery_relet_now)
            // Hidden at first, because setInitialData decides later whether there is anything to
            // renew.
            setVisibleOrGone(this, false)
        }, vb.btnRight.apply {
            (layoutParams as LinearLayout.LayoutParams).weight = 2f
            text = getString(R.string.make_battery_lease_now)
        })
    }

    override fun setInitialData(data: List<MyBatteryLeaseCell>) {
        // With an empty list only the lease button stays visible, so a user with no leases can
        // only start a new one.
        setVisibleOrGone(vb.btnLeft, data.isNotEmpty())
        super.setInitialData(data)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // btnLeft asks for a direct renewal (true), and btnRight asks for a new lease (false).
            R.id.btnLeft -> viewCallback.onLeaseBattery(true)
            R.id.btnRight -> viewCallback.onLeaseBattery(false)
        }
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<MyBatteryLeaseCell> {
        /**
         * [relet] 是否直接续租。
         */
        fun onLeaseBattery(relet: Boolean)
    }
}
