/*
 * Replays a Lottie animation on every drawable state change: while selected, the marker range from
 * "anim start" to "anim end"; otherwise, the frames of the "normal" marker.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class TabBarAnimHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        if (getDrawableState().contains(android.R.attr.state_selected)) {
            setMinAndMaxFrame("anim start", "anim end", false)
        } else {
            setMinAndMaxFrame("normal")
        }
        playAnimation()
    }
}
