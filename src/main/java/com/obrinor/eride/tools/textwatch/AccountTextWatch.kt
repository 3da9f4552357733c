/*
 * Formats and validates an account field according to the app flavor. In the China flavor the
 * field takes phone input up to 13 characters, and this class's afterTextChanged, reached through
 * SimpleTextWatch, groups the digits 3-4-4 and reports them without spaces. Other flavors take
 * email input up to 50 characters, and an anonymous watcher reports the raw text. Both paths pass
 * the text and the companion's isAccount result to onMobileChanged. The optional clear view is
 * shown only while the field has text.
 */
package com.obrinor.eride.tools.textwatch

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.typemodel.District
import com.obrinor.eride.util.isChinaFlavor
import java.util.regex.Pattern

/**
 * @description 账号的监听者
 */
class AccountTextWatch(
    textView: TextView, clearView: View?,
    private val onMobileChanged: (mobile: String, ifLegal: Boolean) -> Unit
) : SimpleTextWatch(textView) {

    private val clearView = clearView

    /**
     * The clear view starts hidden. Tapping it empties the field, which fires the watcher and
     * hides the view again.
     */
    init {
        clearView?.run {
            visibility = View.GONE
            setOnClickListener {
                textView.text = ""
            }
        }
        if (AppFlavors.isChinaFlavor) {
            textView.inputType = InputType.TYPE_CLASS_PHONE
            // 13 is 11 digits plus the two separating spaces.
            textView.filters = textView.filters + InputFilter.LengthFilter(13)
            textView.addTextChangedListener(this@AccountTextWatch)
        } else {
            textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            textView.filters = textView.filters + InputFilter.LengthFilter(50)
            textView.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val accountStr = s?.toString() ?: ""
                    onMobileChanged.invoke(accountStr, isAccount(accountStr))
                    clearView?.visibility = if (accountStr.isEmpty()) View.GONE else View.VISIBLE
                }
            })
        }
    }

    /**
     * Holds the length from the previous pass. A longer text now means typing and a shorter one
     * means deleting, which decides whether a space is added or removed.
     */
    private var lastLength = 0
    override fun afterTextChanged(et: TextView, s: Editable) {
        // Detaching the listener keeps this method's own edits to s from re-entering it. It is
        // re-attached at the end.
        et.removeTextChangedListener(this)
        val sequence = s
        // getSelectionStart returns -1 when there is no selection, so the cursor is clamped to 0.
        var cursor = Selection.getSelectionStart(sequence)
        if (cursor < 0) cursor = 0
        val textLength = s.length
        val isPlus = textLength > lastLength
        fun deleteLast() = s.delete(s.lastIndex, s.length)
        // Text over 13 characters loses the character just before the cursor. This pass then skips
        // formatting, the callback and the clear view.
        if (s.length > 13) {
            s.delete(cursor - 1, cursor)
        } else {
            when {
                // Typing at the end adds a space when the length reaches 3 or 8, so "138" becomes
                // "138 ". Deleting down to 3 or 8 removes one more character, so backspace on "138
                // 1234 " yields "138 123", dropping the space and its digit together.
                cursor == s.length -> {
                    when (textLength) {
                        3, 8 -> if (isPlus) s.append(" ") else deleteLast()
                    }
                }
                else -> {
                    // Editing mid-text rebuilds from the digits alone. A space goes at index 3
                    // once there are 4 or more digits, and another at 8 once there are 7 or more,
                    // so "13812345678" becomes "138 1234 5678".
                    val str = sequence.replace(Regex(" "), "")
                    s.clear()
                    s.append(str)
                    when (s.length) {
                        in 0..3 -> {
                            when (s.length) {
                                3 -> if (isPlus) s.append(" ")
                            }
                        }
                        !in 0..3 -> {
                            when {
                                s.length < 7 -> s.insert(3, " ")
                                else -> {
                                    s.insert(3, " ")
                                    s.insert(8, " ")
                                }
                            }
                        }
                    }
                    try {
                        // The old cursor is reused. When typing leaves it at 4 or 9, just after a
                        // separator position, it moves one further. The try keeps an out-of-range
                        // cursor from ending the callback.
                        Selection.setSelection(s, cursor + if (isPlus && (cursor == 4 || cursor == 9)) 1 else 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The listener receives the digits only, with their validity.
            checkPhoneNumber(sequence.replace(Regex(" "), ""))
            clearView?.visibility = if (sequence.isEmpty()) View.GONE else View.VISIBLE
        }
        // Recorded after formatting, so the next comparison counts the inserted spaces too.
        lastLength = s.length
        et.addTextChangedListener(this)
    }

    /**
     * Both flavor paths share isAccount. The lazy pattern reads the flavor on first use and keeps
     * that result afterwards.
     */
    companion object {
        private val pattern by lazy {
            // China flavor accepts 11 digits starting with 1; other flavors need an email address,
            // by District's email rule.
            if (AppFlavors.isChinaFlavor) Pattern.compile("^(1)\\d{10}$")
            else District.EMAIL.toPattern()
        }

        fun isAccount(account: String?): Boolean {
            return pattern.matcher(account ?: "").matches()
        }
    }


    private fun checkPhoneNumber(mobile: String) {
        onMobileChanged.invoke(mobile, isAccount(mobile))
    }
}
