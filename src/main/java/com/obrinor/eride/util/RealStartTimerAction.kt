/*
 * Completion callback for the countdown that reports zero seconds remaining once the tick stream
 * finishes.
 */
package com.obrinor.eride.util

import io.reactivex.functions.Action

internal class RealStartTimerAction(private val onTimer: (time: Long) -> Unit) : Action {
    override fun run() {
        onTimer(0)
    }
}
