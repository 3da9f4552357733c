/*
 * Slides a group of views back to translationY 0 from a shared starting offset. Building one
 * through of sets every view to defTranslation at once, and startTranslation later animates each
 * view to 0 over 500 ms with an overshoot, after the given delay, which defaults to 500 ms.
 */
package com.kelin.mapkit.tools

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat

class MultiViewBottomTranslationYHelper private constructor(private val defTranslation: Float, private vararg val views: View) {

    companion object {
        fun of(defTranslation: Float, vararg views: View): MultiViewBottomTranslationYHelper {
            return MultiViewBottomTranslationYHelper(defTranslation, *views)
        }
    }

    init {
        views.forEach {
            it.translationY = defTranslation
        }
    }


    fun startTranslation(delay: Long = 500) {
        views.forEach { view ->
            ViewCompat.animate(view)
                .translationY(0f)
                .setDuration(500)
                .setInterpolator(OvershootInterpolator())
                .setStartDelay(delay)
                .start()
        }
    }
}
