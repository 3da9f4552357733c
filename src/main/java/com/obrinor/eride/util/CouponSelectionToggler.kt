/*
 * Handles a tap on a coupon row by toggling a single selection and refreshing only the rows that
 * changed.
 */
package com.obrinor.eride.util

import androidx.recyclerview.widget.RecyclerView
import com.obrinor.eride.domain.model.CouponInfo

internal class CouponSelectionToggler(private val recyclerView: RecyclerView) :
    ((Int, Int, CouponInfo, CouponInfo) -> Unit) {
    override fun invoke(
        lastPosition: Int,
        position: Int,
        lastItem: CouponInfo,
        item: CouponInfo
    ) {
        // Tapping the selected coupon clears it, leaving none selected.
        if (item.isSelected) {
            item.isSelected = false
            recyclerView.adapter?.notifyItemChanged(position)
        } else {
            // Otherwise the selection moves; tapping row 3 after row 1 redraws both rows.
            lastItem.isSelected = false
            item.isSelected = true
            recyclerView.adapter?.also {
                it.notifyItemChanged(lastPosition)
                it.notifyItemChanged(position)
            }
        }
    }
}
