/*
 * Shows a verification code as a row of four to six boxes, all fed by one VerifyCodeEditText whose
 * cursor is hidden. The first styleable attribute sets maxLength, which decides how many boxes
 * appear and caps the field with a LengthFilter. One TextWatcher handles every text change: it
 * stores editContent, tells the listener whether the code is complete, and redraws each box. The
 * input method focuses the field and shows the keyboard, clear empties it at once, animClear
 * deletes one character per posted tick, and detaching from the window hides the keyboard.
 */
package com.obrinor.eride.widget.verify

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kelin.uikit.removeLast
import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.R
import com.obrinor.eride.databinding.ViewVerifyCodeBinding

/**
 * 验证码输入框。
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching it to this view, so init has to add it by hand.
     */
    private val vb: ViewVerifyCodeBinding by lazy {
        ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private val textViews: Array<TextView>

    //输入字符最大长度
    private var maxLength = 6

    //实际用于输入的EditText
    internal val editText: VerifyCodeEditText

    private var inputCompleteListener: ((String, Boolean) -> Unit)? = null
    var editContent: String? = null
        private set

    /** The code entered so far ("" before any input). */
    val verifyCode: String
        get() = editContent.orEmpty()

    init {
        // This must run before the etText lookup below, because that field lives in the inflated
        // layout.
        addView(vb.root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView)
        // Reads index 0 of the styleable array and keeps 6 when the attribute is unset.
        maxLength = typedArray.getInt(0, maxLength)

        // For example, maxLength 5 gives tv0 to tv4 with tv4 made visible, while tv5 stays as the
        // layout left it; textViews never holds more than six boxes.
        textViews = listOfNotNull(
            vb.tv0, vb.tv1, vb.tv2, vb.tv3,
            if (maxLength > 4) vb.tv4.apply { visibility = View.VISIBLE } else null,
            if (maxLength > 5) vb.tv5.apply { visibility = View.VISIBLE } else null
        ).toTypedArray()

        typedArray.recycle()

        editText = findViewById(R.id.etText)

        // Adds to any filters the layout already set instead of replacing them.
        editText.filters = editText.filters.toMutableList().apply {
            add(InputFilter.LengthFilter(maxLength))
        }.toTypedArray()

        editText.isCursorVisible = false

        //监听输入回调
        setEditTextListener()
    }

    /**
     * 清空输入内容。
     * @param startInputWhenCleared 清空后是否开始输入
     */
    fun clear(startInputWhenCleared: Boolean = true) {
        // Setting the text fires the TextWatcher, so the listener receives an empty string with
        // false and every box is cleared.
        editText.setText(null)
        if (startInputWhenCleared) {
            input(false)
        }
    }

    /**
     * Sets the delay between deletions; animClear overwrites it on each call.
     */
    internal var clearTextAnimDuration = 100L

    //逐个删除字符，直到内容为空
    private val clearTextRunnable by lazy {
        object : Runnable {
            override fun run() {
                // For example, "123" at 90 ms per tick empties in three ticks, after which
                // input(false) runs if inputWhenCleared is set.
                editText.text?.removeLast()
                val text = editText.text
                if (text != null && text.isNotBlank()) {
                    postDelayed(this, clearTextAnimDuration)
                } else if (inputWhenCleared) {
                    input(false)
                }
            }
        }
    }

    /**
     * The runnable reads this flag once the text is empty to decide whether to restart input.
     */
    internal var inputWhenCleared = false
    fun animClear(startInputWhenCleared: Boolean = true, duration: Long = 90L) {
        // Empty text does nothing here, so the flag is left unchanged and input is not started.
        editText.text?.length?.run {
            if (this > 0) {
                this@VerifyCodeView.inputWhenCleared = startInputWhenCleared
                // Cancels any pending tick so that repeated calls never run two deletion chains at
                // once.
                removeCallbacks(clearTextRunnable)
                clearTextAnimDuration = duration
                postDelayed(
                    clearTextRunnable, clearTextAnimDuration
                )
            }
        }
    }

    /**
     * 开始输入，弹出键盘
     */
    fun input(clear: Boolean = true) {
        if (clear) clear()
        // Focus is requested in a posted task, so it runs after pending layout work.
        editText.forceRequestFocus()
        KeyBordUtil.showSoftKeyboard(editText)
    }

    private fun setEditTextListener() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                editContent = editText.text.toString()
                // Because of the LengthFilter, the flag is true only when the length equals
                // maxLength; the listener runs before the boxes are redrawn.
                inputCompleteListener?.invoke(editContent!!, editContent!!.length >= maxLength)
                for (i in 0 until maxLength) {
                    if (i < editContent!!.length) {
                        //如果i小于输入内容长度，表示该位置已输入，可以将背景框设置为“输入状态”样式
                        textViews[i].isSelected = true
                        // For example, "12" with maxLength 6 selects boxes 0 and 1 showing 1 and
                        // 2, while boxes 2 to 5 stay unselected and blank.
                        textViews[i].text = editContent!![i].toString()
                    } else {
                        //如果i大于等于输入内容长度，表示该位置未输入，可以将背景框设置为“未输入状态”样式
                        textViews[i].isSelected = false
                        textViews[i].text = ""
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })
    }

    /**
     * Only one listener is kept; a new one replaces the old one.
     */
    fun setOnVerifyCodeChangedListener(listener: (input: String, isCompleted: Boolean) -> Unit) {
        inputCompleteListener = listener
    }

    /**
     * Uses the window token of this view to close the keyboard once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        //退出后让键盘消失
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(windowToken, 0)
        super.onDetachedFromWindow()
    }
}
