/*
 * Dismisses the renewal dialog on click and then reports refusal by calling onRenewal with false.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import com.obrinor.eride.domain.model.ICar

class RenewalDeclineListener(
        private val dialog: Dialog,
        private val onRenewal: (Boolean) -> Unit,
        private val car: ICar
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        onRenewal(false)
    }
}
