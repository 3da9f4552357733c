/*
 * A ViewGroup that lays its children out in rows, wrapping to a new row when one is full, with
 * lineSpacing between items and rows. With setLineCount(n) every child gets the same width so
 * that n fit in a row. setTags fills it with one text tag per item: the text is a Text's
 * showText (else toString), and a Selectable, DisableTagModel, ColorTagModel or TagModel item
 * also decides the tag's selected and enabled state, its colours and its leading dot. A click on
 * a tag goes to the OnTagClickListener; refresh redraws the tags from their items.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kelin.uikit.dp2px
import com.kelin.uikit.dp2pxF
import com.obrinor.eride.domain.model.ColorTagModel
import com.obrinor.eride.domain.model.DisableTagModel
import com.obrinor.eride.domain.model.Selectable
import com.obrinor.eride.domain.model.TagModel
import com.obrinor.eride.domain.model.Text

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The listener receives the clicked view, the item exactly as it is stored in tags, and that
     * item's index.
     */
    fun interface OnTagClickListener<T> {
        fun onTagClick(layout: FlowLayout, view: View, tag: T, position: Int)
    }

    /**
     * 子View之间（水平与垂直方向）的间距。
     */
    var lineSpacing: Int = 8.dp2px
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * A value of 0 or less means children keep their own widths.
     */
    private var lineCount = 0

    private var selectable = false

    private var onTagClickListener: OnTagClickListener<Any?>? = null

    /**
     * 每行显示[count]个子View，子View等宽；小于等于0时子View按自身宽度排列。
     */
    fun setLineCount(count: Int) {
        lineCount = count
        requestLayout()
    }

    /**
     * 设置标签的点击监听，[selectable]为true时标签显示选中状态。
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> setOnTagClickListener(selectable: Boolean = false, listener: OnTagClickListener<T>) {
        this.selectable = selectable
        // This cast is unchecked. Items reach the listener as they are stored in tags, so T must
        // match their type.
        onTagClickListener = listener as OnTagClickListener<Any?>
        // Binding the existing tags again makes a change to selectable show at once.
        refresh()
    }

    fun <T> setOnTagClickListener(listener: OnTagClickListener<T>) = setOnTagClickListener(false, listener)

    /**
     * 当前显示的标签，为null时清空。
     */
    var tags: List<Any?>? = null
        /**
         * A JVM name is needed because the default setter name would clash with the setTags(List)
         * function. Every assignment removes all children and builds one new TextView per item.
         */
        @JvmName("setTagList") set(value) {
            field = value
            removeAllViews()
            value?.forEachIndexed { index, tag -> addView(createTagView(tag, index)) }
        }

    fun setTags(tags: List<Any?>?) {
        this.tags = tags
    }

    /**
     * 所有处于选中状态的标签。
     */
    val selectedTags: List<Any?>
        get() = tags?.filterIndexed { index, _ -> getChildAt(index)?.isSelected == true } ?: emptyList()

    /**
     * 根据标签数据刷新标签的文字及状态。
     */
    fun refresh() {
        // Items are paired with children by index, so this assumes the children are still the ones
        // built by the tags setter.
        tags?.forEachIndexed { index, tag -> (getChildAt(index) as? TextView)?.bindTag(tag) }
    }

    private fun createTagView(tag: Any?, index: Int) = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setPadding(12.dp2px, 5.dp2px, 12.dp2px, 5.dp2px)
        bindTag(tag)
        // The tag and index are captured when the view is built. A click does not change the
        // selected state; that state follows the item's isSelected the next time bindTag runs, for
        // example through refresh.
        setOnClickListener { onTagClickListener?.onTagClick(this@FlowLayout, it, tag, index) }
    }

    private fun TextView.bindTag(tag: Any?) {
        // A Text item shows its showText. A null item shows the string "null".
        val showText = (tag as? Text)?.showText ?: tag.toString()
        text = if ((tag as? TagModel)?.showMarker == true) "• $showText" else showText
        // A tag is selected only when the layout is selectable and the item is a Selectable whose
        // isSelected is true.
        isSelected = selectable && (tag as? Selectable)?.isSelected == true
        // Items that are not a DisableTagModel are always enabled.
        isEnabled = (tag as? DisableTagModel)?.isEnable ?: true
        // The colours of a ColorTagModel are fixed and do not change with state. Color.parseColor
        // throws IllegalArgumentException for a string it does not recognise.
        if (tag is ColorTagModel) {
            background = shape(Color.parseColor(tag.bgColor))
            setTextColor(Color.parseColor(tag.textColor))
        } else {
            // A StateListDrawable uses the first state that matches, so a disabled tag shows the
            // disabled colour even when it is selected. The empty state set is placed last so it
            // serves as the default.
            background = StateListDrawable().apply {
                addState(intArrayOf(-android.R.attr.state_enabled), shape(0xFFF8F8F8.toInt()))
                addState(intArrayOf(android.R.attr.state_selected), shape(0xFFFBE7E9.toInt()))
                addState(intArrayOf(), shape(0xFFF3F3F3.toInt()))
            }
            // The text colours follow the same order as the background: disabled, then selected,
            // then the default.
            setTextColor(ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(0xFFCCCCCC.toInt(), 0xFFDA0F25.toInt(), 0xFF333333.toInt())
            ))
        }
    }

    private fun shape(color: Int) = GradientDrawable().apply {
        setColor(color)
        cornerRadius = 4.dp2pxF
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Because only MarginLayoutParams pass this check, other params are converted, and the casts
     * in onMeasure and onLayout always succeed.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // For example, a width of 300 px with lineSpacing 8 and a lineCount of 3 gives (300 - 16)
        // / 3 = 94 px per item.
        val itemWidth = if (lineCount > 0) (maxWidth - lineSpacing * (lineCount - 1)) / lineCount else 0
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            if (itemWidth > 0) {
                // The child's width is fixed at the item width minus its margins, and its height
                // is left free.
                child.measure(
                    MeasureSpec.makeMeasureSpec(itemWidth - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A new row starts only when the current row already holds something. An item wider
            // than the whole row therefore still gets a row to itself instead of producing an
            // empty row.
            if (lineWidth > 0 && lineWidth + lineSpacing + w > maxWidth) {
                height += lineHeight + lineSpacing
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += (if (lineWidth > 0) lineSpacing else 0) + w
            lineHeight = maxOf(lineHeight, h)
            usedWidth = maxOf(usedWidth, lineWidth)
        }
        // The last row's height is added here because it was never closed inside the loop.
        height += lineHeight
        // resolveSize respects an exact or at-most size from the parent, and otherwise uses the
        // size the rows need.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // This mirrors the test in onMeasure, since x already includes the spacing after the
            // previous item, so rows break at the same children.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight + lineSpacing
                lineHeight = 0
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w + lineSpacing
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
