/*
 * Row view with an icon, a title, an optional subtitle, a numeric badge and a divider line,
 * inflated from one layout and filled from XML attributes at creation. Subtitle and badge can
 * change later through properties that show or hide their views. Top and bottom padding of the
 * inner container come from attributes, defaulting to 25dp each.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.kelin.uikit.getDp2px
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R

class IconTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Converted once to px and used as the default for both top and bottom padding.
     */
    private val defPaddingTopAndBottom = 25.getDp2px()

    private val containerView by lazy { LayoutInflater.from(context).inflate(R.layout.view_icon_text, this, false) }

    var subTitle: CharSequence? = null
        set(value) {
            containerView.findViewById<RichTextView>(R.id.tvSubTitle).apply {
                // Shown only for non-null, non-empty text. When hidden, the old text is left in
                // place.
                isVisible = (value != null && value.isNotEmpty()).also {
                    if (it) text = value
                }
            }
            field = value
        }

    var badge: Int = 0
    set(value) {
        containerView.findViewById<TextView>(R.id.tvBadge).apply {
            // Shown only for positive counts; for example, 3 displays "3", while 0 or a negative
            // value hides it.
            isVisible = (value > 0).also {
                if (it) text = value.toString()
            }
        }
        field = value
    }

    init {
        addView(containerView)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        // Styleable indices: 0 icon, 1 padding top, 2 padding bottom, 3 title,
        // 4 sub title, 5 badge, 6 show parting line
        containerView.findViewById<AppCompatImageView>(R.id.ivIcon).setImageDrawable(typedArray.getDrawable(0))
        containerView.findViewById<AppCompatTextView>(R.id.tvTitle).text = typedArray.getText(3)
        // The divider is gone unless the attribute is true.
        containerView.findViewById<View>(R.id.partingLine1).setVisibleOrGone(
                typedArray.getBoolean(
                        6,
                        false
                ))

        // Goes through the setters so visibility follows the attribute values.
        subTitle = typedArray.getText(4)
        badge = typedArray.getInt(5, 0)

        // Left and right padding are forced to 0; only top and bottom come from attributes.
        findViewById<RelativeLayout>(R.id.iconViewContainer).setPadding(0,
                typedArray.getDimensionPixelSize(
                        1,
                        defPaddingTopAndBottom
                ), 0,
                typedArray.getDimensionPixelSize(
                        2,
                        defPaddingTopAndBottom
                ))
        typedArray.recycle()
    }
}
