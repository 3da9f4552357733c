package com.obrinor.eride.ui.main

import com.kelin.uikit.tools.sp.SpUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.model.EBike

// Remembers when the expiry tip was last shown and opens the service center if the user accepted.
internal class ExpiredTipAction(val bike: EBike, val fragment: MyCarOptionalFragment) : Function1<Boolean, Unit> {

    override fun invoke(confirmed: Boolean) {
        // Saved per bike IMEI on both answers, so declining still records the time.
        SpUtil.putLong(fragment.context, "last_expired_tip_time_" + bike.imei, SysTimer.currentTimeMillis())
        // requireActivity throws if the fragment is detached when this runs.
        if (confirmed) Navigator.jumpToSmartServiceCenterPage(fragment.requireActivity(), bike)
    }
}
