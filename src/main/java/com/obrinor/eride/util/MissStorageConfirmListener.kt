/*
 * Dialog button listener that passes true to the renewable callback, whatever dialog or button
 * index arrives.
 */
package com.obrinor.eride.util

import android.content.DialogInterface

private class MissStorageConfirmListener(private val renewable: (Boolean) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        renewable.invoke(true)
    }
}
