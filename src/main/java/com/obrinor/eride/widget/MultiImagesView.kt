/*
 * Grid of image children built from a list of URLs. Assigning images reuses, adds or pools
 * VideoImageView children and may overlay a "+N" label. onMeasure then sizes the children into one
 * of several fixed arrangements, and onLayout places them row by row. Each child carries its list
 * position as a tag, which click handling reads back to report the tapped index to the listener.
 * Children taken out of the layout are kept in a pool so later assignments can reuse them instead
 * of creating new views.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Color
import android.util.ArraySet
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.obrinor.eride.R
import com.obrinor.eride.util.Spacer

/**
 * Receives the view as receiver and the tapped position in the shown list.
 */
typealias OnMultiImageClickedListener = (MultiImagesView.(Int) -> Unit)

class MultiImagesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    companion object {

        /**
         * Tag key under which each child stores its position in the shown list.
         */
        private const val KEY_LAYOUT_INDEX = 0x3000000
        private val lineSpace by lazy { Spacer.dp3 }
    }

    private var listener: OnMultiImageClickedListener? = null

    private val imagePool by lazy { ArraySet<VideoImageView>(9) }

    private val moreText by lazy {
        TextView(context).apply {
            textSize = 20F
            setTextColor(Color.WHITE)
            setPadding(Spacer.dp10, Spacer.dp2, Spacer.dp10, Spacer.dp2)
            setBackgroundResource(R.drawable.shape_capsule_black40)
            isVisible = false
        }
    }

    // Number of image children, excluding the "+N" label when it is shown.
    private val childSize get() = childCount - if (moreText.isVisible) 1 else 0

    var images: List<String>? = null
        set(value) {
            field = value
            moreText.let {
                // The label is detached first so every remaining child is a VideoImageView and the
                // casts below hold; it is re-added last so it is drawn on top.
                removeView(it)
                val imgSize = value?.size ?: 0
                var shownImages = value
                // Five to eight URLs show only the first four plus a count; for example, 7 URLs
                // show four images and "+3". Any other size shows every URL.
                val validSize = if (imgSize in 5..8) {
                    val moreSize = imgSize - 4
                    it.text = "+$moreSize"
                    it.isVisible = true
                    shownImages = value?.take(4)
                    4
                } else {
                    it.isVisible = false
                    imgSize
                }
                when {
                    // An empty or null list sends every image child to the pool, to be removed
                    // below.
                    validSize == 0 -> imagePool.addAll(children.mapNotNull { child -> child as? VideoImageView })
                    // Existing children are reloaded in place, and each extra position gets a
                    // pooled or new view.
                    validSize >= childCount -> shownImages?.forEachIndexed { index, image ->
                        if (index < childCount) {
                            getChildAt(index).apply {
                                this as VideoImageView
                                setTag(KEY_LAYOUT_INDEX, index)
                                loadImage(image)
                            }
                        } else addView(getImageView(index, image))
                    }
                    else -> {
                        // More children than needed: the first validSize are reloaded and the rest
                        // are pooled.
                        forEachIndexed(true) { index, child ->
                            if (index < validSize) child.apply {
                                setTag(KEY_LAYOUT_INDEX, index)
                                loadImage(shownImages!![index])
                            } else imagePool.add(child)
                        }
                    }
                }
                // Pooled views drop their drawable and leave the layout.
                imagePool.forEach {
                    it.setImageDrawable(null)
                    removeView(it)
                }
                if (moreText.isVisible) addView(it)
                requestLayout()
            }
        }

    fun setOnItemClickedListener(listener: OnMultiImageClickedListener?) {
        this.listener = listener
        // Applies to current children only; views created later in getImageView attach the handler
        // themselves.
        forEach { child ->
            if (listener != null) child.setOnClickListener { dispatchItemClicked(it) }
            else child.setOnClickListener(null)
        }
    }

    private inline fun MultiImagesView.forEachIndexed(all: Boolean = false, action: (index: Int, VideoImageView) -> Unit) {
        val count = if (all) childCount else childSize
        for (i in 0 until count) {
            action.invoke(i, getChildAt(i) as VideoImageView)
        }
    }

    private inline fun MultiImagesView.forEach(all: Boolean = false, action: (VideoImageView) -> Unit) {
        val count = if (all) childCount else childSize
        for (i in 0 until count) {
            action.invoke(getChildAt(i) as VideoImageView)
        }
    }

    private fun dispatchItemClicked(iv: View) {
        // Views without an Int position tag are ignored.
        iv.getTag(KEY_LAYOUT_INDEX).let {
            if (it is Int) listener?.invoke(this, it)
        }
    }

    // Prefers a pooled view. Otherwise it creates one and adds a click handler only if a listener
    // is already set. Either way the position tag is refreshed.
    private fun getImageView(index: Int, url: String): View =
        (imagePool.takeIf { it.isNotEmpty() }?.removeAt(0)?.apply {
            loadImage(url)
        } ?: VideoImageView(context).apply {
            loadImage(url)
            listener?.let {
                setOnClickListener { view -> dispatchItemClicked(view) }
            }
        }).apply {
            setTag(KEY_LAYOUT_INDEX, index)
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // First pass only to learn the width allowed by the parent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (moreText.isVisible) measureChild(moreText, widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val childCount = childSize
        if (width <= 0 || childCount <= 0) return
        // One or two images use a wide strip, so width 1000 gives height 492; three or more use a
        // square.
        val height = if (childCount < 3) (width * 0.4927).toInt() else width
        val selfWidthSpec = MeasureSpec.makeMeasureSpec(width, EXACTLY)
        val selfHeightSpec = MeasureSpec.makeMeasureSpec(height, EXACTLY)
        super.onMeasure(selfWidthSpec, selfHeightSpec)
        // Two to eight children subtract one line gap, nine or more subtract two, and a single
        // child subtracts none.
        val lineSize = if (childCount >= 9) 2 * lineSpace else if (childCount >= 2) lineSpace else 0
        val realWidth = width - lineSize
        val realHeight = height - lineSize
        when {
            childCount == 1 -> measureChildren(selfWidthSpec, selfHeightSpec)
            // Two images sit side by side at half width and full height.
            childCount == 2 -> {
                val widthSpec = MeasureSpec.makeMeasureSpec(realWidth / 2, EXACTLY)
                forEach {
                    it.measure(widthSpec, selfHeightSpec)
                }
            }
            // Three images: two half-size cells on top and the third spanning the full width
            // below.
            childCount == 3 -> forEachIndexed { index, child ->
                if (index < 2) child.measure(
                    MeasureSpec.makeMeasureSpec(realWidth / 2, EXACTLY),
                    MeasureSpec.makeMeasureSpec(realHeight / 2, EXACTLY)
                ) else child.measure(
                    MeasureSpec.makeMeasureSpec(width, EXACTLY),
                    MeasureSpec.makeMeasureSpec(realHeight / 2, EXACTLY)
                )
            }
            // Four to eight children form a two-column grid of half-width, half-height cells.
            childCount < 9 -> {
                val widthSpec = MeasureSpec.makeMeasureSpec(realWidth / 2, EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(realHeight / 2, EXACTLY)
                forEach {
                    it.measure(widthSpec, heightSpec)
                }
            }
            else -> {
                // Nine or more children: three columns separated by two gaps, and three rows.
                val widthSpec = MeasureSpec.makeMeasureSpec((width - 2 * lineSpace) / 3, EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(realHeight / 3, EXACTLY)
                forEach {
                    it.measure(widthSpec, heightSpec)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        forEach {
            // A child whose right edge comes within one gap of the view's width is stretched to
            // that edge, and the next child wraps to a new row below.
            val right = (x + it.measuredWidth).let { v ->
                if (v + lineSpace >= width) width else v
            }
            val bottom = y + it.measuredHeight
            it.layout(x, y, right, bottom)
            x = right + lineSpace
            if (x >= width) {
                x = 0
                y = bottom + lineSpace
            }
        }
        // The label is pinned to the bottom-right corner, inset by Spacer.dp13 on both axes.
        if (moreText.isVisible) moreText.layout(
            width - moreText.measuredWidth - Spacer.dp13, height - moreText.measuredHeight - Spacer.dp13,
            width - Spacer.dp13, height - Spacer.dp13
        )
    }

}
