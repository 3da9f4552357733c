/*
 * Row on the anti-theft screen that shows an icon and a name from XML attributes, plus a status
 * icon whose selected state follows security and a detail text.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.obrinor.eride.R

/**
 * 车辆防盗里面的item列表
 */
class CarGuardItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Inflated lazily with attachToRoot false and added by hand in init; both setters reach their
     * child views through it.
     */
    private val containerView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_car_guard_item, this, false)
    }

    //防盗的状态是否安全，默认是安全的
    var security: Boolean = true
        set(value) {
            // The status icon is selected when the state is secure.
            field = value
            containerView.findViewById<AppCompatImageView>(R.id.ivCarGuardStatus).isSelected = value
        }

    /**
     * 设置状态有对应的文字显示，此处给文字赋值
     */
    var detail: String? = null
        set(value) {
            field = value
            containerView.findViewById<TextView>(R.id.tvCarGuardDetail).text = value
        }

    init {
        addView(containerView)
        // Assigning security here runs its setter, so the status icon starts out selected; the
        // field's default value alone does not call the setter.
        security = true

        // A missing cgv_iconSrc gives resource 0 and a missing cgv_name gives null text; recycle
        // releases the TypedArray after both are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CarGuardItemView)
        containerView.findViewById<AppCompatImageView>(R.id.ivCarGuardIcon)
                .setImageResource(a.getResourceId(R.styleable.CarGuardItemView_cgv_iconSrc, 0))
        containerView.findViewById<TextView>(R.id.tvCarGuardName).text = a.getString(R.styleable.CarGuardItemView_cgv_name)
        a.recycle()
    }
}
