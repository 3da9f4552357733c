/*
 * Fills and shows an order confirmation with the pickup date, store name and store address. Only
 * the positive button calls onSure, after dismissing; the negative button just dismisses.
 */
package com.obrinor.eride.util

import android.app.Dialog
import com.kelin.uikit.tools.DateHelper
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogCreateOrderConfirmBinding

class CreateOrderConfirmDialogContent(
    private val pickupTime: Long,
    private val storeName: String,
    private val storeAddress: String,
    private val onSure: () -> Unit
) : (DialogCreateOrderConfirmBinding, Dialog) -> Unit {


    override fun invoke(viewBinding: DialogCreateOrderConfirmBinding, dialog: Dialog) {
        // pickupTime is shown as a date plus weekday name, with no clock time. A null result from
        // the formatter falls back to an empty string, so the string resource still receives its
        // argument.
        viewBinding.tvPickupTime.text = viewBinding.getString(
            R.string.s_pickup,
            DateHelper.formatData("yyyy-MM-dd EEEE", pickupTime) ?: ""
        )
        viewBinding.tvStoreName.text = storeName
        viewBinding.tvStoreAddress.text = storeAddress
        viewBinding.btnNegative.setOnClickListener {
            dialog.dismiss()
        }
        viewBinding.btnPositive.setOnClickListener {
            dialog.dismiss()
            onSure()
        }
        dialog.show()
    }
}
