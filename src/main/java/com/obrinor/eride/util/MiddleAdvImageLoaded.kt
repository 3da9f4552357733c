/*
 * Callback for a finished image load: given a non-null bitmap, it sets that bitmap on the image
 * view and only then shows the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.graphics.Bitmap
import android.widget.ImageView

import com.obrinor.eride.domain.model.Advertising

private class MiddleAdvImageLoaded(private val imageView: ImageView,
                                 private val dialog: Dialog,
                                 private val adv: Advertising,
                                 private val width: Int,
                                 private val height: Int) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // A null bitmap leaves the image unset, and this callback does not show the dialog.
        bitmap?.let {
            imageView.setImageBitmap(it)
            dialog.show()
        }
    }

}
