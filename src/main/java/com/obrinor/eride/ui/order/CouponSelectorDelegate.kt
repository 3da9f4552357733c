/*
 * Coupon list delegate that shows the empty view instead of binding rows when given no cells, and
 * otherwise defers to the normal list binding.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.delegate.NormalItemListDelegate
import com.obrinor.eride.ui.order.cell.CouponSelectorCell

class CouponSelectorDelegate : NormalItemListDelegate() {
    override val pageStateFlags: Int = 4

    override fun setInitData(cells: MutableList<DataContract>) {
        if (cells.isEmpty()) {
            showEmptyView()
        } else {
            super.setInitData(cells)
        }
    }

    interface Callback : NormalItemListDelegate.NormalItemListDelegateCallback<CouponSelectorCell>
}
