/*
 * Renders a horizontal strip of fixed-size part icons, one per entry of parts, and tracks which of
 * them is selected. Setting parts rebuilds every icon from scratch. Each icon gets a smaller or
 * normal padding from its part's isSelected flag, and selected parts are reported to the listener
 * as they are built. A tap selects the tapped icon and deselects any icon that was selected,
 * animating the padding change. It then scrolls the strip so the selected icon is centred and
 * reports the matching part. Register the listener before assigning parts if it should receive the
 * initial selection.
 */
package com.obrinor.eride.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.dp2px
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarParts
import com.obrinor.eride.util.netWork

/**
 * 车辆配件选择器
 */
class CarPartsSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        /**
         * Tag key under which each icon stores its index into parts; onClick reads it back to find
         * the part to report.
         */
        private const val KEY_LAYOUT_POSITION = 0x2000001
    }

    /**
     * Receives the selected part; it stays null until doOnPartSelected is called, so selections
     * made before that are not reported.
     */
    private var doOnPartSelectedListener: ((CarParts) -> Unit)? = null

    private val partsIconSize by lazy {
        60.dp2px
    }
    private val partsPaddingNormal by lazy {
        11.dp2px
    }
    /**
     * The smaller padding leaves more of the 60dp box to the image, so a selected icon looks
     * larger.
     */
    private val partsPaddingSelected by lazy {
        6.dp2px
    }
    /**
     * Window x coordinate that the centre of the selected icon is scrolled to.
     */
    private val screenCenter by lazy {
        DeviceUtil.getScreenWidth(context, 0.5)
    }
    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    var parts: List<CarParts> = listOf()
        set(value) {
            // Old icons are discarded and indices restart at 0, so the tags stay aligned with the
            // new list.
            field = value
            partsContainer.removeAllViews()
            value.forEachIndexed { index, carParts ->
                partsContainer.addView(
                    generatePartView(carParts, index), generateLayoutParams()
                )
            }
        }

    init {
        layoutInflater.inflate(R.layout.layout_car_parts_selector, this)
    }

    /**
     * Declared after the init block because Kotlin runs initializers in order, and findViewById
     * needs the layout inflated first; moved above init, these lookups would find no views and
     * fail.
     */
    private val partsContainer: ViewGroup = findViewById(R.id.llPartsContainer)

    private val scrollView: HorizontalScrollView = findViewById(R.id.hsvScrollView)


    fun doOnPartSelected(onSelected: (CarParts) -> Unit) {
        this.doOnPartSelectedListener = onSelected
    }

    private fun generatePartView(parts: CarParts, position: Int): View {
        val view = AppCompatImageView(context).apply {
            id = View.generateViewId()
            // The stored position must equal the index in parts, because onClick uses it to look
            // up the part.
            setTag(KEY_LAYOUT_POSITION, position)
            setBackgroundResource(R.drawable.shape_car_part_bg)
            netWork(parts.imageUrl)
            isSelected = parts.isSelected
            if (isSelected) {
                setPadding(
                    partsPaddingSelected,
                    partsPaddingSelected,
                    partsPaddingSelected,
                    partsPaddingSelected
                )
            } else {
                setPadding(
                    partsPaddingNormal,
                    partsPaddingNormal,
                    partsPaddingNormal,
                    partsPaddingNormal
                )
            }
            // Fires inside the parts setter, before the icon is attached, so only a listener
            // registered earlier is notified.
            if (parts.isSelected) {
                doOnPartSelectedListener?.invoke(parts)
            }
            setOnClickListener(this@CarPartsSelectorView)
        }
        return view
    }

    override fun onClick(v: View) {
        partsContainer.run {
            val childCount = partsContainer.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = partsContainer.getChildAt(i)
                    // Selecting the tapped child sets isSelected at once, so the check below
                    // treats it as selected in the same iteration; tapping an icon that is already
                    // selected reruns its animation.
                    if (child == v) {
                        animChangeSelectedStatus(child, true)
                    } else if (child.isSelected) {
                        animChangeSelectedStatus(child, false)
                    }
                    if (child.isSelected) {
                        IntArray(2).let {
                            child.getLocationInWindow(it)
                            // Example: an icon at window x 300, width 180, with a centre value of
                            // 540 gives 300 + 90 − 540 = −150, so the content shifts 150px right
                            // and the icon's centre lands on 540.
                            val offWidth = it[0] + child.width / 2 - screenCenter
                            scrollView.smoothScrollBy(offWidth, 0)
                            doOnPartSelectedListener?.invoke(parts[child.getTag(KEY_LAYOUT_POSITION) as Int])
                        }
                    }
                }
            }
        }
    }

    private fun animChangeSelectedStatus(v: View, toSelected: Boolean) {
        // The selection state flips immediately; only the padding is animated.
        v.isSelected = toSelected
        with(if (toSelected) {
            ValueAnimator.ofInt(partsPaddingNormal, partsPaddingSelected)
        } else {
            ValueAnimator.ofInt(partsPaddingSelected, partsPaddingNormal)
        }) {
            duration = 300
            // Tension 4 makes the padding overshoot past its target before it settles, which gives
            // the icon a bounce.
            interpolator = OvershootInterpolator(4F)
            addUpdateListener {
                v.run {
                    (it.animatedValue as Int).let { value ->
                        setPadding(value, value, value, value)
                    }
                }
            }
            start()
        }
    }

    /**
     * Width and height both equal partsIconSize, so every icon is a 60dp square.
     */
    private fun generateLayoutParams(): MarginLayoutParams =
        MarginLayoutParams(partsIconSize, partsIconSize)
}
