/*
 * Dismisses the renewal dialog on click and then reports acceptance by calling onRenewal with
 * true.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import com.obrinor.eride.domain.model.ICar

class RenewalAcceptListener(
        private val dialog: Dialog,
        private val onRenewal: (Boolean) -> Unit,
        private val car: ICar
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        onRenewal(true)
    }
}
