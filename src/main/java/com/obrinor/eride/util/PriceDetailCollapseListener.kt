/*
 * Collapses the price-detail panel on click by moving the MotionLayout to its start state. The
 * amount, typeface, text, callback and part list are held for the lifetime of the listener.
 */
package com.obrinor.eride.util

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

class PriceDetailCollapseListener(
        private val rootView: MotionLayout,
        private val totalAmount: String,
        private val buttonTypeface: Typeface,
        private val buttonText: CharSequence,
        private val onPreviewOptional: () -> Unit,
        private val selectedParts: List<*>?)
    : View.OnClickListener {
    override fun onClick(view: View) {
        rootView.transitionToStart()
    }
}
