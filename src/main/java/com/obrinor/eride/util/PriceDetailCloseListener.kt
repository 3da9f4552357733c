/*
 * Collapses the price-detail panel on click by animating its MotionLayout back to the start state.
 */
package com.obrinor.eride.util

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

class PriceDetailCloseListener(private val rootView: MotionLayout) : View.OnClickListener {
    override fun onClick(view: View) {
        rootView.transitionToStart()
    }
}
