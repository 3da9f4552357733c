/*
 * Long-press handler for the contact-service QR image: it shows a one-option menu, and choosing
 * that option saves the pressed view to the album.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.obrinor.eride.R
import com.obrinor.eride.tools.CommonPictureCreator

private class ContactServiceQrLongClickListener(
    private val thisRun: ImageView,
    private val showPhone: Boolean,
    private val qrCodeUrl: String,
    private val activity: Activity
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        StyleHelper.showOperationDialog(
            activity,
            null,
            arrayOf(
                thisRun.getString(R.string.save_qr_code_to_album)
            )
        ) {
            CommonPictureCreator.save(activity, v)
        }
        // Returning true consumes the long press, so no normal click follows.
        return true
    }
}
