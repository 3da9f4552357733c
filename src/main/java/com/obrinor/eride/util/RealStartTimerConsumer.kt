/*
 * Turns each tick index t into the seconds left: with duration 61, tick 0 reports 60 and tick 60
 * reports 0.
 */
package com.obrinor.eride.util

import io.reactivex.functions.Consumer

internal class RealStartTimerConsumer(private val onTimer: (time: Long) -> Unit,
                                      private val duration: Long) : Consumer<Long> {
    override fun accept(t: Long) {
        onTimer(duration - t - 1L)
    }
}
