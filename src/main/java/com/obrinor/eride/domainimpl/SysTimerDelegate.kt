/*
 * Corrects the device clock toward server time with an offset, period. updateServiceTime sets it,
 * currentTimeMillis adds it, and checkCurrentTimeMillis re-adjusts it when the wall clock jumps.
 */
package com.obrinor.eride.domainimpl

import android.os.SystemClock
import com.kelin.logger.Logger
import com.obrinor.eride.domain.SysTimerHandler
import com.kelin.uikit.tools.DateHelper
import kotlin.math.abs

internal class SysTimerDelegate : SysTimerHandler {

    private var period = 0L
    private var bootedPeriod: Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    override fun currentTimeMillis(): Long {
        return (System.currentTimeMillis() + period).also {
            Logger.system("SysTimer")?.d("date=${DateHelper.formatData("yyyy-MM-dd HH:mm:ss", it)}")
        }
    }

    override fun updateServiceTime(serviceCurrentTimeMillis: Long) {
        val currentTime = System.currentTimeMillis()
        val p = Math.abs(currentTime - serviceCurrentTimeMillis)
        // Drift up to 5000 ms is ignored. Local 1,000,000 and server 1,010,000 give a period of
        // 10000, while a 3000 ms gap gives 0.
        period = if (p > 5000L) {
            serviceCurrentTimeMillis - currentTime
        } else 0L
        Logger.system("SysTimer")?.d("period=$period")
    }

    override fun checkCurrentTimeMillis() {
        val nowBootedPeriod: Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        // Wall time minus time since boot only moves when the clock is set. A +60000 ms jump
        // lowers period by 60000, so the corrected time stays the same.
        if (abs(nowBootedPeriod - bootedPeriod) > 100) {
            period -= nowBootedPeriod - bootedPeriod
            bootedPeriod = nowBootedPeriod
            Logger.system("SysTimer")?.d("period2=$period")
        }
    }
}
