/*
 * Dialog variant of ViewBindHelper whose onDismiss clears the inherited viewBinding reference.
 */
package com.kelin.uikit.tools

import android.app.Dialog
import androidx.viewbinding.ViewBinding

class DialogViewBindHelper<VB : ViewBinding>(vbClass: Class<VB>, owner: Dialog) :
    ViewBindHelper<VB>(vbClass, owner) {

    fun onDismiss() {
        viewBinding = null
    }

}
