/*
 * Turns a zero-based tick index into seconds left: index 0 of 61 gives 60.
 */
package com.obrinor.eride.util

internal class TimerTickHandler(
    private val onTimer: (Long) -> Unit,
    private val duration: Long
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        onTimer(duration - it - 1)
    }

}
