/*
 * Shows a success dialog whose tip carries lostAt as date and minutes, and reports through onShare
 * whether the user chose to share.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import com.kelin.uikit.formatDate
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogCreateTimeMemberSuccessBinding

class CreateTimeMemberSuccessDialogContent(
    private val lostAt: Long,
    private val activity: Activity,
    private val onShare: (Boolean) -> Unit
) : (DialogCreateTimeMemberSuccessBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogCreateTimeMemberSuccessBinding, dialog: Dialog) {
        binding.tvShareTip.text = binding.getString(
            R.string.create_time_member_success_tip,
            lostAt.formatDate("yyyy-MM-dd HH:mm")
        )
        binding.btnPositive.setOnClickListener {
            dialog.setOnDismissListener(null)
            dialog.dismiss()
            onShare(true)
        }
        // The positive button removes this listener before it dismisses the dialog, so tapping it
        // calls only onShare(true), while any other way of closing yields only false.
        dialog.setOnDismissListener {
            onShare(false)
        }
        if (activity.isDestroyed.not()) dialog.show()
    }


}
