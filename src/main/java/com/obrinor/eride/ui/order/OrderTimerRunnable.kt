/*
 * One countdown tick for the order's remaining overtime in milliseconds: it refreshes the view
 * when needed and reposts itself on the fragment's handler until time runs out; null data stops it
 * silently.
 */
package com.obrinor.eride.ui.order

internal class OrderTimerRunnable(private val factory: TimerRunnableFactory) : Runnable {

    override fun run() {
        val data = factory.fragment.initialData

        // 超时剩余时长
        val overtime: Long  = data?.overTimeDuration?:0

        if (data != null) {
            // Refresh on every tick in the final minute, otherwise only when the whole-minute
            // count changes, e.g. 125000 to 119000 ms is 2 to 1.
            if (overtime in 1..60000 ||
                factory.fragment.lastOvertime / 60000 != overtime / 60000) {
                factory.fragment.lastOvertime = overtime
                factory.fragment.viewDelegate?.refreshTimeDown(data)
            }
            // Tick each second; a last partial second waits exactly the remainder.
            if (overtime > 1000) {
                factory.fragment.handler.postDelayed(this, 1000)
            } else if (overtime > 0L) {
                factory.fragment.handler.postDelayed(this, overtime)
            }
            else if(overtime<=0L) {
                factory.fragment.lastOvertime = 0L
                factory.fragment.viewDelegate?.refreshTimeDown(data)
            }
        }

    }

}
