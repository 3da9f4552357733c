/*
 * Dialog button listener that passes false to the renewable callback, whatever dialog or button
 * index arrives.
 */
package com.obrinor.eride.util

import android.content.DialogInterface

private class MissCameraDenyListener(private val renewable: (Boolean) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        renewable.invoke(false)
    }
}
