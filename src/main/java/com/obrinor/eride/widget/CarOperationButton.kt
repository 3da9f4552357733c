/*
 * A button container that centres a single image child and can draw a moving stroke segment along
 * a rounded-rectangle outline while loading. The icon may be an AnimationDrawable. Its frames are
 * stepped by iconAnimator rather than by the drawable itself, and the selected state switches to a
 * requested value once a given frame is reached. Enabled state decides which image is visible:
 * while disabled, icon and frame changes are stashed in lastDrawable and lastSelected, then shown
 * again when the view is re-enabled. onMeasure must build the outline path before loadingAnimator
 * can cut segments from it.
 */
package com.obrinor.eride.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.kelin.uikit.getDp
import com.kelin.uikit.getDpF
import com.obrinor.eride.R

class CarOperationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Stroke-only paint for the loading segment; its 2 dp width matches strokeWith, the inset used
     * for the outline path.
     */
    private val paint by lazy {
        Paint().apply {
            color = Color.parseColor("#0095B6")
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = getDpF(2)
        }
    }

    private val loadingAnimator by lazy {
        // Runs from 0 to 460 each second and restarts forever. Each value is scaled to a distance
        // along the outline as value / 360 * length, and the span from 100 px behind that point up
        // to it is copied into loadingPath. For example, with a 400 px outline, value 180 gives
        // the span 100 to 200. Values past 360 map beyond the outline's length, so the trailing
        // end keeps moving toward the end of the path.
        ValueAnimator.ofFloat(0f, 360f + 100f).apply {
            duration = 1000
            interpolator = animatorInterpolator
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Float
                // getSegment adds to its destination path, so the previous segment is cleared
                // first.
                loadingPath.reset()
                loadingBasePathMeasure.let {
                    val newValue = value / 360f * it.length
                    it.getSegment(
                        if (newValue > 100f) newValue - 100f else 0f,
                        newValue,
                        loadingPath,
                        true
                    )
                }
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                // onDraw paints only while the animator runs, so one more redraw after cancelling
                // removes the last drawn segment.
                override fun onAnimationCancel(animation: Animator) {
                    invalidate()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    // Frame from which the selected state switches to keyFrameSelect during the icon animation
    internal var kdyFrame = 0
    /**
     * Set together with kdyFrame by the keyed playIconAnimation, from its selected argument.
     */
    private var keyFrameSelect = false
    /**
     * Steps through AnimationDrawable frames by index over one second at even speed; each update
     * shows frame value, or stashes it while disabled, and the drawable itself is never started.
     * From the first update whose value is at least kdyFrame, isSelected is forced to
     * keyFrameSelect (stashed too while disabled). For frames 0 to 10 with kdyFrame 5, the
     * selection changes when frame 5 appears. Updates do nothing if the icon is not an
     * AnimationDrawable.
     */
    private val iconAnimator by lazy {
        ValueAnimator().apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                (iconDrawable as? AnimationDrawable).also {
                    if (it != null) {
                        if (isEnabled) {
                            iconView.setImageDrawable(it.getFrame(value))
                        } else {
                            lastDrawable = it.getFrame(value)
                        }
                        if (value >= kdyFrame) {
                            if(isSelected != keyFrameSelect){
                                isSelected = keyFrameSelect
                            }
                            if (!isEnabled) {
                                lastSelected = keyFrameSelect
                            }
                        }
                    }
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    kdyFrame = 0
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * While true, the next keyed playIconAnimation jumps straight to its end frame instead of
     * animating, so the first state shown appears without motion.
     */
    private var isFirstAnimation: Boolean = true

    /**
     * Inset of the outline from the view edges, so the 2 dp stroke centred on the path stays
     * inside the bounds.
     */
    private val strokeWith by lazy { getDpF(2) }
    private val animatorInterpolator by lazy {
        DecelerateInterpolator(0.8f)
    }
    private val iconView by lazy { AppCompatImageView(context) }
    private val loadingBasePath by lazy { Path() }
    private val loadingPath by lazy { Path() }
    private val loadingBasePathMeasure by lazy { PathMeasure() }
    /**
     * The icon as set, possibly a whole AnimationDrawable, of which iconView shows only one frame.
     */
    private var iconDrawable: Drawable? = null
    /**
     * Shown in place of the icon while disabled; if it is null, disabling keeps the current image.
     */
    private var disableIconDrawable: Drawable? = null
    /**
     * Image to restore on re-enable. It collects changes made while disabled and is cleared after
     * the restore.
     */
    private var lastDrawable: Drawable? = null
    private var lastSelected = false

    init {
        // The single child gets the 32 dp default params, which measureChildren later turns into
        // its size.
        addView(iconView, generateDefaultLayoutParams())
        // A ViewGroup skips onDraw unless told otherwise, and onDraw paints the loading segment.
        setWillNotDraw(false)
        // Styleable indices: 0 icon, 1 enabled, 2 disabled icon. Enabled state is applied first so
        // setIcon knows whether to show the icon or stash it. The disabled icon is read last so it
        // can take over the image.
        context.obtainStyledAttributes(attrs, R.styleable.CarOperationButton).also {
            isEnabled = it.getBoolean(1, true)
            setIcon(it.getDrawable(0))
            setDisableIconDrawable(it.getDrawable(2))
            it.recycle()
        }
    }

    private fun setDisableIconDrawable(disableIconDrawable: Drawable?) {
        this.disableIconDrawable = disableIconDrawable
        if (disableIconDrawable != null && !isEnabled) {
            iconView.setImageDrawable(disableIconDrawable)
        }
    }

    /**
     * Reflects whether the outline animation is running. Setting the current value again has no
     * effect, and setEnabled(false) also turns it off.
     */
    var isLoading: Boolean
        get() = loadingAnimator.isRunning
        set(value) {
            if (value) {
                if (!loadingAnimator.isRunning) {
                    loadingAnimator.start()
                }
            } else {
                if (loadingAnimator.isRunning) {
                    loadingAnimator.cancel()
                }
            }
        }

    /**
     * A running loading animation pauses while the view is off the window, so the animator no
     * longer holds the view, and goes on when it comes back.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadingAnimator.resume()
    }

    override fun onDetachedFromWindow() {
        loadingAnimator.pause()
        super.onDetachedFromWindow()
    }

    /**
     * Null removes the click listener; otherwise every click calls l with this button.
     */
    fun setOnOperationListener(l: ((CarOperationButton) -> Boolean)?) {
        if (l == null) {
            setOnClickListener(null)
            return
        }
        this.also {
            setOnClickListener {
                l.invoke(it as CarOperationButton)
            }
        }
    }

    fun setIcon(@DrawableRes icon: Int) {
        setIcon(ResourcesCompat.getDrawable(resources, icon, null))
    }

    /**
     * For an AnimationDrawable only frame 0 is shown, while the whole drawable is kept in
     * iconDrawable for the frame methods. When disabled, the frame goes to lastDrawable so the
     * disabled image stays until re-enabled.
     */
    fun setIcon(icon: Drawable?) {
        var selectIcon = icon
        iconDrawable = icon
        if (icon is AnimationDrawable) {
            selectIcon = icon.getFrame(0)
        }
        if (isEnabled) {
            iconView.setImageDrawable(selectIcon)
        } else {
            lastDrawable = selectIcon
        }
    }

    /**
     * Animates from startFrame to endFrame and switches the selection to selected once frame key
     * is reached; it applies only to an AnimationDrawable icon. The first call shows endFrame at
     * once, with selection true only if endFrame >= key: endFrame 10, key 5 and selected true give
     * true, while endFrame 3 gives false. While disabled, no animation runs and the end frame and
     * selection are stashed for re-enabling.
     */
    fun playIconAnimation(
        startFrame: Int,
        endFrame: Int,
        key: Int,
        selected: Boolean
    ) {
        val drawable = iconDrawable
        if(drawable is AnimationDrawable){
            if (isEnabled){
                if (isFirstAnimation) {
                    isFirstAnimation = false
                    iconView.setImageDrawable(drawable.getFrame(endFrame))
                    isSelected = endFrame >= key && selected
                } else {
                    kdyFrame = key
                    keyFrameSelect = selected
                    iconAnimator.setIntValues(startFrame, endFrame)
                    iconAnimator.start()
                }
            }else{
                if (isFirstAnimation) {
                    isFirstAnimation = false
                }
                kdyFrame = 0
                isSelected = endFrame >= key && selected
                lastDrawable = drawable.getFrame(endFrame)
                lastSelected = selected
            }
        }
    }

    /**
     * Shows one frame without animation and applies the selection at once; while disabled, the
     * frame is stashed instead of shown, and the selection is stashed too for re-enabling.
     */
    fun selectFrame(
        frame: Int,
        selected: Boolean
    ) {
        val drawable = iconDrawable
        if (drawable is AnimationDrawable) {
            if(isEnabled) {
                iconView.setImageDrawable(drawable.getFrame(frame))
            }else{
                lastDrawable = drawable.getFrame(frame)
                lastSelected = selected
            }
            isSelected = selected
        }
    }

    /**
     * Plays every frame from first to last. With kdyFrame at 0, every update sets isSelected to
     * the keyFrameSelect from the most recent keyed call, or false if there was none. While
     * disabled, only the last frame is stashed.
     */
    fun playIconAnimation() {
        val drawable = iconDrawable
        if (drawable is AnimationDrawable) {
            if(isEnabled) {
                iconAnimator.setIntValues(0, drawable.numberOfFrames - 1)
                iconAnimator.start()
            }else{
                lastDrawable = drawable.getFrame(drawable.numberOfFrames - 1)
            }
            kdyFrame = 0
        }

    }

    /**
     * Acts only on a real change. Disabling with a disabled icon saves the current image and
     * selection, then shows that icon. Any other change, including disabling without a disabled
     * icon, restores the saved image if there is one, applies lastSelected and clears both saved
     * values.
     */
    override fun setEnabled(enabled: Boolean) {
        if(isEnabled != enabled) {
            super.setEnabled(enabled)
            if (!enabled && disableIconDrawable != null) {
                lastDrawable = iconView.drawable
                lastSelected = isSelected
                iconView.setImageDrawable(disableIconDrawable)
            } else {
                val lastDrawable = lastDrawable
                if (lastDrawable != null) {
                    iconView.setImageDrawable(lastDrawable)
                }
                isSelected = lastSelected
                lastSelected = false
                this.lastDrawable = null
            }
            if (!enabled) {
                isLoading = false
            }
        }
    }

    /**
     * Used for the icon child, so the child is measured as a 32 dp square.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(getDp(32), getDp(32))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Rebuilds the outline for the new size: a rounded rectangle inset by strokeWith with 20
        // dp corners, traced clockwise. loadingAnimator scales its values by this outline's
        // length.
        loadingBasePath.reset()
        loadingBasePath.addRoundRect(
            strokeWith,
            strokeWith,
            measuredWidth - strokeWith,
            measuredHeight - strokeWith,
            getDpF(20),
            getDpF(20),
            Path.Direction.CW
        )
        loadingBasePathMeasure.setPath(loadingBasePath, false)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val iconWidth = iconView.measuredWidth
        val iconHeight = iconView.measuredWidth
        // Integer division centres the icon; for example, a 100 px wide view with a 64 px icon
        // gives left 18.
        val left = (measuredWidth - iconWidth) / 2
        val top = (measuredHeight - iconHeight) / 2
        iconView.layout(
            left,
            top,
            iconWidth + left,
            iconHeight + top
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (loadingAnimator.isRunning) {
            canvas.drawPath(loadingPath, paint)
        }
    }
}
