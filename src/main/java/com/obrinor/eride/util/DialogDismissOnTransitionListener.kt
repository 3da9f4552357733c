/*
 * Closes a dialog when its MotionLayout animation finishes back at its start state; the other
 * transition events are ignored.
 */
package com.obrinor.eride.util

import android.app.Dialog
import androidx.constraintlayout.motion.widget.MotionLayout

class DialogDismissOnTransitionListener(
    private val dialog: Dialog
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        // Progress 0 means the layout returned to the start, which closes the dialog; completing
        // at the end state leaves it showing.
        if (motionLayout.progress == 0f) {
            dialog.dismiss()
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {

    }
}
