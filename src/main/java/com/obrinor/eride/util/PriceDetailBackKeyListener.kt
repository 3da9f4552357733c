/*
 * Handles key events on the price-detail dialog so that Back collapses the panel instead of
 * closing the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import com.obrinor.eride.R

class PriceDetailBackKeyListener(private val dialog: Dialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Returning true consumes Back so the dialog is not cancelled. Both its down and up events
        // land here, so transitionToStart is called for each. Other keys return false and get
        // default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.findViewById<MotionLayout>(R.id.mlPriceDetailRoot).transitionToStart()
            true
        } else {
            false
        }
    }
}
