/*
 * Handles a tap on the advertising image in a dialog by starting the advertisement's jump with the
 * image view's context and then closing the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import android.widget.ImageView

import com.obrinor.eride.domain.model.Advertising
import com.obrinor.eride.domain.model.ApiJumper

private class MiddleAdvClickListener(private val imageView: ImageView,
                                   private val dialog: Dialog,
                                   private val adv: Advertising,
                                   private val width: Int,
                                   private val height: Int) : View.OnClickListener {
    /**
     * The cast needs adv to also implement ApiJumper; any other Advertising throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        (adv as ApiJumper).startJump(imageView.context)
        dialog.dismiss()
    }
}
