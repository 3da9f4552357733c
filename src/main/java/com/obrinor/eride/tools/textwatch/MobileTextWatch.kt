/*
 * Formats a phone number as it is typed into groups of 3, 4 and 4 digits split by spaces, shows
 * the clear view while there is text, and reports the digits through onMobileChanged. The watcher
 * removes itself while it edits the text and adds itself back afterwards. It compares the new
 * length with lastLength from the previous pass to tell typing from deleting.
 */
package com.obrinor.eride.tools.textwatch

import android.text.Editable
import android.text.Selection
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

class MobileTextWatch(textView: TextView, private val clearView: View, private val onMobileChanged: ((String, Boolean) -> Unit)) : SimpleTextWatch(textView) {

    companion object {
        /**
         * True only for exactly 11 digits starting with 1, e.g. 13812345678.
         */
        fun isPhone(phoneNumber: String): Boolean {
            val p = Pattern.compile("^(1)\\d{10}$")
            val m = p.matcher(phoneNumber)
            return m.matches()
        }
    }

    init {
        clearView.visibility = View.GONE
        clearView.setOnClickListener {
            textView.text = ""
        }
        textView.addTextChangedListener(this)
    }

    private var lastLength = 0

    override fun afterTextChanged(et: TextView, s: Editable) {
        et.removeTextChangedListener(this)
        var selectIndex = Selection.getSelectionStart(s)
        selectIndex = if (selectIndex < 0) 0 else selectIndex

        val isAdd = s.length > lastLength

        // 13 is the formatted maximum, e.g. "138 1234 5678"; longer input loses the character just
        // before the cursor, and the clear view and callback are left unchanged.
        if (s.length > 13) {
            if (selectIndex > 0) s.delete(selectIndex - 1, selectIndex)
        } else {
            var sLength = s.length
            if (selectIndex == s.length) { //光标在尾部,对过度字符补充空格
                when (sLength) {
                    // Typing the 3rd or 8th character adds the separator after it; shrinking to
                    // those lengths also removes the last character, e.g. deleting from "138 "
                    // leaves "13".
                    3, 8 -> if (isAdd) s.append(" ") else deleteLast(s)
                }
            } else {//光标在中间,重新赋值处理
                var phoneString = s.replace(Regex(" "), "")
                s.clear()
                s.append(phoneString)

                sLength = s.length //获取新字符长度
                when {
                    sLength == 3 -> if (isAdd) s.append(" ")
                    // Seven or more digits get both spaces, e.g. 13812345678 becomes "138 1234
                    // 5678".
                    sLength >= 7 -> {
                        s!!.insert(3, " ")
                        s.insert(8, " ")
                    }
                    sLength > 3 -> s!!.insert(3, " ")
                }

                // The cursor index was read before the rebuild; typing at index 4 or 9 moves it
                // one further, past the new space.
                Selection.setSelection(s!!, selectIndex + if (isAdd && (selectIndex == 4 || selectIndex == 9)) 1 else 0) //设置新光标所在的位置
            }

            checkPhoneNumber(s.replace(Regex(" "), ""))

            clearView.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }


        lastLength = s.length

        et.addTextChangedListener(this)
    }


    private fun deleteLast(s: Editable) {
        s.delete(s.lastIndex, s.length)
    }

    /**
     * Only 11 digits that pass isPhone report true; 11 digits that fail report nothing, and any
     * other length reports false.
     */
    private fun checkPhoneNumber(phone: String) {
        if (phone.length == 11) {
            if (isPhone(phone)) {
                onMobileChanged(phone, true)
            }
        } else {
            onMobileChanged(phone, false)
        }
    }

}
