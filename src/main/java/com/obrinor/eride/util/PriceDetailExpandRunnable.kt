/*
 * Expands the price-detail panel by animating the layout to its end state when posted and run.
 */
package com.obrinor.eride.util

import androidx.constraintlayout.motion.widget.MotionLayout

class PriceDetailExpandRunnable(private val layout: MotionLayout) : Runnable {
    override fun run() {
        layout.transitionToEnd()
    }
}
