/*
 * Handles the buy-again button, which may run the force-buy callback and always closes the dialog
 * afterwards.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView

class BuyAgainClickListener(
    private val dialog: Dialog, private val isAllDisabled: Boolean,
    private val canBuyImages: List<ImageView>,
    private val activity: Activity,
    private val onForceBuy: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The callback is skipped when everything is disabled or when it is null.
        if (!isAllDisabled) {
            onForceBuy?.invoke()
        }
        dialog.dismiss()
    }
}
