/*
 * Shows a share dialog for one bitmap. The image card is sized to the bitmap's aspect ratio and
 * animated to full scale after a short delay. WeChat and friends-circle taps each pass the
 * activity and bitmap to ShareHelper with their target and close the dialog; a tap on the root
 * only closes it.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.obrinor.eride.databinding.DialogCommodityShareImageBinding
import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.tools.ShareHelper

private class CommodityShareDialogSetup(
    private val image: Bitmap,
    private val activity: Activity
) : (DialogCommodityShareImageBinding, Dialog) -> Unit {

    override fun invoke(createDialog: DialogCommodityShareImageBinding, dialog: Dialog) {
        with(createDialog) {
            cvSharedImage.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                //动态调整分享图的比例
                lp.dimensionRatio = "W, ${image.width.toFloat() / image.height}:1"

                postDelayed({
                    // The card waits 300 ms, then grows to scale 1 over 300 ms, with an overshoot
                    // that briefly passes full size.
                    ViewCompat.animate(this)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300L)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }, 300L)
            }

            ivSharedImage.setImageBitmap(image)
            tvShareToWeiChat.setOnClickListener {
                ShareHelper.shareImage(activity, image, ShareTarget.WEI_CHAT)
                dialog.dismiss()
            }

            tvShareToWXCircle.setOnClickListener {
                ShareHelper.shareImage(activity, image, ShareTarget.CIRCLE_FRIENDS)
                dialog.dismiss()
            }

            clShareDialogRoot.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }
}
