/*
 * Starts the upgrade dialog's frame animation once the dialog is shown. A null animation is
 * skipped.
 */
package com.obrinor.eride.util

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable

class SmartUpgradeShowListener(private val anim: AnimationDrawable?) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        anim?.start()
    }
}
