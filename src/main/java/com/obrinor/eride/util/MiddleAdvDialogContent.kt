/*
 * Shows a mid-screen advert dialog. The image is loaded at the given width and height, the dialog
 * appears only once a drawable arrives, and tapping the image opens the advert's jump target
 * before dismissing.
 */
package com.obrinor.eride.util

import android.app.Dialog
import com.obrinor.eride.databinding.DialogMiddleAdvBinding
import com.obrinor.eride.domain.model.Advertising
import com.obrinor.eride.domain.model.ApiJumper
import com.obrinor.eride.startJump

class MiddleAdvDialogContent(
    private val adv: Advertising,
    private val width: Int,
    private val height: Int
) : (DialogMiddleAdvBinding, Dialog) -> Unit {

    override fun invoke(viewBinding: DialogMiddleAdvBinding, dialog: Dialog) {
        viewBinding.ivAdvImage.run {
            netWork(adv.imgInfo.url)
            // The dialog is only shown once the image has been loaded
            context.loadImage(
                adv.imgInfo.url,
                0,
                this@MiddleAdvDialogContent.width,
                this@MiddleAdvDialogContent.height
            ) { resource ->
                if (resource != null) {
                    // A null resource leaves the dialog hidden, so a failed load shows nothing and
                    // neither click handler can ever fire.
                    setImageBitmap(resource)
                    dialog.show()
                }
            }
            // The cast requires the Advertising passed in to also implement ApiJumper; otherwise
            // the click throws.
            setOnClickListener {
                (adv as ApiJumper).startJump(context)
                dialog.dismiss()
            }
        }
        // The closer only dismisses, without any jump.
        viewBinding.ivCloser.setOnClickListener { dialog.dismiss() }
    }

}
