package com.obrinor.eride.tools

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat

/**
 * Views are offset as soon as the helper is built, so they sit displaced until startTranslation
 * runs.
 */
class MultiViewBottomTranslationYHelper private constructor(private val defTranslation: Float, private vararg val views: View) {

  init {
    views.forEach {
      it.translationY = defTranslation
    }
  }

  fun startTranslation(delay: Long = 500) {
    views.forEach {
      // Every view gets the same delay and a 500 ms duration, so all move together. The overshoot
      // carries them past 0 before settling.
      ViewCompat.animate(it).translationY(0f).setDuration(500).setInterpolator(OvershootInterpolator()).setStartDelay(delay).start()
    }
  }

  /**
   * Brings these views in while the other helper's views that these don't hold move back out to
   * its offset, so two helpers can swap panels that share views.
   */
  fun startTranslation(other: MultiViewBottomTranslationYHelper, delay: Long = 500) {
    other.views.filter { it !in views }.forEach {
      ViewCompat.animate(it).translationY(other.defTranslation).setDuration(500).setStartDelay(delay).start()
    }
    startTranslation(delay)
  }

  /** Stops the running animations of these views where they stand. */
  fun cancel() {
    views.forEach { ViewCompat.animate(it).cancel() }
  }

  companion object {
    fun of(defTranslation: Float, vararg views: View): MultiViewBottomTranslationYHelper {
      return MultiViewBottomTranslationYHelper(defTranslation, *views)
    }
  }

}
