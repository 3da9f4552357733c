/*
 * Switches the app to the given environment type, calls API.clear after the new type is set, then
 * closes the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import android.widget.Button
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.core.proxy.API

class EnvTypeClickListener(
    private val type: EnvConfig.Type,
    private val dialog: Dialog,
    private val buttons: List<Button>
) : View.OnClickListener {

    override fun onClick(v: View) {
        EnvConfig.setEnvType(type)
        API.clear()
        dialog.dismiss()
    }
}
