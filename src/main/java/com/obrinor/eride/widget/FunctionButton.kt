/*
 * Row-style button built from one inflated layout, configured by XML attributes in one of two
 * variants chosen once at creation. In the quarter style the name sits at the bottom, centered,
 * and the description is never set; otherwise the name row shows the name and an optional
 * description, with gravity, colors and sizes taken from attributes. The name, desc, icon and mark
 * properties write to the matching child views, while gravity and selection are forwarded to inner
 * children instead of this RelativeLayout.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R

class FunctionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used only in the non-quarter style, when the gravity attribute is absent.
         */
        private const val DEFAULT_GRAVITY = Gravity.START or Gravity.CENTER_VERTICAL
    }

    /**
     * Inflated lazily and added once in init. Every property below looks up its children here.
     */
    private val root by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_function_button, this, false) as LinearLayout
    }

    var icon: Drawable? = null
        set(value) {
            root.findViewById<AppCompatImageView>(R.id.ivFunctionIcon).setImageDrawable(value)
            field = value
        }


    /**
     * The default false never runs the setter, so the mark's initial visibility comes from the
     * layout.
     */
    var showMark: Boolean = false
        set(value) {
            root.findViewById<AppCompatImageView>(R.id.ivFunctionMark).setVisibleOrGone(value)
            field = value
        }

    /**
     * Read once in init and never changed afterwards. It decides which TextView the name property
     * reads and writes.
     */
    private var isQuarterStyle = false

    init {
        addView(root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FunctionButton)
        // Styleable indices: 0 icon, 1 name, 2 gravity, 3 desc, 4 desc color, 5 desc size,
        // 6 name color, 7 name size, 8 hide background, 9 quarter style, 10 show arrow
        root.findViewById<TextView>(R.id.tvFunctionArrow)
                .isVisible = typedArray.getBoolean(10, false)
        // Only clears the container background when the attribute is true; otherwise the layout's
        // background stays.
        if (typedArray.getBoolean(8, false)) {
            root.findViewById<LinearLayout>(R.id.llFunctionContainer).setBackgroundColor(Color.TRANSPARENT)
        }

        // Must be read before the branch below and before any use of name, because it selects the
        // layout variant.
        isQuarterStyle = typedArray.getBoolean(9, isQuarterStyle)
        icon = typedArray.getDrawable(0)
        if (isQuarterStyle) {
            // Goes through the overridden setGravity, so it centers the inner container rather
            // than this RelativeLayout.
            gravity = Gravity.CENTER
            root.findViewById<LinearLayout>(R.id.llName).isVisible = false
            root.findViewById<TextView>(R.id.tvBottomName).apply {
                isVisible = true
                text = typedArray.getText(1)
            }
        } else {
            gravity = typedArray.getInt(2, DEFAULT_GRAVITY)
            root.findViewById<TextView>(R.id.tvBottomName).isVisible = false
            root.findViewById<LinearLayout>(R.id.llName).isVisible = true

            root.findViewById<TextView>(R.id.tvFunctionDesc).apply {
                text = typedArray.getText(3)
                // The description stays hidden when its text is null or blank.
                isVisible = !text.isNullOrBlank()
                typedArray.getColorStateList(4)?.let {
                    setTextColor(it)
                }
                // The default is 10sp converted to px; for example, at a density scale of 2 it
                // becomes 20px.
                setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        typedArray.getDimension(5, 10f.getSp2pxF())
                )
            }

            root.findViewById<TextView>(R.id.tvFunctionName).apply {
                text = typedArray.getText(1)
                typedArray.getColorStateList(6)?.let {
                    setTextColor(it)
                }
                // Applied only when the size is above 10 px. An absent attribute gives -1 and
                // keeps the layout's size; for example, 12px is applied and 9px is ignored.
                typedArray.getDimension(7, -1f).let { size ->
                    if (size > 10) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    }
                }
            }
        }
        typedArray.recycle()
    }

    var name: String
    get() = if (isQuarterStyle) {
        root.findViewById<TextView>(R.id.tvBottomName).text.toString()
    } else {
        root.findViewById<TextView>(R.id.tvFunctionName).text.toString()
    }
        set(value) {
            if (isQuarterStyle) {
                root.findViewById<TextView>(R.id.tvBottomName).text = value
            } else {
                root.findViewById<TextView>(R.id.tvFunctionName).text = value
            }
        }

    /**
     * Value is in px and always uses tvFunctionName, even in the quarter style, where that row is
     * hidden.
     */
    var nameSize: Float
        get() = root.findViewById<TextView>(R.id.tvFunctionName).textSize
        set(value) {
            root.findViewById<TextView>(R.id.tvFunctionName).setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    var desc: String?
        get() = root.findViewById<TextView>(R.id.tvFunctionDesc).text.toString()
        set(value) {
            root.findViewById<TextView>(R.id.tvFunctionDesc).apply {
                text = value
                isVisible = !text.isNullOrBlank()
            }
        }

    override fun setGravity(gravity: Int) {
        // Looks the container up through this view, so it depends on root already having been
        // added.
        findViewById<LinearLayout>(R.id.llFunctionContainer).gravity = gravity
    }

    override fun getGravity() = findViewById<LinearLayout>(R.id.llFunctionContainer).gravity

    /**
     * Runs the block only when the current params are ConstraintLayout params; otherwise it does
     * nothing. Assigning layoutParams back makes the change take effect.
     */
    fun configurationLayoutParams(block: (ConstraintLayout.LayoutParams) -> Unit) {
        ((layoutParams as? ConstraintLayout.LayoutParams)
            ?.let {
                block.invoke(it)
                layoutParams = it
            })
    }

    /**
     * Pushes the selected state to the icon and to all three TextViews, so their state-based
     * drawables and colors follow this button.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        root.findViewById<AppCompatImageView>(R.id.ivFunctionIcon).isSelected = selected
        root.findViewById<TextView>(R.id.tvFunctionName).isSelected = selected
        root.findViewById<TextView>(R.id.tvBottomName).isSelected = selected
        root.findViewById<TextView>(R.id.tvFunctionDesc).isSelected = selected
    }

    private fun Float.getSp2pxF(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, resources.displayMetrics)
}
