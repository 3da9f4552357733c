/*
 * Puts back the saved coupon selection when the dialog closes, unless confirm has cleared the
 * saved index.
 */
package com.obrinor.eride.util

import android.content.DialogInterface
import com.obrinor.eride.domain.model.CouponInfo
import kotlin.jvm.internal.Ref

private class CouponDismissListener(
    private val oldSelection: Ref.IntRef,
    private val couponList: List<CouponInfo>,
    private val onSelected: (couponInfo: CouponInfo?) -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // For index 1 of 3 coupons, only the second coupon ends up selected.
        if (oldSelection.element >= 0) {
            couponList.forEachIndexed { index, couponInfo ->
                couponInfo.isSelected = oldSelection.element == index
            }
        }
    }
}
