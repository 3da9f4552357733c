/*
 * Compound view that inflates a layout holding an icon, a value, a label and a unit, and fills all
 * four from XML attributes when it is created. After creation, only the value can be changed,
 * through its property.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.obrinor.eride.R

class DimensionalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, which happens in init through addView. Because attachToRoot is
     * false, the view is attached only by that addView call.
     */
    private val containerView by lazy { LayoutInflater.from(context).inflate(R.layout.view_dimensional, this, false) }

    var value: String? = null
        set(value) {
            containerView.findViewById<TextView>(R.id.tvDimensionalValue).text = value
            field = value
        }

    init {
        addView(containerView)
        // Attributes that are absent give resource id 0 for the icon and null for the texts.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DimensionalView)

        // Styleable indices: 0 icon, 1 value, 2 label, 3 unit
        containerView.findViewById<AppCompatImageView>(R.id.ivDimensionalIcon)
                .setImageResource(typedArray.getResourceId(0, 0))
        // Goes through the setter so the value TextView and the field stay in step.
        value = typedArray.getString(1)
        containerView.findViewById<TextView>(R.id.tvDimensionalLabel).text =
                typedArray.getString(2)
        containerView.findViewById<TextView>(R.id.tvDimensionalUnit).text =
                typedArray.getString(3)
        typedArray.recycle()
    }
}
