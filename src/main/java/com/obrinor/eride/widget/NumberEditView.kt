/*
 * Shows a count between 1 and maxNumber, with minus and plus buttons inflated from a layout. The
 * displayed text is the only store of the value: number reads it back, and its setter clamps the
 * value, writes it and refreshes the button states. hasEnable, set by setEnabled, decides whether
 * the setter and maxNumber may change button states, so a disabled view keeps both buttons off.
 * Button clicks go through plus and minus, which fire the edit listener after the change listener.
 */
package com.obrinor.eride.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obrinor.eride.R
import kotlinx.android.synthetic.main.view_number_edit.view.*

/**
 *  Description:
 *    数字修改框
 */
@SuppressLint("SetTextI18n")
class NumberEditView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Lowering the limit below the current number re-clamps it through the number setter, which
    // also fires the change listener. Otherwise, only the plus button's state is refreshed.
    var maxNumber: Int = 99
        set(value) {
            field = value
            if (number > value) number = value
            else if (hasEnable) containerView.ivPlus.isEnabled = number < value
        }


    var number: Int
        get() {
            return try {
                containerView.tvNumber.text.toString().toInt()
            } catch (e: Exception) {
                // Text that does not parse as an integer reads as 0.
                0
            }
        }
        set(value) {
            // With maxNumber 99, setting 0 shows 1 and setting 120 shows 99.
            val number = when {
                value < 1 -> 1
                value > maxNumber -> maxNumber
                else -> value
            }
            containerView.tvNumber.text = number.toString()
            if (hasEnable) {
                containerView.ivMinus.isEnabled = number > 1
                containerView.ivPlus.isEnabled = number < maxNumber
            }
            onNumberChangedListener?.invoke(number)
        }

    // Inflated without attaching; init adds it as the only child.
    private val containerView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_number_edit, this, false)
    }

    private var hasEnable = true
    private var onNumberChangedListener: ((number: Int) -> Unit)? = null
    private var onNumberEditListener: ((number: Int) -> Unit)? = null

    init {
        addView(containerView)
        containerView.ivMinus.apply {
            isEnabled = false
            setOnClickListener {
                minus()
            }
        }

        containerView.ivPlus.setOnClickListener {
            plus()
        }

    }

    fun plus() {
        number++
        onNumberEditListener?.invoke(number)
    }

    fun minus() {
        number--
        onNumberEditListener?.invoke(number)
    }

    fun onNumberChanged(l: (number: Int) -> Unit) {
        onNumberChangedListener = l
    }

    fun onNumberEdit(l: (number: Int) -> Unit) {
        onNumberEditListener = l
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        hasEnable = enabled
        containerView.llNumberEditRoot.isEnabled = enabled
        containerView.tvNumber.isEnabled = enabled
        containerView.ivMinus.isEnabled = enabled && number > 1
        containerView.ivPlus.isEnabled = enabled && number < maxNumber
    }
}
