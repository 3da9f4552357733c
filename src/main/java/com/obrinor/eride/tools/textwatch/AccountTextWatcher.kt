/*
 * Watches an account input field and checks the typed value as a mobile number or an email
 * address. At construction it sets the input type and replaces any length filter based on the
 * account type, and it ties an optional clear button to the text. On each change, in the CN flavor
 * it formats the text in place as "xxx xxxx xxxx", with the listener removed while editing. It
 * then checks the digits, without spaces, against the district's rules and reports the result to
 * onMobileChanged. updateDistrict checks the last value again under a new district.
 */
package com.obrinor.eride.tools.textwatch

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.view.View
import android.widget.TextView
import com.obrinor.eride.domain.croe.FlavorCore
import com.obrinor.eride.domain.typemodel.AccountType
import com.obrinor.eride.domain.typemodel.District

class AccountTextWatcher(
    textView: TextView,
    private val clearView: View?,
    private val accountType: AccountType = AccountType.Mobile,
    private var district: District? = null,
    private val onMobileChanged: (String, Boolean) -> Unit
) : SimpleTextWatch(textView) {

    /*  record the last text length  */
    private var lastLength = 0
    /**
     * False until the first check; init does not check the starting text.
     */
    var isAccount = false
        private set

    /**
     * Holds the starting text at first, then the latest text with spaces removed, so
     * updateDistrict can check it again.
     */
    private var currentAccountValue: String = textView.text.toString()

    init {
        clearView?.visibility = if (textView.text.isEmpty()) View.GONE else View.VISIBLE
        clearView?.setOnClickListener {
            textView.setText("")
        }

        // Removing first means the watcher ends up attached once even if it was already added.
        textView.removeTextChangedListener(this)
        when (accountType) {
            AccountType.Mobile -> {
                textView.inputType = InputType.TYPE_CLASS_PHONE
                // Other length filters are removed so only one limit applies; 13 fits eleven
                // digits plus the two spaces of the CN format.
                textView.filters = textView.filters.filter {
                    it !is InputFilter.LengthFilter
                }.toTypedArray().plus(InputFilter.LengthFilter(if (FlavorCore.isCN()) 13 else 11))
            }
            AccountType.Email -> {
                textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                textView.filters = textView.filters.filter {
                    it !is InputFilter.LengthFilter
                }.toTypedArray().plus(InputFilter.LengthFilter(40))
            }
            else -> {
                textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                textView.filters = textView.filters.filter {
                    it !is InputFilter.LengthFilter
                }.toTypedArray().plus(InputFilter.LengthFilter(40))
            }
        }
        textView.addTextChangedListener(this)
    }

    fun updateDistrict(district: District) {
        this.district = district
        // Runs the check and the callback again even though the text has not changed.
        checkAccount(currentAccountValue)
    }

    override fun afterTextChanged(et: TextView, s: Editable) {
        if (FlavorCore.isCN()) {
            //  format the number on chinese
            et.removeTextChangedListener(this)
            var selectionStart = Selection.getSelectionStart(s)
            if (selectionStart < 0) {
                selectionStart = 0
            }

            val lengthAdd = s.length > lastLength
            if (s.length > 13) {
                s.delete(selectionStart - 1, selectionStart)
            } else {
                //  corresponding selectionStart
                when {
                    selectionStart == s.length -> {
                        //  current text's length
                        when (s.length) {
                            // With the cursor at the end, a length of 3 or 8 marks a separator
                            // position: typing "138" becomes "138 ". Deleting back to "138" trims
                            // it to "13", so a backspace onto a space also removes the digit
                            // before it.
                            3, 8 -> {
                                if (lengthAdd) s.append(" ") else s.deleteRange(s)
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                        //  current selection is not end ,please reformat
                        val phone = s.toString().replace(" ".toRegex(), "")
                        // Editing in the middle can leave spaces in the wrong places, so the
                        // digits are stripped and rebuilt.
                        s.clear()
                        s.append(phone)

                        val length = s.length
                        when {
                            length == 3 -> {
                                if (lengthAdd) {
                                    s.append(" ")
                                }
                            }
                            length >= 7 -> {
                                // Index 8 is counted after the first space is in place:
                                // "13812345678" becomes "138 12345678" and then "138 1234 5678".
                                s.insert(3, " ")
                                s.insert(8, " ")
                            }
                            length > 3 -> s.insert(3, " ")
                        }
                        try {
                            Selection.setSelection(
                                s, when {
                                    // The cursor position was read before the rebuild; when
                                    // adding, a cursor at 4 or 9 sits just before a new space, so
                                    // it moves one place right.
                                    lengthAdd && (selectionStart == 4
                                            || selectionStart == 9) -> selectionStart + 1
                                    else -> selectionStart
                                }
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The check gets digits only, so "138 1234 5678" is checked as "13812345678".
                checkAccount(s.toString().replace(" ".toRegex(), ""))
            }
            // Recorded after formatting, so the next comparison uses the formatted length.
            lastLength = s.length
            et.addTextChangedListener(this)
        } else {
            //  do not format the text
            checkAccount(s.toString().replace(" ".toRegex(), ""))
        }
        currentAccountValue = s.toString().replace(" ".toRegex(), "")
        clearView?.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun Editable.deleteRange(s: Editable) {
        // Removes the last character; text that is blank, such as empty text, is left alone.
        if (s.isNotBlank()) delete(s.lastIndex, s.length)
    }

    private fun checkAccount(mobile: String) {
        isAccount = Companion.isAccount(mobile, accountType, district)
        onMobileChanged.invoke(mobile, isAccount)
    }

    companion object {
        fun isAccount(account: String?, type: AccountType, district: District?) = when (type) {
            // A null district falls back to FlavorCore.currentDistrict, which means the same rules
            // apply before and after a district has been chosen.
            AccountType.Mobile -> (district ?: FlavorCore.currentDistrict).matcherMobile(account)
            AccountType.Email -> (district ?: FlavorCore.currentDistrict).matcherEmail(account)
        }
    }
}
