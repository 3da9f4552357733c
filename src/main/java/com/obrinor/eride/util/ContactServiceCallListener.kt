/*
 * Call-button handler of a contact-service dialog: it closes the dialog and dials the customer
 * service number taken from the current environment config.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.EnvConfig

private class ContactServiceCallListener(
    private val thisRun: TextView,
    private val dialog: Dialog,
    private val showPhone: Boolean,
    private val qrCodeUrl: String,
    private val activity: Activity
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // The text view only lends its context to the call.
        DeviceUtil.callPhone(
            thisRun.context,
            EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER
        )
    }
}
