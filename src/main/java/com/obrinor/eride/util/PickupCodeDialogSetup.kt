/*
 * Fills the pickup code dialog with the code image, falling back to a bundled QR drawable, and the
 * code text, then shows it. The done button only dismisses.
 */
package com.obrinor.eride.util

import android.app.Dialog
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogPickupCodeBinding
import com.obrinor.eride.domain.model.PickupCode

class PickupCodeDialogSetup(private val pickupCode: PickupCode) :
    ((DialogPickupCodeBinding, Dialog) -> Unit) {
    override fun invoke(binding: DialogPickupCodeBinding, dialog: Dialog) {
        binding.ivPickupCode.netWork(pickupCode.codeUrl, R.drawable.ic_official_accounts_qr_code)
        binding.tvPickupCode.text = pickupCode.codeStr
        binding.btnDone.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
