/*
 * Lets the user drag this layout around inside its parent and, on release, slides it horizontally
 * to the nearer side edge. onLayout works out how far the view may be translated on each side and
 * stores that in translationRectF. onTouchEvent moves the view within those limits while the
 * finger drags. On release it animates translationX to the left or right limit.
 * onInterceptTouchEvent and onTouchEvent share moveX/moveY, so the touch-down point set in either
 * one is the point later moves are measured from.
 */
package com.obrinor.eride.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * 拖动view的布局.
 */
class DragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the allowed range of translationX (left/right) and translationY (top/bottom), not the
     * view's own bounds.
     */
    private val translationRectF = RectF()
    /**
     * Touch-down position in this view's own coordinates, kept for the whole gesture.
     */
    private var moveX = 0f
    private var moveY = 0f
    /**
     * The running snap animation, kept so a new snap can cancel it first.
     */
    private var animator: ObjectAnimator? = null

    override fun onInterceptTouchEvent(ev: MotionEvent) = when (ev.action) {
        MotionEvent.ACTION_DOWN -> {
            moveX = ev.x
            moveY = ev.y
            super.onInterceptTouchEvent(ev)
        }
        MotionEvent.ACTION_MOVE -> {
            // Takes the gesture from children as soon as the pointer is at any position other than
            // the down point, since the floats are compared exactly.
            ev.x != moveX ||
                    ev.y != moveY
        }
        else -> super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Translation is set to zero for a moment so that x and y give the laid-out position. For
        // example, parent width 1080, left 900, width 150, margins 20 gives left = -880 and right
        // = 10.
        with(translationRectF) {
            val posX = translationX
            val posY = translationY
            translationX = 0f
            translationY = 0f
            left = -(x - ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0))
            right = (((parent as View).width - x) - ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0) - measuredWidth)
            top = -(y - ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            bottom = (((parent as View).height - y) - ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) - measuredHeight)
            translationX = posX
            translationY = posY
        }
    }

    override fun onTouchEvent(event: MotionEvent) = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            moveX = event.x
            moveY = event.y
            true
        }
        MotionEvent.ACTION_MOVE -> {
            with(this) {
                // event.x is measured in the view's own frame, which moves with the translation,
                // so its offset from the fixed down point is the distance still to move.
                var x = translationX + (event.x - moveX)
                var y = translationY + (event.y - moveY)
                if (x < translationRectF.left) {
                    x = translationRectF.left
                } else if (x > translationRectF.right) {
                    x = translationRectF.right
                }
                if (y < translationRectF.top) {
                    y = translationRectF.top
                } else if (y > translationRectF.bottom) {
                    y = translationRectF.bottom
                }
                translationX = x
                translationY = y
            }; true
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            // Compares the view's centre with the parent's centre. For example, with parent width
            // 1080, width 150 and x 400, the centre is 475, which is less than 540, so the view
            // snaps left.
            if (x + (width / 2f) >= (parent as View).width / 2f) {
                smoothToRight()
            } else {
                smoothToLeft()
            }
            // Passing the event to the base class keeps normal click handling after the drag.
            super.onTouchEvent(event)
        }
        else -> super.onTouchEvent(event)
    }

    private fun smoothToRight() {
        // Stops a snap that is still running, so two animators don't drive translationX at once.
        animator?.cancel()
        if (childCount == 1) {
            (getChildAt(0) as? LinearLayout)?.gravity = Gravity.END
        }
        // Slides from the current offset to the right limit over 300 ms, slowing towards the end.
        animator = ObjectAnimator.ofFloat(this, "translationX", translationX, translationRectF.right).apply {
            this.interpolator = DecelerateInterpolator(2f)
            this.duration = 300L
        }
        animator?.start()
    }

    private fun smoothToLeft() {
        animator?.cancel()
        if (childCount == 1) {
            (getChildAt(0) as? LinearLayout)?.gravity = Gravity.START
        }
        animator = ObjectAnimator.ofFloat(this, "translationX", translationX, translationRectF.left).apply {
            this.interpolator = DecelerateInterpolator(2f)
            this.duration = 300L
        }
        animator?.start()
    }
}
