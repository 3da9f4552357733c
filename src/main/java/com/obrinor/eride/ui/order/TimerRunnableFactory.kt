/*
 * Creates countdown runnables, which reach the fragment through this factory's fragment reference.
 */
package com.obrinor.eride.ui.order

internal class TimerRunnableFactory(val fragment: OrderDetailFragment) : () -> OrderTimerRunnable {

    override fun invoke(): OrderTimerRunnable {
        return OrderTimerRunnable(this)
    }

}
