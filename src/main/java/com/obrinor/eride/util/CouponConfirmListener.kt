/*
 * Confirm handler of the coupon dialog: it reports the first selected coupon, or null if none is
 * selected, then closes the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import com.obrinor.eride.domain.model.CouponInfo
import kotlin.jvm.internal.Ref

private class CouponConfirmListener(
    private val dialog: Dialog,
    private val oldSelection: Ref.IntRef,
    private val couponList: List<CouponInfo>,
    private val onSelected: (couponInfo: CouponInfo?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onSelected.invoke(couponList.firstOrNull { it.isSelected })
        // Resetting the index to -1 stops the dismiss listener from restoring the earlier
        // selection.
        oldSelection.element = -1
        dialog.dismiss()
    }
}
