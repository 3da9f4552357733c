/*
 * Confirm-button handler of the create-order dialog: it dismisses the dialog first, then runs the
 * confirm callback.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

private class CreateOrderConfirmListener(
    private val dialog: Dialog,
    private val pickupTime: Long,
    private val storeName: String,
    private val storeAddress: String,
    private val onSure: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        onSure.invoke()
    }
}
