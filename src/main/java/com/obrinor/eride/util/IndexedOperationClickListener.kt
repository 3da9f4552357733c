/*
 * Handles a tap on one entry of an operation list dialog by closing the dialog and then handing
 * that entry's string to the callback.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

private class IndexedOperationClickListener(private val index: Int, private val operation: String, private val inflater: LayoutInflater, private val llOperations: ViewGroup, private val title: String, private val dialog: Dialog, private val onItemClick: (String) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog is dismissed before the callback is invoked.
        dialog.dismiss()
        onItemClick(operation)
    }

}
