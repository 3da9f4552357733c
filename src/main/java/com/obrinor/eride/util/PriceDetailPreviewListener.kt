/*
 * Collapses the price-detail panel and then opens the optional preview.
 */
package com.obrinor.eride.util

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

class PriceDetailPreviewListener(
        private val rootView: MotionLayout,
        private val totalAmount: String,
        private val buttonTypeface: Typeface,
        private val buttonText: CharSequence,
        private val onPreviewOptional: () -> Unit,
        private val selectedParts: List<*>?)
    : View.OnClickListener {
    override fun onClick(view: View) {
        // The callback is posted 300 ms ahead so the collapse animation started on the next line
        // gets under way before the preview opens.
        view.postDelayed({ onPreviewOptional() }, 300)
        rootView.transitionToStart()
    }
}
