/*
 * Turns any view into a show/hide toggle for a password field, using the view's selected state as
 * the flag. The only way to create it is bind, which sets up the listener at once.
 */
package com.obrinor.eride.util

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

class PswHelper private constructor(private val pswEditor: EditText, eye: View) {

    companion object {
        fun bind(pswEditor: EditText, eye: View): PswHelper {
            return PswHelper(pswEditor, eye)
        }
    }

    init {
        // Unselected stands for hidden, so the first tap shows the password.
        eye.isSelected = false
        // Toggles between hidden and visible password text and keeps the cursor at the end.
        eye.setOnClickListener {
            if (it.isSelected) {
                pswEditor.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                pswEditor.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is put back at the end
            // here.
            pswEditor.setSelection(pswEditor.text!!.length)
            // The flag flips after the change is applied, so selected means the password is
            // visible.
            it.isSelected = !it.isSelected
        }
    }

}
