/*
 * Coupon list delegate that shows the empty view instead of binding rows when given no cells, and
 * otherwise defers to the normal list binding.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.delegate.NormalItemListDelegate
import com.obrinor.eride.ui.order.cell.CouponSelectorCell
import androidx.viewbinding.ViewBinding

class CouponSelectorDelegate : NormalItemListDelegate<CouponSelectorDelegate.Callback, ViewBinding, CouponSelectorCell>() {
    override val pageStateFlags: Int = 4

    override fun setInitData(cells: List<CouponSelectorCell>) {
        if (cells.isEmpty()) {
            showEmptyView()
        } else {
            super.setInitData(cells)
        }
    }

    interface Callback : NormalItemListDelegate.NormalItemListDelegateCallback<CouponSelectorCell>
}
