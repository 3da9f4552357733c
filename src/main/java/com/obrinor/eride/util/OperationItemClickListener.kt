/*
 * Handles a tap on one Text entry of an operations dialog by closing the dialog and then passing
 * that entry to the callback.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obrinor.eride.domain.model.Text

private class OperationItemClickListener(private val operation: Text, private val inflater: LayoutInflater, private val llOperations: ViewGroup, private val dialog: Dialog, private val onItemClick: (Text) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog is dismissed before onItemClick receives the entry.
        dialog.dismiss()
        onItemClick(operation)
    }

}
