/*
 * Submits the unlock password from the dialog. Each click builds a new proxy around
 * PswKeyRequestFunction, with a progress indicator on the dialog's context. On success the
 * returned key item goes to the optional callback and the dialog closes. Failures are handled by
 * PswKeyErrorHandler.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.widget.verify.VerifyCodeView

class PswKeySureClickListener(
    private val dialog: Dialog,
    private val pswView: VerifyCodeView,
    private val onSuccess: ((MyKeyItem) -> Unit)?,
    private val imei: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Sends the pair imei and entered code with a progress indicator; editContent must
        // not return null here.
        ProxyFactory.createIdProxy { request: Pair<String, String> -> PswKeyRequestFunction(request) }
            .progress(dialog.context)
            .onSuccess { _, data ->
                onSuccess?.invoke(data)
                // Only success closes the dialog; after a failure toast it stays open for another
                // attempt.
                dialog.dismiss()
            }
            .onFailed(PswKeyErrorHandler)
            .request(imei to pswView.editContent!!)
    }

}
