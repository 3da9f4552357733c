/*
 * Builds a time-picker listener that, once a date is chosen, sends an upgrade request with the
 * fragment's initialRequestId, false, and the date in epoch milliseconds.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.argument.UpgradeReq
import org.jaaksi.pickerview.picker.TimePicker

class DateSelectedListener(private val fragment: SmartUpgradeFragment) : () -> TimePicker.OnTimeSelectListener {

    override fun invoke(): TimePicker.OnTimeSelectListener {
        return TimePicker.OnTimeSelectListener { _, date ->
            fragment.upgradeProxy.request(UpgradeReq(fragment.initialRequestId, false, date.time))
        }
    }
}
