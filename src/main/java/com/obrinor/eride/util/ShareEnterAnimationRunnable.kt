/*
 * Scales a view up to full size over 300 ms with an overshoot interpolator, so it briefly grows
 * past full size before settling back.
 */
package com.obrinor.eride.util

import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.core.view.ViewCompat

internal class ShareEnterAnimationRunnable(private val view: View) : Runnable {
    override fun run() {
        ViewCompat.animate(view).scaleX(1.0f).scaleY(1.0f)
            .setDuration(300).setInterpolator(OvershootInterpolator()).start()
    }
}
