/*
 * Shows a button with an icon and a label, and switches it between a normal state, a disabled
 * state and a loading state with a spinning icon. In init, styled attributes set the icon, the
 * text size and color, the texts and the first state. setLoading marks loading by making the view
 * unclickable and posts a timeout. When setNotLoading runs, whether from that timeout or from a
 * direct call, it restores the icon and the normal text and calls the doOnVNR listener. The text
 * setter cancels the timeout, and changeState makes the view clickable again, so a later timeout
 * does nothing.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.getSp2pxF
import com.obrinor.eride.R

class StatusButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        // 可点击状态
        const val STATE_NORMAL = 1
        // 禁用状态
        const val STATE_DISABLE = 2

        /**
         * Timeout in milliseconds (12 s) after which a loading button is reset through
         * setNotLoading.
         */
        const val VNR_DURATION = 12000L
    }

    @IntDef(STATE_NORMAL, STATE_DISABLE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonState

    // 图标
    private var icon = 0
    // loading状态图标
    private var loadingIcon = 0
    private var normalText: CharSequence? = null
    private var disableText: CharSequence? = null
    private var loadingText: CharSequence? = null

    // 当前状态
    @ButtonState
    private var currentState = 0

    /**
     * Called from setNotLoading only when it actually leaves the loading state, whether by timeout
     * or by a direct call.
     */
    private var vnrListener: (() -> Unit)? = null

    fun doOnVNR(l: () -> Unit) {
        vnrListener = l
    }

    /**
     * Lazy, so the same instance is used for every post and every removeCallbacks. run also clears
     * any other pending posts of itself before resetting.
     */
    private val checkLoadingRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                removeCallbacks(this)
                setNotLoading()
            }
        }
    }

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes a
        // child of this view.
        LayoutInflater.from(context).inflate(R.layout.view_status_button, this, false).apply {
            addView(this)
        }

        // Attributes are read by position in the StatusButton styleable array. Index 5 falls back
        // to the white progress drawable and index 7 to STATE_NORMAL.
        val array = context.obtainStyledAttributes(attrs, R.styleable.StatusButton)
        icon = array.getResourceId(0, 0)
        loadingIcon = array.getResourceId(5, R.drawable.img_progress_white)
        if (icon != 0) {
            findViewById<AppCompatImageView>(R.id.ivButtonIcon).setImageResource(icon)
        }
        findViewById<TextView>(R.id.tvButton).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(1,
                getSp2pxF(16)
            ))
            val textColorState = array.getColorStateList(2)
            if (textColorState != null) {
                setTextColor(textColorState)
            } else {
                setTextColor(Color.BLACK)
            }
        }
        normalText = array.getString(3)
        disableText = array.getString(4)
        // Without its own text, the disabled state shows the normal text.
        if (disableText == null) {
            disableText = normalText
        }
        loadingText = array.getString(6)
        // currentState starts at 0, so this first call with 1 or 2 is never skipped by the early
        // return in changeState. Any other value is stored but changes no view.
        changeState(array.getInt(
            7,
            STATE_NORMAL
        ))
        array.recycle()
    }

    /**
     * Declared after init, so its delegate is not yet assigned while init runs; read it only from
     * methods called later.
     */
    private val progressAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_loading_progress)
    }

    /**
     * Setting text also ends loading without calling the listener, because the timeout is removed.
     * The value becomes normalText, so later resets show it too.
     */
    var text: CharSequence? = null
        set(value) {
            removeCallbacks(checkLoadingRunnable)
            setClickable(true)
            normalText = value
            findViewById<TextView>(R.id.tvButton).setText(value)
            findViewById<AppCompatImageView>(R.id.ivButtonIcon).apply {
                if (icon == 0) visibility = View.GONE
                setImageResource(icon)
                clearAnimation()
            }
            field = value
        }

    /**
     * Passes the selection on to the label so that a selector text color follows the button's
     * selected state.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        findViewById<TextView>(R.id.tvButton).setSelected(selected)
    }

    /**
     * Here an unclickable view means loading, so calls on a button that is not loading do nothing.
     */
    fun setNotLoading() {
        if (isClickable.not()) {
            vnrListener?.invoke()
            setClickable(true)
            findViewById<AppCompatImageView>(R.id.ivButtonIcon).apply {
                if (icon == 0) visibility = View.GONE
                else {
                    setImageResource(icon)
                }
                clearAnimation()
            }
            findViewById<TextView>(R.id.tvButton).apply {
                visibility = View.VISIBLE
                setText(normalText)
            }
        }
    }

    /**
     * A non-null text replaces the stored loading text for later calls. With null, the stored text
     * is shown, or the label is hidden when that text is empty so only the spinner remains. Any
     * earlier timeout is removed before the new one is posted, so the 12 s count restarts on each
     * call.
     */
    fun setLoading(text: CharSequence? = null) {
        removeCallbacks(checkLoadingRunnable)
        setClickable(false)
        if (text != null) {
            loadingText = text
            findViewById<TextView>(R.id.tvButton).apply {
                setText(loadingText)
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tvButton).apply {
                visibility = if (loadingText.isNullOrEmpty()) View.GONE else {
                    setText(loadingText)
                    View.VISIBLE
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.ivButtonIcon).apply {
            visibility = View.VISIBLE
            setImageResource(loadingIcon)
            startAnimation(progressAnim)
        }
        postDelayed(checkLoadingRunnable, VNR_DURATION)
    }

    /**
     * Drops the pending timeout so it cannot run after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(checkLoadingRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Repeating the current state with no text returns early. A non-null text is stored as the
     * normal or disabled text before it is shown. Both branches leave the view clickable, so a
     * pending loading timeout will no longer call the listener.
     */
    fun changeState(@ButtonState state: Int, stateText: CharSequence? = null) {
        if (currentState == state && stateText == null) {
            return
        }
        currentState = state
        when (state) {
            STATE_NORMAL -> {
                setClickable(true)
                setEnabled(true)
                if (stateText != null) normalText = stateText
                findViewById<AppCompatImageView>(R.id.ivButtonIcon).apply {
                    if (icon == 0) visibility = View.GONE
                    setImageResource(icon)
                    clearAnimation()
                }
                findViewById<TextView>(R.id.tvButton).apply {
                    visibility = View.VISIBLE
                    setText(normalText)
                }
            }
            STATE_DISABLE -> {
                // Stays clickable, so it is not taken for loading; being disabled stops the taps.
                setClickable(true)
                setEnabled(false)
                if (stateText != null) disableText = stateText
                findViewById<AppCompatImageView>(R.id.ivButtonIcon).apply {
                    if (icon == 0) visibility = View.GONE
                    setImageResource(icon)
                    clearAnimation()
                }
                findViewById<TextView>(R.id.tvButton).apply {
                    visibility = View.VISIBLE
                    setText(disableText)
                }
            }
        }
    }
}
