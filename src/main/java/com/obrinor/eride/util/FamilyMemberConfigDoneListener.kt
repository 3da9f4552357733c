/*
 * Done-button handler of the family-member config dialog: it passes the dialog to the callback,
 * leaving the closing to the callback.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import com.obrinor.eride.domain.model.FamilyMemberFun

private class FamilyMemberConfigDoneListener(
    private val dialog: Dialog,
    private val configs: List<FamilyMemberFun?>,
    private val onDone: (dialog: Dialog?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onDone.invoke(dialog)
    }
}
