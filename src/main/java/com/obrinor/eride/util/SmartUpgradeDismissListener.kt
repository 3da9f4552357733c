/*
 * When the upgrade dialog closes, stops its animation if there is one, then runs the caller's
 * onDismiss.
 */
package com.obrinor.eride.util

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

class SmartUpgradeDismissListener(
    private val anim: AnimationDrawable?,
    private val activity: FragmentActivity,
    private val owner: LifecycleOwner,
    private val onDismiss: () -> Unit
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        anim?.stop()
        onDismiss()
    }
}
