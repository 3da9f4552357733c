/*
 * Dismisses the price detail dialog once its MotionLayout has finished animating back to the start
 * state. The other callbacks do nothing.
 */
package com.obrinor.eride.util

import android.app.Dialog
import androidx.constraintlayout.motion.widget.MotionLayout

class PriceDetailTransitionListener(private val dialog: Dialog) :
    MotionLayout.TransitionListener {
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        // Progress 0 means the completed transition ended at the start (closed) state. Finishing
        // at the end state, progress 1, leaves the dialog open.
        if (motionLayout.progress == 0f) {
            dialog.dismiss()
        }
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }
}
